/*
 * Runs the first-run setup screen, inflated through data binding. Tapping continue stores the
 * setup-finished preference as true, starts MainActivity and closes this screen.
 */
package kenneth.app.starlightlauncher.setup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.preference.PreferenceManager;

import androidx.databinding.DataBindingUtil;

import app.binding.SetupPagerBinding;
import kenneth.app.starlightlauncher.MainActivity;
import kenneth.app.starlightlauncher.R;

/**
 * The first-run setup. Its continue button marks setup as finished and opens the launcher.
 */
public final class SetupActivity extends Activity {
    public SetupPagerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setup);
        binding.setSetupVisible();
        binding.continueButton.setOnClickListener(view -> {
            // commit writes synchronously, so the flag is already stored when MainActivity starts
            // and reads it.
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putBoolean(getString(R.string.pref_key_setup_finished), true)
                    .commit();
            startActivity(new Intent(this, MainActivity.class));
            // Finishing drops setup from the back stack, so Back from the launcher does not return
            // here.
            finish();
        });
    }
}
