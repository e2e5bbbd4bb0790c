package kenneth.app.cysania.prefs

import android.app.Activity
import android.os.Bundle

import dagger.hilt.android.AndroidEntryPoint

import kenneth.app.cysania.R
import kenneth.app.cysania.prefs.datetime.WeatherLocationPickerFragment

/**
 * Shows the settings fragments under a toolbar, on a back stack; it closes when the last one is
 * popped.
 */
@AndroidEntryPoint
@Suppress("DEPRECATION")
class SettingsActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        fragmentManager.addOnBackStackChangedListener {
            if (fragmentManager.backStackEntryCount == 0) finish()
        }
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction()
                .replace(R.id.settings_container, WeatherLocationPickerFragment())
                .addToBackStack(null)
                .commit()
        }
    }
}
