/*
 * Checks start-up routing: LoadingActivity sends a fresh install to SetupActivity and, once the
 * setup-finished preference is true, to MainActivity; pressing continue in SetupActivity sets that
 * preference and moves on.
 */
package kenneth.app.starlightlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.preference.PreferenceManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kenneth.app.starlightlauncher.setup.SetupActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Runs the activity through setup and returns the intent it started, or null if it started
     * none.
     */
    private Intent started(Class<? extends android.app.Activity> activity) {
        return shadowOf(Robolectric.buildActivity(activity).setup().get()).getNextStartedActivity();
    }

    @Test
    public void freshInstallOpensSetupAndSetupFinishedOpensTheHomeScreen() {
        assertEquals(SetupActivity.class.getName(), started(LoadingActivity.class).getComponent().getClassName());

        // commit writes at once, so the next LoadingActivity sees the flag.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("pref_key_setup_finished", true).commit();
        Intent intent = started(LoadingActivity.class);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // assertEquals on the whole flag set means no flag beyond CLEAR_TOP and SINGLE_TOP may be
        // present.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, intent.getFlags());
    }

    @Test
    public void continueButtonFinishesSetupAndOpensTheHomeScreen() {
        SetupActivity setup = Robolectric.buildActivity(SetupActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View button = setup.findViewById(R.id.continue_btn);
        assertTrue(button.isShown());

        button.performClick();

        // The default is false, so this passes only if the click stored true.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(setup).getBoolean("pref_key_setup_finished", false));
        assertEquals(MainActivity.class.getName(), shadowOf(setup).getNextStartedActivity().getComponent().getClassName());
        assertTrue(setup.isFinishing());
    }
}
