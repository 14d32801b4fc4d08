package cell

import cell.db.PairDataCursor
import cell.db.PrimaryPositionCursor
import cell.db.SanitizedPairDataCursor
import cell.db.SecondaryPositionCursor
import cell.db.applyGeolocated
import cell.db.applyJustLocal
import cell.db.applyLocal
import cell.db.applyPositions

@StableMarker
fun CellPositions() = CellPositions(null, null)

/**
 * Sets only the local position, so geolocated stays null.
 */
@StableMarker
fun CellPairFilter(block: LocalCellState.() -> Unit): CellPositions = CellPairBuilder { setLocal(block) }

/**
 * Sets only the geolocated position, so local stays null.
 */
@StableMarker
fun CellPairTransform(block: GeolocationCellState.() -> Unit): CellPositions = CellPairBuilder { setGeolocated(block) }

/**
 * Stores the built position in local and also returns it. A repeated call replaces the earlier
 * value.
 */
@StableMarker
fun CellPair.setLocal(block: LocalCellState.() -> Unit) = LocalCellState().also { block(it) }.let {
    val position = it.build()
    primary = position
    return@let position
}

@StableMarker
fun CellPair.setGeolocated(block: GeolocationCellState.() -> Unit) = GeolocationCellState().also { block(it) }.let {
    val position = it.build()
    secondary = position
    return@let position
}

/**
 * Builds [CellPositions] from the positions that [block] sets on a new [CellPair].
 */
@StableMarker
fun CellPairBuilder(block: CellPair.() -> Unit): CellPositions = CellPair().also { block(it) }.toSnapshot()

/**
 * Reads the local and the geolocated position of a cell from a database row.
 */
object CellPairOps {

    fun CellPair.setPrimaryPosition(cursor: PrimaryPositionCursor) = setLocal { applyLocal(cursor.cursor, this) }

    fun CellPair.setSecondaryPosition(cursor: SecondaryPositionCursor) = setGeolocated { applyGeolocated(cursor.cursor, this) }

    /**
     * An imported row has only the local position, without accuracy.
     */
    fun readPairData(cursor: PairDataCursor): CellPositions = CellPairBuilder {
        setLocal { applyJustLocal(cursor.cursor, this) }
    }

    /**
     * Both positions of a caught row; one at exactly 0, 0 (no fix written as zeros) loses its
     * coordinates.
     */
    fun readSanitizedPairData(cursor: SanitizedPairDataCursor): CellPositions =
        CellPairBuilder { applyPositions(cursor.cursor, this) }.let { positions ->
            CellPositions(positions.local?.sanitized(), positions.geolocated?.sanitized())
        }

    private fun Position.sanitized() =
        if (latitude == 0.0 && longitude == 0.0) copy(latitude = null, longitude = null) else this
}
