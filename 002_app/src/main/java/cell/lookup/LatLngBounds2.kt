package cell.lookup

/**
 * Bounding box of an area in degrees; [south] <= [north] and [west] <= [east].
 */
data class LatLngBounds2(
    val south: Double,
    val west: Double,
    val north: Double,
    val east: Double,
) {
    val latMin get() = south
    val latMax get() = north
    val lonMin get() = west
    val lonMax get() = east
}
