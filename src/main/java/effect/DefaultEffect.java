/*
 * This effect leaves the canvas untouched, yet the overlay's effect animator still repeats over
 * its one-second run, redrawing every frame.
 */
package effect;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import java.util.concurrent.TimeUnit;

/**
 * The default effect: draws nothing.
 */
public final class DefaultEffect implements SpotlightEffect {
  public static final long DURATION = TimeUnit.SECONDS.toMillis(1);

  @Override
  public void draw(Canvas canvas, PointF point, float progress, Paint paint) {
  }

  @Override
  public long getDuration() {
    return DURATION;
  }
}
