package kenneth.app.cysania.prefs.datetime

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/**
 * The date and time preferences, with the weather location, in the default shared preferences.
 */
class DateTimePreferenceManager(context: Context) {
    val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    val keys = Keys

    object Keys {
        const val weatherLocationLat = "pref_key_weather_location_lat"
        const val weatherLocationLong = "pref_key_weather_location_long"
        const val weatherLocationName = "pref_key_weather_location_name"
    }
}
