package app.spotlight;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import java.util.concurrent.TimeUnit;

/**
 * A SpotlightSequence shows a series of SpotlightSteps on a SpotlightView overlay.
 * Moving from one step to the next is animated with the current step's shape,
 * each step's StepCallbacks are run on entering and leaving it, and the overlay
 * is added to the container on creation and removed from it when the sequence ends.
 */
public final class SpotlightSequence {
  /**
   * Defaults a caller can change before use. Duration is in milliseconds, so the default of one
   * second is 1000 ms.
   */
  public static final class SpotlightBuilder {
    public static final long DEFAULT_DURATION = TimeUnit.SECONDS.toMillis(1);
    public static final DecelerateInterpolator DEFAULT_INTERPOLATOR = new DecelerateInterpolator(2f);
    public static final int DEFAULT_COLOR = 0x06000000;
    
    public final Activity activity;
    public SpotlightStep[] steps;
    public long duration;
    public DecelerateInterpolator interpolator;
    public int color;
    
    public SpotlightBuilder(Activity activity) {
      this.activity = activity;
      this.duration = DEFAULT_DURATION;
      this.interpolator = DEFAULT_INTERPOLATOR;
      this.color = DEFAULT_COLOR;
    }
  }
  public final SpotlightView overlay;
  public final SpotlightStep[] steps;
  public final long stepDuration;
  public final TimeInterpolator interpolator;
  public final ViewGroup container;
  /**
   * This is -1 until the first step is shown, and after that the index of the step on screen.
   */
  public int currentIndex;
  
  /**
   * The overlay is added at once with MATCH_PARENT width and height, so it covers the
   * container before any step is shown.
   */
  public SpotlightSequence(SpotlightView overlay, SpotlightStep[] steps,
                           long stepDuration, TimeInterpolator interpolator,
                           ViewGroup container) {
    this.overlay = overlay;
    this.steps = steps;
    this.stepDuration = stepDuration;
    this.interpolator = interpolator;
    this.container = container;
    // The -1 makes the first showStep call show its step directly, without a shrink animation.
    this.currentIndex = -1;
    container.addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
  }
  
  /**
   * Fades the overlay out. When the fade ends, the overlay's animators are
   * cancelled, its children are removed and it is removed from the container.
   */
  public final void start() {
    // Each animator's listeners are removed before cancel, so cancelling does not call back into a
    // view that is being taken down.
    final AnimatorListenerAdapter cleanupListener = new AnimatorListenerAdapter() {
      @Override
      public final void onAnimationEnd(Animator animation) {
        SpotlightView view = overlay;
        ValueAnimator effectAnimator = view.effectAnimator;
        if (effectAnimator != null) {
          effectAnimator.removeAllListeners();
          effectAnimator.removeAllUpdateListeners();
          effectAnimator.cancel();
        }
        view.effectAnimator = null;
        ValueAnimator shapeAnimator = view.shapeAnimator;
        if (shapeAnimator != null) {
          shapeAnimator.removeAllListeners();
          shapeAnimator.removeAllUpdateListeners();
          shapeAnimator.cancel();
        }
        view.shapeAnimator = null;
        view.removeAllViews();
        container.removeView(overlay);
      }
    };
    // The fade runs for stepDuration ms with the sequence's interpolator. The overlay stays in the
    // container until this fade ends.
    ObjectAnimator animator = ObjectAnimator.ofFloat(overlay, "alpha", 1f, 0f);
    animator.setDuration(stepDuration);
    animator.setInterpolator(interpolator);
    animator.addListener(cleanupListener);
    animator.start();
  }
  
  /**
   * Displays {@code steps[index]}. If a step is already shown, its shape is
   * first animated back to zero; if {@code index == steps.length} at that
   * point, the SpotlightSequence is ended instead.
   *
   * @param index The index of the step to show
   */
  public final void showStep(int index) {
    // Here index must lie within steps, or the array access throws.
    if (currentIndex == -1) {
      // No step shown yet; show the requested one directly
      SpotlightStep step = steps[index];
      currentIndex = index;
      overlay.setStep(step);
      StepCallbacks callbacks = step.listener;
      if (callbacks != null) {
        callbacks.onStepEnter();
      }
    } else {
      // Runs once the current shape has shrunk to zero. The old step's exit callback always runs
      // before the next step's enter.
      final AnimatorListenerAdapter stepListener = new AnimatorListenerAdapter() {
        @Override
        public final void onAnimationEnd(Animator animation) {
          StepCallbacks listener = steps[currentIndex].listener;
          if (listener != null) {
            listener.onStepExit();
          }
          // An index at or past steps.length ends the sequence. For example, with 3 steps,
          // showStep(3) from step 2 fades out.
          if (index < steps.length) {
            SpotlightStep step = steps[index];
            currentIndex = index;
            overlay.setStep(step);
            StepCallbacks callbacks = step.listener;
            if (callbacks != null) {
              callbacks.onStepEnter();
            }
          } else {
            start();
          }
        }
      };
      // If there is no current step, no shape animator, or no animated value, nothing happens: no
      // callbacks run and currentIndex stays the same.
      SpotlightStep current = overlay.currentStep;
      if (current != null) {
        ValueAnimator shapeAnimator = overlay.shapeAnimator;
        if (shapeAnimator != null) {
          Object animatedValue = shapeAnimator.getAnimatedValue();
          if (animatedValue != null) {
            // Removing the old listeners first keeps their end callbacks from firing when the
            // cancel stops the animator.
            shapeAnimator.removeAllListeners();
            shapeAnimator.removeAllUpdateListeners();
            shapeAnimator.cancel();
            // Run the current shape back from its present value to zero
            ValueAnimator animator = ValueAnimator.ofFloat((Float) animatedValue, 0f);
            animator.setDuration(current.shape.getDuration());
            animator.setInterpolator(current.shape.getInterpolator());
            animator.addUpdateListener(overlay.invalidator);
            // This is added before the cleanup listener, so it runs first when the animation ends.
            animator.addListener(stepListener);
            animator.addListener(new AnimatorCleanupListener(animator));
            // Stored so that a later showStep, or the fade-out cleanup, can cancel it.
            overlay.shapeAnimator = animator;
            // The effect is stopped so it does not keep running while the shape shrinks.
            ValueAnimator effectAnimator = overlay.effectAnimator;
            if (effectAnimator != null) {
              effectAnimator.removeAllListeners();
              effectAnimator.removeAllUpdateListeners();
              effectAnimator.cancel();
            }
            overlay.effectAnimator = null;
            animator.start();
          }
        }
      }
    }
  }
}
