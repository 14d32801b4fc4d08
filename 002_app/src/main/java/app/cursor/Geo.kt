/*
 * Converts between GeoPoint, Gps, Android Location and Maps LatLng, validates and formats
 * coordinates, and finds points and boxes on a spherical model. boundingBox projects the centre
 * four times through destinationPoint, once per compass bearing, and takes the extremes of those
 * points as the box edges.
 */
package app.cursor

import android.location.Location
import cell.lookup.LatLngBounds2
import com.google.android.gms.maps.model.LatLng
import geo.GeoPoint
import geo.Gps
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

const val MIN_LATITUDE = -90.0
const val MAX_LATITUDE = 90.0
const val MIN_LONGITUDE = -180.0
const val MAX_LONGITUDE = 180.0
const val NAUTICAL_MILE_METERS = 1852.0
const val ARC_MINUTES_PER_DEGREE = 60.0

/**
 * Range of latitude.
 */
private val LATITUDE_RANGE: ClosedRange<Double> = MIN_LATITUDE..MAX_LATITUDE

/**
 * Range of longitude.
 */
private val LONGITUDE_RANGE: ClosedRange<Double> = MIN_LONGITUDE..MAX_LONGITUDE

/**
 * Format coordinate value with fixed precision of 5 decimals.
 */
fun Double.formatCoordinate(): String {
    // BigDecimal(Double) starts from the exact binary value, which is then rounded half to even at
    // 5 places.
    return BigDecimal(this).setScale(5, RoundingMode.HALF_EVEN).toString()
}

fun getLatitudeRange(): ClosedRange<Double> {
    return LATITUDE_RANGE
}

fun getLongitudeRange(): ClosedRange<Double> {
    return LONGITUDE_RANGE
}

fun GeoPoint.toLatLng(): LatLng {
    return LatLng(this.latitude, this.longitude)
}

fun Double?.isValidLatitude(): Boolean {
    // Zero counts as invalid even though it lies in range, so the equator fails just as null does.
    return this != null && LATITUDE_RANGE.contains(this) && this != 0.0
}

fun Double?.isValidLongitude(): Boolean {
    return this != null && LONGITUDE_RANGE.contains(this) && this != 0.0
}

/**
 * Truncate geo point coordinates down to given number of [decimals]
 */
fun GeoPoint.truncate(decimals: Int): Gps {
    // DOWN drops digits toward zero, so a latitude of -50.12789 with 2 decimals becomes -50.12,
    // not -50.13.
    return Gps(
        BigDecimal(latitude).setScale(decimals, RoundingMode.DOWN).toDouble(),
        BigDecimal(longitude).setScale(decimals, RoundingMode.DOWN).toDouble()
    )
}

/**
 * Get bounding box for specified radius [radius] in meters
 */
fun GeoPoint.boundingBox(radius: Double): LatLngBounds2 {
    val north = this.destinationPoint(0.0, radius)
    val east = this.destinationPoint(90.0, radius)
    val south = this.destinationPoint(180.0, radius)
    val west = this.destinationPoint(270.0, radius)

    // Min and max order each pair, so south is never above north and west never exceeds east.
    return LatLngBounds2(
        south = Math.min(north.latitude, south.latitude),
        north = Math.max(north.latitude, south.latitude),
        west = Math.min(east.longitude, west.longitude),
        east = Math.max(east.longitude, west.longitude)
    )
}

fun GeoPoint.destinationPoint(bearing: Double, distance: Double): GeoPoint {
    val b = Math.toRadians(bearing)
    // Meters become nautical miles, then arc minutes, then degrees: 1852 m is one nautical mile,
    // which is one arc minute, or 1/60 degree.
    val disRad = Math.toRadians((distance / NAUTICAL_MILE_METERS) / ARC_MINUTES_PER_DEGREE)
    val lat1 = Math.toRadians(latitude)
    val lon1 = Math.toRadians(longitude)
    val lat2 = asin(sin(lat1) * cos(disRad) + cos(lat1) * sin(disRad) * cos(b))
    // lon2 can leave -PI..PI; the return wraps it, so 3.3 rad becomes (3.3+PI)%2PI-PI ≈ -2.983
    // rad.
    val lon2 =
        lon1 + atan2(sin(b) * sin(disRad) * cos(lat1), cos(disRad) - sin(lat1) * sin(lat2))
    // Normalize longitude to -PI..PI before converting to degrees
    return Gps(Math.toDegrees(lat2), Math.toDegrees(((lon2 + PI) % (2 * PI) + 2 * PI) % (2 * PI) - PI))
}

fun Location.fromLocation(): GeoPoint {
    return Gps(latitude, longitude)
}

fun LatLng.fromLatLng(): GeoPoint {
    return Gps(latitude, longitude)
}
