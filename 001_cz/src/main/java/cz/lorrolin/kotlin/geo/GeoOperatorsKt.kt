/*
 * Infix arithmetic on GeoPoint that yields a Gps: the two points added coordinate by coordinate,
 * or both coordinates divided by an Int.
 */
package cz.lorrolin.kotlin.geo

import geo.GeoPoint
import geo.Gps

infix fun GeoPoint.divide(divisor: Int) = Gps(latitude / divisor, longitude / divisor)

infix operator fun GeoPoint.plus(other: GeoPoint) = Gps(latitude + other.latitude, longitude + other.longitude)
