/*
 * Checks the spotlight tour. An overlay view fills the screen with its colour and clears a ripple
 * shape at the current step's point. A sequence steps through the tour, calling each step's enter
 * and exit callbacks and detaching the overlay after the last step. ShapeCanvas records draw calls
 * as strings, so the tests compare what was drawn, not pixels.
 */
package app.spotlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Application;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import app.ripple.CircleRippleEffect;
import app.ripple.RectRippleEffect;
import effect.DefaultEffect;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpotlightTest {
  /** Records the fills and shapes drawn on it. */
  static final class ShapeCanvas extends Canvas {
    final List<String> calls = new ArrayList<>();

    @Override
    public void drawPaint(Paint paint) {
      calls.add("fill " + Integer.toHexString(paint.getColor()));
    }

    @Override
    public void drawCircle(float x, float y, float radius, Paint paint) {
      // " clear" marks a paint with a transfer mode, the one that cuts the hole through the fill.
      calls.add("circle " + x + "," + y + " r" + radius + (paint.getXfermode() != null ? " clear" : ""));
    }

    @Override
    public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
      calls.add("rect " + rect.width() + "x" + rect.height() + " at " + rect.centerX() + "," + rect.centerY());
    }
  }

  private static void idle() {
    // Advances the looper clock by a second, longer than the 300 ms step animations, so each one
    // finishes.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  @Test
  public void tourShowsEachStepWithItsCallbacksAndRemovesItself() throws Exception {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    ViewGroup container = activity.findViewById(android.R.id.content);
    SpotlightView overlay = new SpotlightView(activity, 0x80000000);
    List<String> log = new ArrayList<>();
    // The listener is set by reflection on the public field.
    Field listener = SpotlightStep.class.getField("listener");
    listener.setAccessible(true);
    SpotlightStep[] steps = new SpotlightStep[3];
    for (int i = 0; i < steps.length; i++) {
      final int n = i;
      // The steps sit at (0,20), (10,20) and (20,20), each with a circle ripple.
      steps[i] = new SpotlightStep(new PointF(10 * i, 20), new CircleRippleEffect(), new DefaultEffect(), null);
      listener.set(steps[i], new StepCallbacks() {
        @Override public void onStepEnter() { log.add("enter " + n); }
        @Override public void onStepExit() { log.add("exit " + n); }
      });
    }
    // Building the sequence already adds the overlay to the container.
    SpotlightSequence sequence = new SpotlightSequence(overlay, steps, 300, new LinearInterpolator(), container);
    assertSame(container, overlay.getParent());

    ObjectAnimator fadeIn = ObjectAnimator.ofFloat(overlay, "alpha", 0f, 1f);
    // FirstStepListener shows the first step once the fade-in ends.
    fadeIn.addListener(new FirstStepListener(sequence));
    fadeIn.start();
    idle();
    assertSame(steps[0], overlay.currentStep);
    ShapeCanvas canvas = new ShapeCanvas();
    overlay.onDraw(canvas);
    // After the fill comes the full-progress circle, radius 100, drawn with the clearing paint.
    assertEquals(List.of("fill 80000000", "circle 0.0,20.0 r100.0 clear"), canvas.calls);

    for (int i = 1; i <= 3; i++) {
      // Index 3 is past the last step, so it ends the tour: currentIndex stays at 2 and the
      // overlay is detached.
      sequence.showStep(i);
      idle();
    }
    assertEquals(2, sequence.currentIndex);
    // Each step exits before the next one enters.
    assertEquals(List.of("enter 0", "exit 0", "enter 1", "exit 1", "enter 2", "exit 2"), log);
    assertNull(overlay.getParent());
  }

  @Test
  public void ripplesDrawTheirShapeForAProgress() {
    ShapeCanvas canvas = new ShapeCanvas();
    // The circle's radius scales with progress, so 0.5 gives 50. The rect keeps its given size,
    // centred on the point. A new Paint has no transfer mode, so neither call is marked " clear".
    new CircleRippleEffect().draw(canvas, new PointF(5, 6), 0.5f, new Paint());
    new RectRippleEffect(200, 100).draw(canvas, new PointF(300, 400), 1f, new Paint());
    assertEquals(List.of("circle 5.0,6.0 r50.0", "rect 200.0x100.0 at 300.0,400.0"), canvas.calls);
  }
}
