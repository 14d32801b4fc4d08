package app.request

import cz.lorrolin.kotlin.geo.GeoPoint

/**
 * Simple representation of a circle.
 *
 * @param radius radius of the circle
 */
data class Circle(
    val gps: GeoPoint,
    val radius: Double,
)
