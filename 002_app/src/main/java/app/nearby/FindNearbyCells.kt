package app.nearby

import app.geo.distanceBetween
import cell.CellInfoBase
import geo.GeoPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Finds nearby cells around the current and the last known location.
 */
class FindNearbyCells {

    data class Result(val cells: List<GeoPoint>, val origin: CellOrigin)

    /**
     * A nearby position picked on the map, with its human-readable location.
     */
    data class Cell(val position: GeoPoint, val location: String)

    /**
     * Provides a coordinate comparator for sorting by distance from a target coordinate.
     */
    class CoordinateComparator<T>(private val origin: GeoPoint) : Comparator<GeoPoint> {
        /**
         * Nearer points sort first, and equal distances compare as 0.
         */
        override fun compare(a: GeoPoint, b: GeoPoint): Int {
            return compareValues(
                origin.distanceBetween(a),
                origin.distanceBetween(b)
            )
        }
    }

    operator fun invoke(
        lastGps: GeoPoint?,
        currentGps: GeoPoint?,
        cellInfo: CellInfoBase,
        includeLocation: Boolean,
        includeOperator: Boolean,
        subscriptionId: Int
    ): Flow<Result> = flow {
        // Holds zero, one or two points, with current before last. When both are present and less
        // than 1000 apart, only the current one is kept. A null point is dropped by filterNotNull.
        val coordinates = sequence {
            // Emit results in different orders based on proximity between the two GPS points
            if (lastGps != null && currentGps != null) {
                // If the two points are close to each other, just use the current one
                if (lastGps.distanceBetween(currentGps) < 1000) {
                    // Only emit the first value when using current GPS since they're close enough
                    yield(currentGps)
                } else {
                    // If they're far enough apart, emit in order: current first, then last
                    yield(currentGps)
                    yield(lastGps)
                }
            } else {
                // If either value is null, emit whichever is known (current first, then last)
                yield(currentGps)
                yield(lastGps)
            }
        }.filterNotNull().toList()
        val cells = coordinates.map {
            createCell(
                subscriptionId = subscriptionId,
                origin = CellOrigin.LOGGED,
                coordinate = it
            )
        }
        val loggedCells = filterCells(
            collectedCells = cells,
            metro = cellInfo,
            useCurrentPosition = includeLocation,
            allowOperatorMismatch = includeOperator,
        )
        // Collectors always receive two results, LOGGED first and then IMPORTED. With no
        // coordinates, both lists passed to filterCells are empty.
        emit(Result(loggedCells, CellOrigin.LOGGED))

        // Import cells for the same positions, followed by the logged ones.
        val importedCells = filterCells(
            collectedCells = coordinates.map {
                // Imported cells come before the logged ones built above, so the second result
                // filters both sets.
                createCell(
                    subscriptionId = subscriptionId,
                    origin = CellOrigin.IMPORTED,
                    coordinate = it
                )
            } + cells,
            metro = cellInfo,
            useCurrentPosition = includeLocation,
            allowOperatorMismatch = includeOperator,
        )
        emit(Result(importedCells, CellOrigin.IMPORTED))
    }
}
