package app.spotlight;

import android.animation.ValueAnimator;

/**
 * An InvalidateOnUpdateListener causes the SpotlightView to be redrawn on
 * every animation update.
 */
public final class InvalidateOnUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  public final SpotlightView view;
  
  public InvalidateOnUpdateListener(SpotlightView view) {
    this.view = view;
  }
  
  /**
   * Asks for a redraw on every frame, so the view follows the animator's current value.
   */
  @Override
  public final void onAnimationUpdate(ValueAnimator animator) {
    this.view.invalidate();
  }
}
