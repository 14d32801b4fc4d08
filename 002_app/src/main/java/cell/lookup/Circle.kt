/*
 * A circle given by a center point and a radius, as built by toCircle.
 */
package cell.lookup

import geo.GeoPoint

data class Circle(
    val gps: GeoPoint,
    val radius: Double,
)
