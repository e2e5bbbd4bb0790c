/*
 * Builds Nominatim reverse and search URLs, sends them through the shared OkHttp client and
 * decodes the JSON body with the injected Json instance. Each method prepares its request on the
 * main dispatcher, then moves the blocking call to the IO dispatcher. runCatching turns network or
 * parse exceptions into a failed Result, while a missing body gives a successful null.
 */
package cysania.api

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Nominatim API client
 *
 * Used for geocoding (converting coordinates to addresses and vice versa)
 */
class NominatimApi(
    private val json: Json,
    private val httpClient: OkHttpClient,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher
) {
    
    /**
     * Reverse geocoding: Get address from coordinates
     *
     * @param latlng Coordinates
     * @return GeocodeResult
     */
    suspend fun reverseGeocode(latlng: LatLong): Result<GeocodeResult?> = withContext(mainDispatcher) {
        val baseUrl = "https://nominatim.openstreetmap.org/reverse".toHttpUrlOrNull()!!
        
        // addQueryParameter percent-encodes each value, so coordinates 52.5, 13.4 give
        // ?lat=52.5&lon=13.4&format=json.
        val url = baseUrl.newBuilder()
            .addQueryParameter("lat", latlng.lat.toString())
            .addQueryParameter("lon", latlng.long.toString())
            .addQueryParameter("format", "json")
            .build()
        
        val request = Request.Builder().url(url).build()
        
        runCatching {
            withContext(ioDispatcher) {
                // execute blocks its thread, which is why it runs inside ioDispatcher; the status
                // code is not checked, so only decoding the body decides success.
                val responseBody = httpClient.newCall(request).execute().body?.string()
                responseBody?.let { json.decodeFromString<GeocodeResult>(it) }
            }
        }
    }
    
    /**
     * Forward geocoding: Get coordinates from address
     *
     * @param address Search address
     * @return List of matching locations
     */
    suspend fun searchForLocations(address: String): Result<List<GeocodeResult>?> = withContext(mainDispatcher) {
        val baseUrl = "https://nominatim.openstreetmap.org/search".toHttpUrlOrNull()!!
        
        val url = baseUrl.newBuilder()
            .addQueryParameter("q", address)
            .addQueryParameter("format", "json")
            .build()
        
        val request = Request.Builder().url(url).build()
        
        runCatching {
            withContext(ioDispatcher) {
                val responseBody = httpClient.newCall(request).execute().body?.string()
                // Search answers with a JSON array, so an empty array decodes to an empty list,
                // unlike the null returned when there is no body.
                responseBody?.let { json.decodeFromString<List<GeocodeResult>>(it) }
            }
        }
    }
}
