package app.nearby

import cell.CellInfoBase
import geo.GeoPoint
import geo.Gps
import app.geo.distanceBetween

/**
 * Where a nearby position comes from: cells logged on this phone or imported ones.
 */
enum class CellOrigin {
    LOGGED,
    IMPORTED
}

/**
 * A search point for cells of [origin] around [coordinate].
 */
fun createCell(subscriptionId: Int, origin: CellOrigin, coordinate: GeoPoint): GeoPoint =
    Gps(coordinate.latitude, coordinate.longitude)

/**
 * Keeps the distinct points within [NEARBY_RADIUS] of the edited cell's known site; a cell with no
 * site keeps them all. Without [useCurrentPosition] the user's positions are not offered.
 */
fun filterCells(
    collectedCells: List<GeoPoint>,
    metro: CellInfoBase,
    useCurrentPosition: Boolean,
    allowOperatorMismatch: Boolean,
): List<GeoPoint> {
    if (!useCurrentPosition) {
        return emptyList()
    }
    val site = metro.cellSite
    return collectedCells
        .distinctBy { it.latitude to it.longitude }
        .filter { site == null || site.distanceBetween(it) <= NEARBY_RADIUS }
}

private const val NEARBY_RADIUS = 20_000.0
