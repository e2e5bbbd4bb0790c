package app.spotlight;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * A FirstStepListener shows the first SpotlightStep of a SpotlightSequence
 * once the animation it listens to has ended.
 */
public final class FirstStepListener extends AnimatorListenerAdapter {
  public final SpotlightSequence sequence;
  
  @Override
  public final void onAnimationStart(Animator animation) {
    // Nothing to do when the animation starts
  }
  
  @Override
  public final void onAnimationEnd(Animator animation) {
    // On the first call currentIndex is -1, so step 0 appears directly. Later calls shrink the
    // current step first.
    sequence.showStep(0);
  }
  
  public FirstStepListener(SpotlightSequence sequence) {
    this.sequence = sequence;
  }
}
