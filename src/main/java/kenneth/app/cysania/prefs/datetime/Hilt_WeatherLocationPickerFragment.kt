package kenneth.app.cysania.prefs.datetime

import android.content.Context
import android.location.LocationManager

import androidx.preference.PreferenceFragmentCompat

import cysania.api.NominatimApi

import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json

import okhttp3.HttpUrl
import okhttp3.OkHttpClient

/**
 * What Hilt generates for WeatherLocationPickerFragment: a base that sets its @Inject fields when
 * it attaches, from the app-wide instances below.
 */
abstract class Hilt_WeatherLocationPickerFragment : PreferenceFragmentCompat() {
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (injected) return
        injected = true
        (this as WeatherLocationPickerFragment).apply {
            nominatimApi = NominatimApi(json, httpClient, Dispatchers.Main, Dispatchers.IO)
            dateTimePreferenceManager = DateTimePreferenceManager(context)
            locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            mainDispatcher = Dispatchers.Main
            ioDispatcher = Dispatchers.IO
        }
    }

    companion object {
        /**
         * When set, requests go to this server (scheme, host and port) instead, keeping their
         * path and query: a run or test points it at a server on this machine.
         */
        @JvmStatic
        var nominatimBaseUrl: HttpUrl? = null

        val json = Json {
            ignoreUnknownKeys = true
            isLenient = true
        }

        val httpClient: OkHttpClient = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request()
                val base = nominatimBaseUrl ?: return@addInterceptor chain.proceed(request)
                val url = request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
                chain.proceed(request.newBuilder().url(url).build())
            }
            .build()
    }
}
