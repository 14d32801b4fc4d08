package app.geo

import geo.GeoPoint
import geo.Gps
import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * Great-circle distance between two coordinates given in degrees, in meters.
 */
private fun haversine(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    // Identical points return 0 at once, because rounding can push the acos argument just above 1,
    // and acos then gives NaN.
    if (lat1 == lat2 && lon1 == lon2) {
        return 0.0
    }

    // Approximate number of degrees in one radian
    val factor = 57.294003f
    val dLat1 = lat1 / factor
    val dLon1 = lon1 / factor
    val dLat2 = lat2 / factor
    val dLon2 = lon2 / factor

    // Spherical law of cosines: acos of the dot product of the two unit vectors is the central
    // angle in radians, scaled by the radius in meters.
    return 6_366_000 * acos(
        (cos(dLat1) * cos(dLon1) * cos(dLat2) * cos(dLon2))
                + (cos(dLat1) * sin(dLon1) * cos(dLat2) * sin(dLon2))
                + (sin(dLat1) * sin(dLat2))
    )
}

/**
 * Distance between self and given coordinates ([lat] and [lon]), in meters
 */
fun GeoPoint.distanceToCoords(lat: Double, lon: Double): Double {
    return haversine(latitude, longitude, lat, lon)
}

/**
 * Distance between two points, in meters
 */
infix fun GeoPoint.distanceBetween(other: GeoPoint): Double {
    return haversine(latitude, longitude, other.latitude, other.longitude)
}

fun bearing(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val lat1Rad = Math.toRadians(lat1)
    val lng1Rad = Math.toRadians(lon1)
    val lat2Rad = Math.toRadians(lat2)
    val lng2Rad = Math.toRadians(lon2)
    val dl = lng2Rad - lng1Rad

    val y = sin(dl) * cos(lat2Rad)
    val x = cos(lat1Rad) * sin(lat2Rad) - sin(lat1Rad) * cos(lat2Rad) * cos(dl)
    // atan2 gives -180..180 degrees once converted, so due west comes out as -90 and is wrapped to
    // 270.
    val radiansAngle = atan2(y, x)

    val angle = Math.toDegrees(radiansAngle) // to degrees
    return wrapIntoRange(angle, 0.0, 360.0)  // 0..360 deg
}

/**
 * Finds the angle from `this` [GeoPoint] to [other] [GeoPoint], in degrees.
 */
infix fun GeoPoint.bearingTo(other: GeoPoint): Double {
    return bearing(latitude, longitude, other.latitude, other.longitude)
}

/** Overloaded method of [bearingTo]. */
fun GeoPoint.bearingTo(lat: Double, lon: Double) = bearing(latitude, longitude, lat, lon)

/**
 * Converts [meters] to degrees at given [latitude] and [bearing].
 *
 * @param meters     distance in meters
 * @param latitude   latitude used for precision, longitude is chosen automatically
 * @param bearing    angle in degrees, latitude and longitude may differ for different angles
 *
 * @return number of degrees that correspond to [meters]
 */
fun metersPerDegree(meters: Double, latitude: Double, bearing: Double): Double {
    val latitudeMetersInDegree = 110574.0
    // A degree of longitude shrinks with cos(latitude), so at 60 degrees it is about 55,660 m.
    val longitudeMetersInDegree = 111319.0 * cos(latitude * (PI / 180.0))
    // Position inside the current 90-degree quadrant, so a bearing of 135 gives 0.5.
    val part = bearing.rem(90.0) / 90.0

    return if (bearing.rem(180.0) >= 90.0) {
        (meters / latitudeMetersInDegree) * part + (meters / longitudeMetersInDegree) * (1.0 - part)
    } else {
        (meters / latitudeMetersInDegree) * (1.0 - part) + (meters / longitudeMetersInDegree) * part
    }
}

/**
 * Point reached by moving [distance] meters from this point at given [bearing] in degrees.
 */
fun GeoPoint.destinationPoint(distance: Double, bearing: Double): GeoPoint {
    // Angular distance in radians on a sphere of radius 6,371,009 m, so 6,371 m gives about 0.001
    // rad.
    val movingAngle = distance / 6_371_009
    val bearingRad = Math.toRadians(bearing)
    val latitudeRad = Math.toRadians(latitude)
    val longitudeRad = Math.toRadians(longitude)

    val cosMovingAngle = cos(movingAngle)
    val sinMovingAngle = sin(movingAngle)
    val sinLat = sin(latitudeRad)
    val cosLat = cos(latitudeRad)

    val sinDestLat = sinLat * cosMovingAngle + cosLat * sinMovingAngle * cos(bearingRad)
    val destLat = asin(sinDestLat)
    // Longitude is not wrapped here, so the result can fall outside -180..180.
    val destLng = longitudeRad + atan2(sinMovingAngle * cosLat * sin(bearingRad), cosMovingAngle - sinLat * sinDestLat)

    return Gps(Math.toDegrees(destLat), Math.toDegrees(destLng))
}

// ----------------------------------------------------------------------------
// ------------------------------------ Math ----------------------------------
// ----------------------------------------------------------------------------

// Remainder that is never negative for a positive divisor
private fun positiveRemainder(value: Double, divisor: Double): Double {
    // Kotlin % keeps the sign of the dividend: -90 % 360 is -90, plus 360 is 270, and % 360 again
    // is 270.
    return (value % divisor + divisor) % divisor
}

private fun wrapIntoRange(angle: Double, min: Double, max: Double): Double {
    // Angles already in [min, max) are returned untouched, with no remainder rounding.
    if (angle >= min && angle < max) return angle // stay it
    return positiveRemainder(angle - min, max - min) + min
}
