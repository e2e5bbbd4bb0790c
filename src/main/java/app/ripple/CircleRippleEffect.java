/*
 * Draws a ripple as a circle whose radius grows with progress up to 100, and reports a 500 ms
 * duration and a decelerating interpolator for the animation.
 */
package app.ripple;

import android.animation.TimeInterpolator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.animation.DecelerateInterpolator;

import java.util.concurrent.TimeUnit;

public final class CircleRippleEffect implements RippleEffect {

    public static final long DURATION = TimeUnit.MILLISECONDS.toMillis(500);
    /**
     * A factor of 2 makes the slowdown toward the end stronger than the default factor of 1.
     */
    public static final DecelerateInterpolator INTERPOLATOR = new DecelerateInterpolator(2f);

    public final float radius;
    public final long duration;
    public final TimeInterpolator interpolator;

    public CircleRippleEffect() {
        this.radius = 100f;
        this.duration = DURATION;
        this.interpolator = INTERPOLATOR;
    }

    @Override
    public TimeInterpolator getInterpolator() {
        return interpolator;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public void draw(Canvas canvas, PointF point, float progress, Paint paint) {
        // At progress 0.5 the circle has radius 50 around the point.
        canvas.drawCircle(point.x, point.y, progress * radius, paint);
    }
}
