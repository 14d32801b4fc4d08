package geomath

import android.location.Location
import geo.GeoPoint

/**
 * Distance of two points on the Earth in metres.
 */
fun distance(from: GeoPoint, to: GeoPoint): Double {
    val result = FloatArray(1)
    Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, result)
    return result[0].toDouble()
}
