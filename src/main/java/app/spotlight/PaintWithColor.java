/*
 * Kotlin Function0 whose invoke returns a new Paint with only its color set, from the color
 * captured at construction.
 */
package app.spotlight;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates a Paint with the given color.
 */
public final class PaintWithColor extends Lambda implements Function0 {
  /**
   * A packed ARGB int, passed unchanged to Paint.setColor, so its top byte sets the alpha.
   */
  public final int color;
  
  @Override
  public final Object invoke() {
    Paint paint = new Paint();
    paint.setColor(color);
    return paint;
  }
  
  public PaintWithColor(int color) {
    super(0);
    this.color = color;
  }
}
