/*
 * Kotlin Function0 singleton whose invoke returns a new Paint with default settings on every call,
 * so callers never share one Paint object.
 */
package app.spotlight;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates a plain Paint.
 */
public final class DefaultPaint extends Lambda implements Function0 {
  public static final DefaultPaint INSTANCE = new DefaultPaint();
  
  @Override
  public final Object invoke() {
    return new Paint();
  }
  
  public DefaultPaint() {
    super(0);
  }
}
