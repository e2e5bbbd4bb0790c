package effect;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

/**
 * An effect drawn over a spotlight step's shape, driven by the overlay's repeating effect animator.
 */
public interface SpotlightEffect {
  /**
   * Draws the effect around point for a progress between 0 and 1.
   */
  void draw(Canvas canvas, PointF point, float progress, Paint paint);

  /**
   * The length of one run of the effect, in milliseconds.
   */
  long getDuration();
}
