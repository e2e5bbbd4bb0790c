package base;

import android.app.Activity;
import android.os.Bundle;
import androidx.preference.PreferenceManager;

import kenneth.app.starlightlauncher.LoadingActivity;

/**
 * Hands LoadingActivity its dependencies before its own onCreate reads them.
 */
public abstract class LoadingActivityBase extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((LoadingActivity) this).sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        super.onCreate(savedInstanceState);
    }
}
