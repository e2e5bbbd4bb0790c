package cysania.api

import android.location.Location

/**
 * A latitude and longitude, as Float.
 */
class LatLong(val lat: Float, val long: Float) {
    constructor(location: Location) : this(location.latitude.toFloat(), location.longitude.toFloat())
}
