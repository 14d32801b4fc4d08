package cell

@StableMarker
fun CellPositions() = CellPositions(null, null)

/**
 * Sets only the local position, so geolocated stays null.
 */
@StableMarker
fun CellPairFilter(block: GeolocationCellState.() -> Unit): CellPositions = CellPairBuilder { setLocal(block) }

/**
 * Sets only the geolocated position, so local stays null.
 */
@StableMarker
fun CellPairTransform(block: LocalCellState.() -> Unit): CellPositions = CellPairBuilder { setGeolocated(block) }

/**
 * Stores the built position in local and also returns it. A repeated call replaces the earlier
 * value.
 */
@StableMarker
fun CellPair.setLocal(block: GeolocationCellState.() -> Unit) = GeolocationCellState().also { block(it) }.let {
    val position = it.build()
    local = position
    return@let position
}

@StableMarker
fun CellPair.setGeolocated(block: LocalCellState.() -> Unit) = LocalCellState().also { block(it) }.let {
    val position = it.build()
    geolocated = position
    return@let position
}

/**
 * Builds [CellPositions] from the positions that [block] sets on a new [CellPair].
 */
@StableMarker
fun CellPairBuilder(block: CellPair.() -> Unit): CellPositions = CellPair().also { block(it) }.toSnapshot()
