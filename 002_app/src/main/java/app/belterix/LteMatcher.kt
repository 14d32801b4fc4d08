/*
 * Estimates where an LTE cell's tower stands by looking it up in an imported cell database, then
 * writes that estimate onto a caught cell record. locate clears the stored location, waits for the
 * device position and calls match. match builds a search box around that position, or around an
 * approximate one from MapInitialPosition, loads the imported cells inside it once, then tries
 * three lookups in order and keeps the first non-null result. When both timing advance and
 * position are known, a candidate is kept only if its distance fits the ring that isWithinRange
 * checks. Results come back as LocatorImpl, which locate casts back to store the coordinates and
 * label.
 */
package app.belterix

import app.cursor.boundingBox
import app.cursor.commonAffix
import app.location.LocationSource
import app.location.toLocationData
import app.nearby.MapInitialPosition
import cell.Cell
import cell.Cell3
import cell.CellIdentity2
import cell.CellInfoBase
import cell.LiveCell
import cell.db.CellDao2
import cell.db.CellSyncDao
import cz.lorrolin.netmonster.model.CellMeasure
import cz.lorrolin.netmonster.model.Technology
import geo.GeoPoint
import geo.UserLocation
import app.geo.distanceBetween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class LteMatcher(
    private val importedDao: CellSyncDao,
    private val caughtDao: CellDao2,
    private val cellApproxLocation: MapInitialPosition,
    private val location: LocationSource,
) {
    /**
     * Adapts a found position and label to CellMeasure; getValue reports accuracy, which starts at
     * 0.0 and is stored as an Int by locate.
     */
    data class LocatorImpl(
        private val lat: Double,
        private val lon: Double,
        val location: String?,
    ) : CellMeasure {
        var accuracy = 0.0
        override fun getLatitude() = lat
        override fun getLongitude() = lon
        override fun getLabel() = location
        override fun getValue() = accuracy
    }

    companion object {
        /**
         * Prepended to every label this class produces.
         */
        const val LABEL_PREFIX = "\u2728\u2009"
    }

    private fun isWithinRange(modulation: Int, pos: UserLocation, cellPos: GeoPoint): Boolean {
        // Check distance against both step sizes (78.12 m and 156.14 m), with a margin of 0.2 steps
        val start = modulation - 0.2
        // With modulation 3, start is 2.8 and end is 4.2, so a cell passes at 218.7–328.1 m or at
        // 437.2–655.8 m from the user.
        val end = modulation + 1 + 0.2
        val range1 = start * 78.12..78.12 * end
        val range2 = start * 156.14..end * 156.14
        val distance = pos distanceBetween cellPos
        return distance in range1 || distance in range2
    }

    /**
     * Cells must match plmn, area and cid. A result comes back only when all located matches share
     * exactly one distinct position, so no position or conflicting positions give null. The label
     * is the prefix plus the commonAffix of the matches' labels.
     */
    private fun <T> matchUniqueLocation(study: List<CellInfoBase>, cell: T): LocatorImpl? where T : Cell3, T : CellIdentity2 {
        val s = study.filter { it.plmn == cell.plmn && it.area == cell.area && it.cid == cell.cid }
        s.mapNotNull { it.positions.getLocationData() }.distinct().singleOrNull()?.let { pos ->
            return LocatorImpl(
                pos.latitude,
                pos.longitude,
                LABEL_PREFIX + s.mapNotNull { it.positions.getLabel() }.commonAffix()
            )
        }
        return null
    }

    /**
     * Queries the imported DAO by area, code, frequency and plmn, and gives null if any of them is
     * null. With both position and timing advance known, it returns the first located row inside
     * the ring, because a rejected row yields null and the search moves on. Otherwise it answers
     * only when exactly one row has a location.
     */
    private fun <T> matchFromDao(cell: T, modulation: Int?, pos: UserLocation?): LocatorImpl? where T : Cell3, T : CellIdentity2 =
        cell.plmn?.let { plmn ->
            cell.area?.let { cellOpSys ->
                cell.code?.let { opSpecCellId ->
                    cell.frequency?.let { freq ->
                        val all = importedDao.findCells(cellOpSys, opSpecCellId, freq, plmn)
                        val ll = all.mapNotNull { it.positions.getLocationData() }
                        if ((pos == null || modulation == null).not() || ll.size == 1) {
                            all.mapNotNull { r -> r.positions.getLocationData()?.let { it to r } }.firstNotNullOfOrNull { (cellPos, row) ->
                                LocatorImpl(
                                    cellPos.latitude,
                                    cellPos.longitude,
                                    row.positions.getLabel()?.let { LABEL_PREFIX + it }
                                ).let {
                                    if (pos != null && modulation != null &&
                                        !isWithinRange(modulation, pos, cellPos)) null else it
                                }
                            }
                        } else null
                    }
                }
            }
        }

    private fun <T> matchInCachedList(
        cached: List<CellInfoBase>,
        cell: T,
        pos: UserLocation?,
        modulation: Int?
    ): LocatorImpl? where T : Cell3, T : CellIdentity2 = cached.filter {
        // Matches on area and cid only, since the cached list was queried with the cell's plmn.
        // Here the single-match shortcut counts matched cells, including ones without location
        // data.
        it.area == cell.area && it.cid == cell.cid
    }.let { matchedCells ->
        // Don't make guesses from locations if the current position is unavailable
        if ((pos == null || modulation == null).not() || matchedCells.size == 1) {
            matchedCells.firstNotNullOfOrNull { s ->
                s.positions.getLocationData()?.let { cellPos ->
                    LocatorImpl(
                        cellPos.latitude,
                        cellPos.longitude,
                        s.positions.getLabel()?.let { LABEL_PREFIX + it }
                    ).let {
                        if (pos != null && modulation != null && !isWithinRange(
                                modulation,
                                pos,
                                cellPos
                            )
                        ) null else it
                    }
                }
            }
        } else null
    }

    /**
     * Non-LTE cells give null. Timing advance is used only if the cell is a Cell with a value
     * above zero; otherwise it stays null and distance checks are skipped. With no position from
     * either source the result is null.
     */
    fun <T> match(
        cell: T,
        pos: UserLocation?,
        request: MapInitialPosition.Request
    ): CellMeasure? where T : Cell3, T : CellIdentity2 =
        if (cell.technology == Technology.LTE) {
            // Find approximate location of the cell tower
            // Start with the location we have, then fall back to the approximate one
            (cell as? Cell)?.signal?.timingAdvance?.takeIf { it > 0 }.let { modulation ->
                (pos ?: cellApproxLocation.findPosition(request))?.let { approx ->
                    val bbox = approx.boundingBox(modulation?.let { (it + 1) * 156.14 } ?: 7500.0)
                    // The box is (TA + 1) × 156.14 m, for example 624.56 m for TA 3, or 7500 m
                    // without TA. This one query feeds the first and third lookups. The lambdas
                    // run lazily, so the later lookups, including the DAO query, are skipped once
                    // one succeeds.
                    val cached = importedDao.getCellsInBounds(bbox, Technology.LTE, cell.plmn)
                    listOf(
                        { matchUniqueLocation(cached, cell) },
                        { matchFromDao(cell, modulation, pos) },
                        { matchInCachedList(cached, cell, pos, modulation) }
                    ).firstNotNullOfOrNull { it.invoke() }
                }
            }
        } else null

    /**
     * SupervisorJob keeps one failed locate from cancelling the other running lookups.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    fun locate(cell: LiveCell) = scope.launch {
        // The old location is cleared first, so it stays empty when no match is found; a cell the
        // scan did not store (no id) has no location to clear or fill.
        val id = cell.id ?: return@launch
        caughtDao.updateLocation(id, null, null, null, null)
        val loc = location.awaitLocation()?.toLocationData()
        // The request covers the five minutes up to now.
        val now = System.currentTimeMillis()
        match(
            cell, loc,
            MapInitialPosition.Request(
                now - TimeUnit.MINUTES.toMillis(5),
                now,
                now,
                cell
            )
        )?.also {
            // match only ever builds LocatorImpl, so this cast holds.
            val locator = it as LocatorImpl
            caughtDao.updateLocation(
                id,
                locator.latitude,
                locator.longitude,
                locator.accuracy.toInt(),
                locator.location
            )
        }
    }
}
