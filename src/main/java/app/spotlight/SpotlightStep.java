package app.spotlight;

import android.graphics.PointF;
import android.view.View;

import effect.DefaultEffect;
import effect.SpotlightEffect;
import app.ripple.CircleRippleEffect;
import app.ripple.RippleEffect;

/**
 * A SpotlightStep describes one step in a SpotlightSequence.
 * It specifies the anchor point, shape and effect of the spotlight at that
 * step, as well as the view it targets.
 */
public final class SpotlightStep {
  /**
   * Holds the values for a step, starting from the default anchor, shape and effect.
   */
  public static final class StepDefaults {
    /**
     * These defaults are shared static objects. Changing DEFAULT_ANCHOR's coordinates changes the
     * anchor of every StepDefaults that has not replaced it.
     */
    public static final PointF DEFAULT_ANCHOR = new PointF(0f, 0f);
    public static final CircleRippleEffect DEFAULT_SHAPE = new CircleRippleEffect();
    public static final DefaultEffect DEFAULT_EFFECT = new DefaultEffect();
    public PointF anchor = DEFAULT_ANCHOR;
    public RippleEffect shape = DEFAULT_SHAPE;
    /**
     * Typed as DefaultEffect, which is narrower than the step's SpotlightEffect field.
     */
    public DefaultEffect effect = DEFAULT_EFFECT;
    public View targetView;
  }
  /**
   * The anchor point of the spotlight.
   */
  public final PointF anchor;
  /**
   * The shape of the spotlight; its duration and interpolator are used when
   * the sequence moves on from this step.
   */
  public final RippleEffect shape;
  /**
   * The effect applied to the spotlight at this step.
   */
  public final SpotlightEffect effect;
  /**
   * The view targeted by this step of the spotlight, if one exists.
   */
  public final View targetView;
  /**
   * The callbacks run when the sequence enters or exits this step; null if none are set.
   */
  public final StepCallbacks listener;
  
  /**
   * This constructor always leaves listener null, so steps built with it run no enter or exit
   * callbacks.
   */
  public SpotlightStep(PointF anchor, RippleEffect shape,
                       SpotlightEffect effect, View targetView) {
    this.anchor = anchor;
    this.shape = shape;
    this.effect = effect;
    this.targetView = targetView;
    this.listener = null;
  }
}
