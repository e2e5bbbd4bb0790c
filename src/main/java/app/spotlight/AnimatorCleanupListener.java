package app.spotlight;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * An AnimatorCleanupListener removes all listeners and update listeners from
 * the animator once it ends or is cancelled.
 */
public final class AnimatorCleanupListener extends AnimatorListenerAdapter {
  public final ValueAnimator animator;
  
  /**
   * Removes every listener, this one included, so the animator keeps no references to the step or
   * its view.
   */
  @Override
  public final void onAnimationEnd(Animator animation) {
    this.animator.removeAllListeners();
    this.animator.removeAllUpdateListeners();
  }
  
  @Override
  public final void onAnimationCancel(Animator animation) {
    this.animator.removeAllListeners();
    this.animator.removeAllUpdateListeners();
  }
  
  public AnimatorCleanupListener(ValueAnimator animator) {
    this.animator = animator;
  }
}
