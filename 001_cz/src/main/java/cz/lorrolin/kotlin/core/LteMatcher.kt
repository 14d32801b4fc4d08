/*
 * Finds a position for a live LTE cell by matching it against imported cell records and writes the
 * result back to the caught-cell store. The launched flow in locateAndSave gets a user fix or an
 * approximate position, and locate uses it to bound a search box. Three strategies then run in
 * order: same-area agreement, a database lookup by identity, and a scan of the box's rows. Results
 * are LocatorImpl values whose label is PREFIX plus the matched operator codes.
 */
package cz.lorrolin.kotlin.core

import app.geo.distanceBetween
import cz.lorrolin.kotlin.db.cell.CellDao2
import cz.lorrolin.kotlin.db.cell.CellSyncDao
import cz.lorrolin.kotlin.geo.GeoPoint
import cz.lorrolin.kotlin.geo.UserLocation
import cz.lorrolin.kotlin.location.LocationProvider
import cz.lorrolin.kotlin.location.toLocationFix
import cz.lorrolin.kotlin.model.cell.Cell
import cz.lorrolin.kotlin.model.cell.Cell2
import cz.lorrolin.kotlin.model.cell.LiveCell
import cz.lorrolin.kotlin.presentation.edit.usecase.MapInitialPosition
import cz.lorrolin.kotlin.util.toBounds
import cz.lorrolin.kotlin.util.trimCommonAffixes
import cz.lorrolin.netmonster.model.CellPosition
import cz.lorrolin.netmonster.model.NetworkType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.k0_2
import kotlinx.coroutines.l1
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class LteMatcher(
    private val importedDao: CellSyncDao,
    private val caughtDao: CellDao2,
    private val cellApproxLocation: MapInitialPosition,
    private val location: LocationProvider,
) {

    private val scope = CoroutineScope(k0_2.c() + l1.c())

    /**
     * Runs on the class's own scope, so callers get back a Job and the database writes happen
     * asynchronously; cell.id must be non-null or the coroutine throws.
     */
    fun locateAndSave(cell: LiveCell) = scope.launch {
        caughtDao.deleteById2(cell.id!!)

        // A null fix is allowed; locate then falls back to the nearest caught cell seen in the
        // request window.
        val userLocation = location.awaitLocation()?.toLocationFix()
        val now = System.currentTimeMillis()

        val position = locate(
            cell = cell,
            usersKnownLocation = userLocation,
            userBeenNearbyDate = MapInitialPosition.Request(
                minTime = now - TimeUnit.MINUTES.toMillis(5),
                cell = cell,
                time = now,
                maxTime = now,
            ),
        )

        // If no strategy matches, the stored record is not given coordinates; accuracy is always 0
        // for LocatorImpl, so 0 is stored.
        position?.let {
            caughtDao.updateGps(cell.id!!, it.latitude, it.longitude, it.accuracy.toInt(), it.label)
        }
    }

    /**
     * Tries to find position of an LTE cell by searching for a cell that
     * has the exact same physical position. Cell ids are used to match those
     * cells, so even if they are in different sites it should still return correct results.
     *
     * @return position of cell or null if it cannot be determined using this resolver
     */
    fun locate(
        cell: Cell2,
        usersKnownLocation: UserLocation?,
        userBeenNearbyDate: MapInitialPosition.Request
    ): CellPosition? {
        if (cell.networkType != NetworkType.LTE) {
            return null
        }

        val userApproxLocation = usersKnownLocation ?: cellApproxLocation.findNearestCell(userBeenNearbyDate)

        if (userApproxLocation != null) {
            // Only Cell instances supply this value, and zero or negative values count as absent.
            val ta = (cell as? Cell)?.identity?.primaryInteger?.takeIf { it > 0 }
            // For example, a value of 2 gives a box radius of (2 + 1) * 156.14 = 468.42; without
            // it the radius is 7500.
            val radius = if (ta != null) (ta + 1) * 156.14 else 7500.0
            val box = userApproxLocation.toBounds(radius)

            val cellsInNeighbourhood = importedDao.getCells(box, NetworkType.LTE, cell.plmn)

            // Strategies are tried lazily in order, the first non-null result wins
            return listOf(
                { matchSameSite(cellsInNeighbourhood, cell) },
                { matchFromDatabase(cell, ta, usersKnownLocation) },
                { matchFromList(cellsInNeighbourhood, cell, usersKnownLocation, ta) },
            ).firstNotNullOfOrNull {
                it()
            }
        }
        return null
    }

    private fun matchFromDatabase(cell: Cell2, ta: Int?, usersKnownLocation: UserLocation?): LocatorImpl? {
        val mcc = cell.primaryInteger
        val mnc = cell.secondaryInteger
        val idShort = cell.cellId
        val plmn = cell.plmn

        return if (mcc != null && mnc != null && idShort != null && plmn != null) {
            val cells = importedDao.getCellsForLocation(mcc, mnc, idShort, plmn)

            val locatedCells = cells.filter { it.operatorInfo.location != null }
            val locations = locatedCells.mapNotNull { it.operatorInfo.location }

            // Because && binds tighter than ||, this holds when both the user fix and ta are
            // known, or otherwise when exactly one located record exists.
            return if (usersKnownLocation != null && ta != null || locations.size == 1) {
                // With a fix and ta, the first located record passing isInRange wins; otherwise
                // the single location is returned.
                locations.withIndex().firstNotNullOfOrNull { (index, gps) ->
                    LocatorImpl(
                        gps.latitude,
                        gps.longitude,
                        location = locatedCells[index].operatorCode?.let { matchedOpCode -> PREFIX + matchedOpCode }
                    ).takeIf {
                        if (usersKnownLocation != null && ta != null)
                            isInRange(ta, usersKnownLocation, gps)
                        else
                            true
                    }
                }
            } else {
                null
            }
        } else {
            null
        }
    }

    private fun matchSameSite(cells: List<Cell2>, cell: Cell2): LocatorImpl? {
        // Records are grouped by area only, so this succeeds only when every located record in
        // that area shares one distinct position.
        val sameSite = cells.filter { rec ->
            rec.areaId == cell.areaId
        }

        return sameSite.mapNotNull {
            it.operatorInfo.location
        }
            .distinct()
            .takeIf { it.size == 1 }
            ?.first()
            ?.let {
                LocatorImpl(
                    it.latitude,
                    it.longitude,
                    location = sameSite
                        .mapNotNull { it.operatorCode }
                        .trimCommonAffixes()
                        .let { operators ->
                            PREFIX + operators
                        }
                )
            }
    }

    private fun matchFromList(cells: List<Cell2>, cell: Cell2, usersKnownLocation: UserLocation?, ta: Int?): LocatorImpl? {
        val rowsWithMatchingCells = cells
            .asSequence()
            .filter {
                // Unlike matchSameSite, this matches on secondaryInteger and cellId within the
                // box.
                it.secondaryInteger == cell.secondaryInteger
                        && it.cellId == cell.cellId
            }

        // Here the count is of matching rows, including rows without a location, so one located
        // row among several unlocated ones does not qualify without a fix and ta.
        return if (usersKnownLocation != null && ta != null || rowsWithMatchingCells.count() == 1) {
            rowsWithMatchingCells.firstNotNullOfOrNull { candidateCell ->
                candidateCell.operatorInfo.location?.let { gps ->
                    LocatorImpl(
                        gps.latitude,
                        gps.longitude,
                        location = candidateCell.operatorCode?.let { PREFIX + it }
                    ).takeIf {
                        if (usersKnownLocation != null && ta != null)
                            isInRange(ta, usersKnownLocation, gps)
                        else
                            true
                    }
                }
            }
        } else {
            null
        }
    }

    /**
     * Returns true if cell is in acceptable range
     */
    private fun isInRange(
        ta: Int,
        usersKnownLocation: UserLocation,
        gps: GeoPoint
    ): Boolean {
        val taAccuracy = .2
        // Two ranges are accepted, each widened by 0.2 steps; for ta = 2 they are 140.616..249.984
        // and 281.052..499.648, so a distance of 300 passes through the second.
        val radius78 = (ta - taAccuracy) * 78.12..(ta + 1 + taAccuracy) * 78.12
        val radius156 = (ta - taAccuracy) * 156.14..(ta + 1 + taAccuracy) * 156.14

        val distance = usersKnownLocation.distanceBetween(gps)

        return distance in radius78 || distance in radius156
    }

    data class LocatorImpl(
        override val latitude: Double,
        override val longitude: Double,
        val location: String?
    ) : CellPosition {

        /**
         * Never set by this class, so every position produced here reports an accuracy of 0.
         */
        override var accuracy: Double = .0

        override fun getLabel(): String? {
            return location
        }

    }

    companion object {
        /**
         * Prepended to every label the strategies build.
         */
        const val PREFIX = "\u2728\u2009"
    }

}
