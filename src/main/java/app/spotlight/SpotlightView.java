package app.spotlight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.FrameLayout;

/**
 * The overlay of a SpotlightSequence: it covers its container with its color, clears the current
 * step's shape out of it at the step's anchor, and draws the step's effect on top.
 */
public final class SpotlightView extends FrameLayout {
  public SpotlightStep currentStep;
  /**
   * Runs the current shape's progress from 0 to 1 when a step is set.
   */
  public ValueAnimator shapeAnimator;
  /**
   * Runs the current effect's progress from 0 to 1 over and over while the step is shown.
   */
  public ValueAnimator effectAnimator;
  public final InvalidateOnUpdateListener invalidator = new InvalidateOnUpdateListener(this);
  private final Paint colorPaint;
  private final Paint clearPaint = (Paint) ClearPaint.INSTANCE.invoke();
  private final Paint effectPaint = (Paint) DefaultPaint.INSTANCE.invoke();

  public SpotlightView(Context context, int color) {
    super(context);
    this.colorPaint = (Paint) new PaintWithColor(color).invoke();
    setWillNotDraw(false);
  }

  /**
   * Shows step: its shape grows from nothing and its effect starts.
   */
  public final void setStep(SpotlightStep step) {
    currentStep = step;
    ValueAnimator shape = ValueAnimator.ofFloat(0f, 1f);
    shape.setDuration(step.shape.getDuration());
    shape.setInterpolator(step.shape.getInterpolator());
    shape.addUpdateListener(invalidator);
    shapeAnimator = shape;
    ValueAnimator effect = ValueAnimator.ofFloat(0f, 1f);
    effect.setDuration(step.effect.getDuration());
    effect.setRepeatCount(ValueAnimator.INFINITE);
    effect.addUpdateListener(invalidator);
    effectAnimator = effect;
    shape.start();
    effect.start();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // CLEAR only punches a hole through what lies in the same layer, so draw into an offscreen one.
    int saved = canvas.saveLayer(null, null);
    canvas.drawPaint(colorPaint);
    SpotlightStep step = currentStep;
    ValueAnimator shape = shapeAnimator;
    if (step != null && shape != null) {
      step.shape.draw(canvas, step.anchor, (Float) shape.getAnimatedValue(), clearPaint);
      ValueAnimator effect = effectAnimator;
      if (effect != null) {
        step.effect.draw(canvas, step.anchor, (Float) effect.getAnimatedValue(), effectPaint);
      }
    }
    canvas.restoreToCount(saved);
  }
}
