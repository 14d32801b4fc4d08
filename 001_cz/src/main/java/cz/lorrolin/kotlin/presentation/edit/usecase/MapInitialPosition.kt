package cz.lorrolin.kotlin.presentation.edit.usecase

import cz.lorrolin.kotlin.db.cell.CellDao2
import cz.lorrolin.kotlin.geo.GeoPoint
import cz.lorrolin.kotlin.geo.Gps
import cz.lorrolin.kotlin.model.cell.Cell2
import cz.lorrolin.kotlin.model.cell.SavedCell

/**
 * Finds initial position of a map, falling back to nearby saved cells when no
 * [cz.lorrolin.kotlin.model.cell.Cell2.location] is present.
 */
class MapInitialPosition(
        private val savedDao: CellDao2
) {

    companion object {
        /**
         * 1000 * 60 * 60 = 3,600,000, one hour if lastCaught is in milliseconds.
         */
        const val defaultWindow = 1000 * 60 * 60L
    }

    /**
     * @param cell Cell we wish to find surrounding locations from.
     * @param window Range of samples to search
     * @return location nearest new enough to [cell]
     */
    fun findAroundCell(
            cell: SavedCell,
            window: Long = defaultWindow
    ): GeoPoint? {
        // The window extends to both sides: lastCaught 10,000,000 with the default gives
        // 6,400,000..13,600,000.
        val min = cell.lastCaught - (window)
        val max = cell.lastCaught + (window)
        val req = Request(min = min, max = max, caught = cell.lastCaught, cell = cell)
        return findNearestCell(req)
    }

    /**
     * Finds nearest saved cell encapsulated in [request]
     * @return Valid [GeoPoint] if any is found
     */
    fun findNearestCell(request: Request): GeoPoint? {
        // A cell that already has a location is returned as is, and the DAO is queried only
        // otherwise.
        if (request.cell.location != null) {
            return request.cell.location
        } else {
            val candidates = savedDao.getCellsInRange(request.range)
                .filter { it.location != null }

            // Closest cell caught before the requested time
            val beforeCandidate = candidates
                .filter { it.lastCaught < request.caught }
                .minByOrNull { request.caught - it.lastCaught }
                ?.takeIf { it.lastCaught in request.range }
                ?.location

            // Closest cell caught after the requested time
            val afterCandidate = candidates
                .filter { it.lastCaught > request.caught }
                .minByOrNull { it.lastCaught - request.caught }
                ?.takeIf { it.lastCaught in request.range }
                ?.location

            // Only samples strictly before and strictly after caught count. With one on each side
            // their coordinates are averaged, so latitudes 50.0 and 50.2 give 50.1.
            return if (beforeCandidate != null && afterCandidate != null) {
                // Both points available, use their average location
                Gps(
                    (beforeCandidate.latitude + afterCandidate.latitude) / 2,
                    (beforeCandidate.longitude + afterCandidate.longitude) / 2,
                )
            } else {
                // Any or none
                beforeCandidate ?: afterCandidate
            }
        }
    }

    /**
     * Encapsulated request for UI usage
     */
    data class Request(
            val min: Long,
            val max: Long,
            val caught: Long = ((max - min) / 2) + min,
            val cell: Cell2
    ) {
        /**
         * Inclusive at both ends. When not given, caught is the midpoint, so min 100 and max 300
         * give 200.
         */
        val range = min..max
    }

}
