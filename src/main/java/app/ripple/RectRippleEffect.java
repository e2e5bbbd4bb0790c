/*
 * Draws a ripple as a rectangle centred on the point, growing from nothing to the full width and
 * height as progress goes from 0 to 1. It uses the same 500 ms decelerating animation as the
 * circle ripple.
 */
package app.ripple;

import android.animation.TimeInterpolator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.animation.DecelerateInterpolator;

import java.util.concurrent.TimeUnit;

public final class RectRippleEffect implements RippleEffect {

    public static final long DURATION = TimeUnit.MILLISECONDS.toMillis(500);
    public static final DecelerateInterpolator INTERPOLATOR = new DecelerateInterpolator(2f);

    public final float width;
    public final float height;
    public final float radius;
    public final long duration;
    public final TimeInterpolator interpolator;

    public RectRippleEffect(float width, float height) {
        this.width = width;
        this.height = height;
        // A corner radius of 0 makes drawRoundRect draw square corners.
        this.radius = 0f;
        this.duration = DURATION;
        this.interpolator = INTERPOLATOR;
    }

    @Override
    public void draw(Canvas canvas, PointF point, float progress, Paint paint) {
        // The half-sizes scale with progress: width 200, height 100 and progress 0.5 give margins
        // 50 and 25, so around point (100, 100) the bounds are (50, 75, 150, 125).
        float widthMargin = width / 2 * progress;
        float heightMargin = height / 2 * progress;
        float x = point.x;
        float y = point.y;
        RectF bounds = new RectF(
            x - widthMargin,
            y - heightMargin,
            x + widthMargin,
            y + heightMargin
        );
        canvas.drawRoundRect(bounds, radius, radius, paint);
    }

    @Override
    public TimeInterpolator getInterpolator() {
        return interpolator;
    }

    @Override
    public long getDuration() {
        return duration;
    }
}
