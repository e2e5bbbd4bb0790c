/*
 * Lets the user pick a weather location on a preference screen, either by a text search or from
 * the device's last known position, and stores it through DateTimePreferenceManager. The search
 * box hands its query to performLocationSearch, which asks NominatimApi on the IO dispatcher and
 * lists each match as a clickable preference. The current-location entry asks for coarse location
 * permission, then getCurrentLocation reverse-geocodes the last known fix. Both paths end in
 * saveLocation, which writes latitude, longitude and name and then pops this screen.
 */
package kenneth.app.cysania.prefs.datetime

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.LocationManager
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference

import com.google.android.material.appbar.MaterialToolbar

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kenneth.app.cysania.R

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import cysania.api.LatLong
import cysania.api.NominatimApi

/**
 * A fragment for picking a location for weather reports.
 */
@AndroidEntryPoint
class WeatherLocationPickerFragment : Hilt_WeatherLocationPickerFragment() {

    /**
     * Called only inside withContext(ioDispatcher), and each result is turned into null with
     * getOrNull when the call fails.
     */
    @Inject
    lateinit var nominatimApi: NominatimApi

    /**
     * Supplies both the shared preferences and the key names that saveLocation writes to.
     */
    @Inject
    lateinit var dateTimePreferenceManager: DateTimePreferenceManager

    @Inject
    lateinit var locationManager: LocationManager

    /**
     * Coroutines start on this dispatcher so that preference and view changes happen on it, while
     * network calls switch to ioDispatcher.
     */
    @Inject
    @MainDispatcher
    lateinit var mainDispatcher: CoroutineDispatcher

    @Inject
    @IODispatcher
    lateinit var ioDispatcher: CoroutineDispatcher

    /**
     * Stays null until onCreatePreferences finds it, so every later use goes through a safe call.
     */
    private var searchBoxPreference: LocationSearchBoxPreference? = null
    /**
     * Holds the rows from the last search so that the next search can remove exactly those rows
     * and keep the fixed preferences.
     */
    private val searchResultPreferences = mutableListOf<Preference>()

    /**
     * Registered as a property initializer, since AndroidX requires launchers to be registered
     * before the fragment is started. The grant result goes straight to getCurrentLocation.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            getCurrentLocation(isGranted)
        }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.weather_location_preferences)

        activity?.findViewById<MaterialToolbar>(R.id.settings_toolbar)?.setTitle(
            getString(R.string.date_time_location_picker_title)
        )

        searchBoxPreference = findPreference<LocationSearchBoxPreference>(
            getString(R.string.date_time_location_search_box)
        )?.apply {
            // The search box calls this with the query text the user entered.
            onLocationSearch = ::performLocationSearch
        }

        findPreference<Preference>(getString(R.string.date_time_use_current_location))?.setOnPreferenceClickListener {
            // Only coarse permission is requested. The outcome arrives later in the
            // permissionLauncher callback, not here.
            permissionLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
            true
        }
    }

    /**
     * Gets the last known location, looks up its name and saves it as the weather location.
     */
    private fun getCurrentLocation(isPermissionGranted: Boolean) {
        if (!isPermissionGranted) return
        val context = context ?: return
        // Checks the permission again before the location calls, so they run only while the
        // permission is actually held.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) return

        val criteria = Criteria().apply {
            accuracy = Criteria.ACCURACY_COARSE
            powerRequirement = Criteria.POWER_LOW
        }
        // With enabledOnly set to true, this returns null when no enabled provider matches, and
        // that case falls through to the unavailable dialog.
        val bestProvider = locationManager.getBestProvider(criteria, true)
        val location = if(bestProvider != null) {
            // Returns a cached fix, which can be null if the provider has none. No new fix is
            // requested.
            locationManager.getLastKnownLocation(bestProvider)
        }
        else {
            null
        }

        if(location != null) {
            // A failed or empty reverse geocode gives null, which shows the same dialog as having
            // no location.
            lifecycleScope.launch(mainDispatcher) {
                val query = LatLong(location)
                val locationReport = withContext(ioDispatcher) {
                    nominatimApi.reverseGeocode(query)
                }.getOrNull()
                if(locationReport != null) {
                    saveLocation(query, locationReport.displayName)
                }
                else {
                    showLocationUnavailableDialog()
                }
            }
        }
        else {
            showLocationUnavailableDialog()
        }
    }

    /**
     * Shows a dialog to the user, notifying that the location is currently unavailable.
     */
    private fun showLocationUnavailableDialog() {
        AlertDialog.Builder(context).apply {
            setTitle(getString(R.string.date_time_current_location_unavailable_title))
            setMessage(getString(R.string.date_time_current_location_unavailable_summary))
            setPositiveButton(getString(R.string.action_ok)) { dialog, _ -> dialog.dismiss() }
        }.show()
    }

    /**
     * Saves a latitude, longitude, and location name to the shared preferences then closes the
     * fragment.
     */
    private fun saveLocation(latLong: LatLong, name: String) {
        // commit = true writes synchronously, so the values are stored before the back stack is
        // popped.
        dateTimePreferenceManager.sharedPreferences.edit(commit = true) {
            putFloat(dateTimePreferenceManager.keys.weatherLocationLat, latLong.lat)
            putFloat(dateTimePreferenceManager.keys.weatherLocationLong, latLong.long)
            putString(dateTimePreferenceManager.keys.weatherLocationName, name)
        }
        parentFragmentManager.popBackStack()
    }

    /**
     * Performs a search for locations that matches a query, then displays the results as a
     * preference list.
     */
    private fun performLocationSearch(query: String) {
        lifecycleScope.launch(mainDispatcher) {
            // The spinner stays visible for the whole request and is hidden again at the end of
            // this coroutine.
            searchBoxPreference?.searchProgressIndicatorView?.visibility = View.VISIBLE
            val searchResult = withContext(ioDispatcher) {
                nominatimApi.searchForLocations(query)
            }.getOrNull()

            // Clear any existing results
            searchResultPreferences.forEach {
                preferenceScreen.removePreference(it)
                preferenceScreen.notifyHierarchyChanged()
            }
            searchResultPreferences.clear()

            // Add new results to the screen
            searchResult?.forEach { location ->
                val context = context ?: return@forEach

                preferenceScreen.addPreference(Preference(context).apply {
                    title = location.displayName
                    // Recorded so that the next search removes this row.
                    searchResultPreferences.add(this)

                    onPreferenceClickListener = Preference.OnPreferenceClickListener {
                        saveLocation(location.latLong, location.displayName)
                        true
                    }
                })
            }
            searchBoxPreference?.searchProgressIndicatorView?.visibility = View.INVISIBLE
        }
    }
}
