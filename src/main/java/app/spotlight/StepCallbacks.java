package app.spotlight;

/**
 * Callbacks a SpotlightSequence runs when it enters a SpotlightStep and when it leaves it.
 */
public interface StepCallbacks {
  void onStepEnter();

  void onStepExit();
}
