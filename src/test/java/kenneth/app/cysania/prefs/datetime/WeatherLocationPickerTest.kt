/*
 * Robolectric tests for the weather-location picker in SettingsActivity, with a MockWebServer
 * answering its Nominatim requests. Each test queues the server's reply, opens the activity,
 * drives it through its views, then checks the request path, the stored preferences and whether
 * the activity finishes. Lookups finish off the main thread, so the tests alternate main-looper
 * idling with short sleeps until a result shows. Location tests set the coarse-location permission
 * and a network location through shadows before the screen opens.
 */
package kenneth.app.cysania.prefs.datetime

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.Toolbar
import androidx.preference.PreferenceManager
import cysania.api.LatLong
import cysania.api.NominatimApi
import kenneth.app.cysania.R
import kenneth.app.cysania.prefs.SettingsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeatherLocationPickerTest {
    private val server = MockWebServer()
    private val keys = DateTimePreferenceManager.Keys

    @Before
    fun startServer() {
        server.start()
        // Every test points the fragment's Nominatim client at the mock server; stopServer resets
        // it to null once the test ends.
        Hilt_WeatherLocationPickerFragment.nominatimBaseUrl = server.url("/")
    }

    @After
    fun stopServer() {
        Hilt_WeatherLocationPickerFragment.nominatimBaseUrl = null
        server.shutdown()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Tries up to 250 times with 20 ms sleeps, about 5 s, idling the main looper before each check
     * so results posted from background work get delivered; fails the test if the condition never
     * holds.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(250) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out")
    }

    private fun open(): Activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get().also { idle() }

    /**
     * Collects every view in the window showing this text, so a test can both count rows and wait
     * for them.
     */
    private fun rows(activity: Activity, text: String) =
        ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }

    /**
     * Clicks the parent of the matching text view, the row holding it; single() throws if the text
     * shows zero times or more than once.
     */
    private fun click(activity: Activity, text: String) = (rows(activity, text).single().parent as View).performClick()

    private fun prefs(context: Context) = PreferenceManager.getDefaultSharedPreferences(context)

    @Test
    fun searchingShowsResultsAndPickingOneStoresItAndCloses() {
        // Two results, so storing the second one shows the values come from the picked row rather
        // than the first.
        server.enqueue(MockResponse().setBody("""[
            {"place_id": 1, "display_name": "Paris, France", "lat": "48.8566", "lon": "2.3522"},
            {"place_id": 2, "display_name": "Paris, Texas", "lat": "33.6609", "lon": "-95.5555"}]"""))
        val activity = open()
        assertEquals("Weather location", activity.requireViewById<Toolbar>(R.id.settings_toolbar).title)
        val input = activity.requireViewById<EditText>(R.id.location_search_box_input)
        input.setText("Paris")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
        val indicator = activity.requireViewById<View>(R.id.location_search_progress_indicator)
        // The indicator is visible right after the search starts and hidden again once results
        // show.
        assertEquals(View.VISIBLE, indicator.visibility)
        waitUntil { rows(activity, "Paris, Texas").isNotEmpty() }
        // The typed text goes into q and the format is always json.
        assertEquals("/search?q=Paris&format=json", server.takeRequest().path)
        assertEquals(1, rows(activity, "Paris, France").size)
        assertEquals(View.INVISIBLE, indicator.visibility)

        click(activity, "Paris, Texas")
        idle()
        val prefs = prefs(activity)
        // Coordinates arrive as JSON strings and are stored as floats, so "33.6609" reads back as
        // 33.6609f.
        assertEquals(33.6609f, prefs.getFloat(keys.weatherLocationLat, 0f))
        assertEquals(-95.5555f, prefs.getFloat(keys.weatherLocationLong, 0f))
        assertEquals("Paris, Texas", prefs.getString(keys.weatherLocationName, null))
        // Picking a row leaves no fragment on the back stack and finishes the activity.
        assertEquals(0, activity.fragmentManager.backStackEntryCount)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun failedCallsAndBadJsonComeBackAsFailures() = runBlocking {
        // Builds the API client straight from the fragment's JSON configuration and HTTP client,
        // without going through the UI.
        val api = NominatimApi(Hilt_WeatherLocationPickerFragment.json, Hilt_WeatherLocationPickerFragment.httpClient,
            Dispatchers.IO, Dispatchers.IO)
        // A dropped connection, an HTTP 500 and a result lacking place_id, lat and lon each come
        // back as a failed Result instead of throwing.
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))
        assertTrue(api.reverseGeocode(LatLong(1f, 2f)).isFailure)
        server.enqueue(MockResponse().setResponseCode(500).setBody("Internal error"))
        assertTrue(api.searchForLocations("Paris").isFailure)
        server.enqueue(MockResponse().setBody("""[{"display_name": "Nowhere"}]"""))
        assertTrue(api.searchForLocations("Nowhere").isFailure)
    }

    /**
     * Grants or denies coarse location, enables the network provider and, when a location is
     * given, simulates it; with null no location is simulated.
     */
    private fun grantLocation(granted: Boolean, location: Location?) {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        if (granted) app.grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        else app.denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java))
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        if (location != null) locationManager.simulateLocation(location)
    }

    @Test
    fun currentLocationStoresTheLookedUpName() {
        grantLocation(true, Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 45.76; longitude = 4.84 })
        server.enqueue(MockResponse().setBody("""{"display_name": "Lyon, France", "lat": "45.7", "lon": "4.8", "address": {}}"""))
        val activity = open()
        click(activity, "Use current location")
        waitUntil { activity.isFinishing }
        // The request carries the device location 45.76, 4.84, not the 45.7, 4.8 in the reply, and
        // the stored latitude is also the device's, while the name comes from the reply.
        assertEquals("/reverse?lat=45.76&lon=4.84&format=json", server.takeRequest().path)
        assertEquals("Lyon, France", prefs(activity).getString(keys.weatherLocationName, null))
        assertEquals(45.76f, prefs(activity).getFloat(keys.weatherLocationLat, 0f))
    }

    @Test
    fun leavingDuringTheLookupDropsItsAnswer() {
        grantLocation(true, Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 45.76; longitude = 4.84 })
        // The 300 ms body delay keeps the reply in flight while the test leaves and destroys the
        // activity.
        server.enqueue(MockResponse().setBody("""{"display_name": "Lyon, France", "lat": "45.7", "lon": "4.8"}""")
            .setBodyDelay(300, TimeUnit.MILLISECONDS))
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val activity = controller.get()
        idle()
        click(activity, "Use current location")
        waitUntil { server.requestCount > 0 }
        activity.onBackPressed()
        controller.pause().stop().destroy()
        // 75 rounds of 20 ms give about 1.5 s, well past the delay, so a late reply would have had
        // time to be stored.
        repeat(75) { Thread.sleep(20); idle() }
        assertFalse(prefs(activity).contains(keys.weatherLocationName))
    }

    @Test
    fun currentLocationWithoutAFixShowsTheUnavailableDialog() {
        // Permission granted but no location known: the picker shows the unavailable dialog and
        // never calls the server.
        grantLocation(true, null)
        val activity = open()
        click(activity, "Use current location")
        idle()
        val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals("Location unavailable", dialog.title)
        assertEquals(0, server.requestCount)
    }

    @Test
    fun deniedLocationDoesNothing() {
        grantLocation(false, Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 1.0; longitude = 2.0 })
        val activity = open()
        click(activity, "Use current location")
        // With permission denied, the click starts an activity for a result; answering it with
        // RESULT_CANCELED must leave no dialog, no request, nothing stored and the activity open.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertNotNull(request)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        idle()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        // Waits 100 ms for a request; null means none arrived.
        assertNull(server.takeRequest(100, TimeUnit.MILLISECONDS))
        assertFalse(prefs(activity).contains(keys.weatherLocationName))
        assertFalse(activity.isFinishing)
    }
}
