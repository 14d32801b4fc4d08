package cz.lorrolin.kotlin.db.manager.merge

import android.annotation.SuppressLint
import app.request.CellIdentifier
import cz.lorrolin.kotlin.db.cell.CellDao2
import cz.lorrolin.kotlin.db.cell.CellSyncDao
import cz.lorrolin.kotlin.db.manager.ManagerLifecycle
import cz.lorrolin.kotlin.db.manager.matcher.LocationMatcher
import cz.lorrolin.kotlin.geo.GeoPoint
import cz.lorrolin.kotlin.model.PlmnCode
import cz.lorrolin.kotlin.model.cell.AbstractCell
import cz.lorrolin.kotlin.model.cell.AndroidCell
import cz.lorrolin.kotlin.model.cell.SavedCell
import cz.lorrolin.netmonster.model.NetworkType

/**
 * Finds neighbour cells in the caught and imported databases by their cell id, code or frequency.
 */
class NeighbourCellManager(
        private val caught: CellDao2,
        private val imported: CellSyncDao
) : ManagerLifecycle {

    private val cache = NeighbourCache()

    /**
     * Looks up the neighbour cell described by [request] using [identifier], first in the cache,
     * then in both databases.
     */
    private fun resolveCell(request: Request, identifier: CellIdentifier): AbstractCell? {
        // Result of an earlier lookup
        return cache.getCell(request) ?: run {
            // Needs to be fetched from DB
            val model = request.cell
            // The location measured when the cell was caught takes priority; the parent cell's
            // location is only the fallback, and both may be null.
            val modelLocation = request.userLocation ?: request.parent?.location
            val matcher = LocationMatcher<AbstractCell>(model, modelLocation, request.frequency)

            // Both databases feed the same matcher, so the best match is chosen across caught and
            // imported cells together.
            caught.observe(identifier) { matcher.offer(it) }
            imported.observe(identifier) { matcher.offer(it) }

            val cell = matcher.best
            // The distance must be strictly below the limit, so technologies mapped to 0 can never
            // produce a match.
            if (cell != null && matcher.distanceTo() < distanceLimit(request.technology)) {
                cache.put(cell)

                // Cell from DB found and it's good match
                cell
            } else {
                // Misses are never passed to cache.put, so a repeated request queries the
                // databases again.
                null
            }
        }
    }

    /**
     * Maximal distance of a matched neighbouring cell for given [technology].
     */
    private fun distanceLimit(technology: NetworkType) = when (technology) {
        // These limits are compared with matcher.distanceTo() and share its units.
        NetworkType.GSM -> 25000
        NetworkType.CDMA -> 20000
        NetworkType.TDSCDMA,
        NetworkType.UMTS -> 15000
        NetworkType.LTE,
        NetworkType.NR -> 30000
        else -> 0
    }.toDouble()

    /**
     * Creates a [CellIdentifier] for given [request] from its cell id, area and network.
     */
    private fun technologyIdentifier(request: Request): CellIdentifier.CellTechnologyIdentifier {
        // Called only after findCell has checked cid, so the !! cannot throw; a missing area is
        // sent as Int.MAX_VALUE.
        return CellIdentifier.CellTechnologyIdentifier(
                request.technology,
                request.cid!!,
                request.area ?: Int.MAX_VALUE,
                request.network
        )
    }

    /**
     * Called only after findCell has checked code for null.
     */
    private fun codeIdentifier(request: Request): CellIdentifier.CodeIdentifier {
        return CellIdentifier.CodeIdentifier(
                request.technology,
                request.code!!,
                request.network
        )
    }

    /**
     * Called only after findCell has checked frequency for null.
     */
    private fun frequencyIdentifier(request: Request): CellIdentifier.FrequencyIdentifier {
        return CellIdentifier.FrequencyIdentifier(
                request.technology,
                request.frequency!!,
                request.network
        )
    }

    override fun open() {
        cache.open()
    }

    override fun close() {
        cache.close()
    }

    @SuppressLint("MissingPermission")
    fun findCell(request: Request): AbstractCell? {
        return when (request.technology) {
            NetworkType.CDMA,
            NetworkType.GSM -> {
                // The first non-null key wins, in the order cid, code, frequency; the rest are
                // ignored even if set.
                when {
                    request.cid != null -> resolveCell(request, technologyIdentifier(request))

                    request.code != null -> resolveCell(request, codeIdentifier(request))

                    request.frequency != null -> resolveCell(request, frequencyIdentifier(request))

                    else -> null
                }
            }

            NetworkType.UMTS,
            NetworkType.TDSCDMA,
            NetworkType.LTE,
            NetworkType.NR -> {
                // For these technologies only code is used; cid and frequency in the request are
                // ignored.
                if (request.code != null) {
                    resolveCell(request, codeIdentifier(request))
                } else {
                    null
                }
            }

            else -> null
        }
    }

    /**
     * Request for finding neighbouring cell.
     *
     * @param cell Model the found cell is matched against.
     * @param parent Location of this variable will be used as fallback of [userLocation] if not set.
     * @param technology Network technology of the neighbouring cell.
     * @param caughtAt Timestamp when neighboring cell information were measured.
     * @param cid Cell identity, used to find a CDMA or GSM cell.
     * @param area Area code, used together with [cid].
     * @param network Network the cell belongs to.
     * @param code Code used to find a cell.
     * @param frequency Frequency used to find a cell and to pick the best match.
     * @param userLocation Actual location while cell was caught. This location is used to find
     *                     best match among listed cells.
     */
    data class Request(
            val cell: AndroidCell,
            val parent: SavedCell?,
            val technology: NetworkType,
            val caughtAt: Long,
            val cid: Long? = null,
            val area: Int? = null,
            val network: PlmnCode? = null,
            val code: Int? = null,
            val frequency: Long? = null,
            val userLocation: GeoPoint? = null
    )

}
