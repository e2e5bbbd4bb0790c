package cysania.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A place found by Nominatim. Nominatim sends the coordinates as strings.
 */
@Serializable
class GeocodeResult(
    @SerialName("display_name")
    val displayName: String,
    private val lat: String,
    private val lon: String,
) {
    val latLong: LatLong
        get() = LatLong(lat.toFloat(), lon.toFloat())
}
