/*
 * Geographic helpers for GeoPoint values. offset moves a point along a bearing on a sphere,
 * treating one nautical mile as one arcminute, and toBounds calls offset four times to build a
 * BoundingBox. The remaining functions convert between GeoPoint, LatLng and Location, check
 * coordinate ranges, and round or cut coordinates with BigDecimal.
 */
package cz.lorrolin.kotlin.util

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import cz.lorrolin.kotlin.geo.GeoPoint
import cz.lorrolin.kotlin.geo.Gps
import app.request.BoundingBox
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

const val MIN_LATITUDE = -90.0
const val MAX_LATITUDE = 90.0
const val MIN_LONGITUDE = -180.0
const val MAX_LONGITUDE = 180.0

private val LATITUDE_RANGE = MIN_LATITUDE..MAX_LATITUDE

private val LONGITUDE_RANGE = MIN_LONGITUDE..MAX_LONGITUDE

private const val METERS_PER_NAUTICAL_MILE = 1852.0
private const val MINUTES_PER_DEGREE = 60.0

/**
 * Offsets [GeoPoint] with a given angle [bearing] and a distance [distance] from this point.
 *
 * @param bearing Angle in degrees in range [0..360]
 * @param distance Distance in meters
 */
fun GeoPoint.offset(bearing: Double, distance: Double): GeoPoint {
    val dr = Math.toRadians(bearing) // Bearing in radians
    // Meters divided by 1852 give nautical miles, which are arcminutes, and dividing by 60 gives
    // degrees. For example, 1852 m becomes 1/60° ≈ 0.01667°, which implies an Earth radius of
    // about 6,366,707 m.
    val d = Math.toRadians((distance / METERS_PER_NAUTICAL_MILE) / MINUTES_PER_DEGREE) // Distance in radians
    val lat1 = Math.toRadians(latitude)
    val lng1 = Math.toRadians(longitude)

    val lat2 = asin(sin(lat1) * cos(d) + cos(lat1) * sin(d) * cos(dr))
    val lng2 = lng1 + atan2(sin(dr) * sin(d) * cos(lat1), cos(d) - sin(lat1) * sin(lat2))
    // Kotlin's % keeps the sign of the dividend, so 2π is added before the second modulo to keep
    // negatives in range. For example, lng2 = 3.2 rad becomes -3.0832 rad.
    val lng3 = ((lng2 + PI) % (2.0 * PI) + 2.0 * PI) % (2.0 * PI) - PI // Normalisation, half-closed interval [-180°, 180°)

    return Gps(Math.toDegrees(lat2), Math.toDegrees(lng3))
}

val latitudeRange get() = LATITUDE_RANGE

val longitudeRange get() = LONGITUDE_RANGE


fun GeoPoint.toLatLng() = LatLng(latitude, longitude)

fun LatLng.fromLatLng(): GeoPoint = Gps(latitude, longitude)

fun Location.fromLocation(): GeoPoint = Gps(latitude, longitude)

/**
 * Rejects null, values outside [-90, 90], and exactly 0.0 even though zero lies in the range.
 */
fun isValidLatitude(latitude: Double?) = latitude != null && (latitude in LATITUDE_RANGE) && latitude != 0.0

fun isValidLongitude(longitude: Double?) = longitude != null && (longitude in LONGITUDE_RANGE) && longitude != 0.0

fun formatCoordinate(latitudeLongitude: Double): String {
    // BigDecimal(Double) takes the exact binary value before rounding to 5 places, so 50.123456
    // gives "50.12346".
    return BigDecimal(latitudeLongitude).setScale(5, RoundingMode.HALF_EVEN).toString()
}

/**
 * Truncates some decimals from geo point
 */
fun GeoPoint.truncate(decimals: Int) =
    Gps(
        BigDecimal(latitude).setScale(decimals, RoundingMode.DOWN).toDouble(),
        BigDecimal(longitude).setScale(decimals, RoundingMode.DOWN).toDouble()
    )

/**
 * Each bearing 0/90/180/270 moves the point by distance, and max/min pick the extremes whichever
 * offset produced them.
 */
fun GeoPoint.toBounds(distance: Double): BoundingBox {
    val south = this.offset(0.0, distance)
    val east = this.offset(90.0, distance)
    val north = this.offset(180.0, distance)
    val west = this.offset(270.0, distance)

    val maxLat = max(south.latitude, north.latitude)
    val minLat = min(south.latitude, north.latitude)
    val maxLon = max(east.longitude, west.longitude)
    val minLon = min(east.longitude, west.longitude)

    return BoundingBox(minLat, maxLat, minLon, maxLon)
}
