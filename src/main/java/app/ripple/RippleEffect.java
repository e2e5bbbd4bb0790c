package app.ripple;

import android.animation.TimeInterpolator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

/**
 * Each implementation supplies both the shape drawn for the current progress and the timing that
 * drives that progress.
 */
public interface RippleEffect {

    /**
     * Draws the ripple effect
     *
     * @param canvas the canvas
     * @param point the center point
     * @param progress ripple drawing progress
     * @param paint the paint to use for drawing
     */
    void draw(Canvas canvas, PointF point, float progress, Paint paint);

    /**
     * Interpolator used for the ripple animation.
     *
     * @return interpolator
     */
    TimeInterpolator getInterpolator();

    /**
     * The duration of animation.
     *
     * @return duration in milliseconds
     */
    long getDuration();
}
