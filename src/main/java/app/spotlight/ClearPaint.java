/*
 * Kotlin Function0 singleton that builds a new Paint in CLEAR transfer mode on each invoke, so
 * drawing with it erases the destination pixels it covers, for example to cut a hole in a tinted
 * layer.
 */
package app.spotlight;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates a Paint that clears whatever it is drawn over.
 */
public final class ClearPaint extends Lambda implements Function0 {
  /**
   * Shared instance; it holds no state, and each invoke still returns a new Paint.
   */
  public static final ClearPaint INSTANCE = new ClearPaint();
  
  @Override
  public final Object invoke() {
    Paint paint = new Paint();
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    return paint;
  }
  
  public ClearPaint() {
    super(0);
  }
}
