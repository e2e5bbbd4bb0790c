package app.spotlight;

import android.graphics.Paint;

import functions.NoArgFunction;
import lambdas.ArityLambda;

/**
 * Creates a plain Paint.
 */
public final class DefaultPaint extends ArityLambda implements NoArgFunction {
  public static final DefaultPaint INSTANCE = new DefaultPaint();
  
  @Override
  public final Object invoke() {
    // Returns a new Paint each time, so changes never reach other callers.
    return new Paint();
  }
  
  public DefaultPaint() {
    super(0);
  }
}
