package app.request

import app.geo.distanceBetween
import cz.lorrolin.kotlin.geo.GeoPoint
import cz.lorrolin.kotlin.geo.Gps

/**
 * Whether gps is located inside of the bound
 */
fun BoundingBox.isInside(gps: GeoPoint): Boolean =
    south <= gps.latitude && gps.latitude <= north && west <= gps.longitude && gps.longitude <= east

/**
 * Center of the given box
 */
fun BoundingBox.center(): GeoPoint = Gps(
    (south + north) / 2,
    (west + east) / 2,
)

/**
 * Create circle where center of the box is representing it's center
 * and the radius reaches the south-west corner
 */
fun BoundingBox.toCircle(): Circle {
    // The radius is the distance from the center to the south-west corner, about half the box
    // diagonal.
    return Circle(center(), distanceBetween(center(), Gps(south, west)))
}
