/*
 * Geometry helpers for LatLngBounds2: a point-in-box test that includes the edges, the box
 * midpoint, and a circle around the box.
 */
package cell.lookup

import geo.GeoPoint
import geo.Gps
import app.geo.distanceBetween

internal fun LatLngBounds2.contains(gps: GeoPoint) = (latMin..latMax).contains(gps.latitude) && (lonMin..lonMax).contains(gps.longitude)
internal fun LatLngBounds2.center(): GeoPoint = Gps(
    (latMin + latMax) / 2.0,
    (lonMin + lonMax) / 2.0
)

/**
 * The radius is the distance from the center to the min-lat, min-lon corner.
 */
internal fun LatLngBounds2.toCircle() = Circle(
    center(),
    center() distanceBetween Gps(latMin, lonMin)
)
