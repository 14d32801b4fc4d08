package cz.lorrolin.kotlin.db.manager

import android.annotation.SuppressLint
import android.os.Build
import milazo.isSameCell
import milazo.matchesCell
import milazo.toCellResult
import milazo.toMatchRequest
import app.request.DbCellResult
import cz.lorrolin.kotlin.core.BelteRixManager
import cz.lorrolin.kotlin.db.cell.CellDao2
import cz.lorrolin.kotlin.db.cell.CellSyncDao
import cz.lorrolin.kotlin.db.manager.matcher.CellMatcher2
import cz.lorrolin.kotlin.db.manager.matcher.LocationMatcher
import cz.lorrolin.kotlin.db.manager.matcher.SameCellMatcher
import cz.lorrolin.kotlin.db.manager.merge.NeighbourCellManager
import cz.lorrolin.kotlin.geo.GeoPoint
import cz.lorrolin.kotlin.location.LocationProvider
import cz.lorrolin.kotlin.location.toLocationFix
import cz.lorrolin.kotlin.model.cell.AbstractCell
import cz.lorrolin.kotlin.model.cell.AndroidCell
import cz.lorrolin.kotlin.model.cell.ImportCell
import cz.lorrolin.kotlin.model.cell.SavedCell
import cz.lorrolin.kotlin.util.fromLocation
import cz.lorrolin.netmonster.model.CellType
import cz.lorrolin.netmonster.model.NetworkType
import cz.lorrolin.netmonster.model.Sibling
import cz.lorrolin.netmonster.utils.AppPreferences

internal class CellDatabaseManagerImpl(
    private val caught: CellDao2,
    private val imported: CellSyncDao,
    private val location: LocationProvider,
    private val neighbour: NeighbourCellManager,
    private val alarmManager: BelteRixManager,
) : CellManager {

    /**
     * Operations done on cells since the last [getMeasurements] call.
     * Actual saving/matching is delayed until then.
     *
     * [getMeasurements] synchronizes on this list before it reads and clears it.
     */
    private val pendingActions = mutableListOf<CellAction>()


    /**
     * Tries to find PLMN, CID, ... on location basis. This means we may receive correct PLMN (and others)
     * even if cell does not broadcast it or fails to send us these details.
     *
     * @param location Location in which cell was found
     * @param original Cell loaded from Android telephony API
     */
    private fun matchCell(location: GeoPoint?, original: AndroidCell): ImportCell? {
        // Matchers
        val locationMatcher = LocationMatcher(
            android = original,
            location = location,
            radiusM = original.band?.value
        )
        val sameCellMatcher = SameCellMatcher(
            android = original,
        )
        val psc3g2gMatcher = CellMatcher2(
            android = original
        )

        // Try to load correct (i.e. the one that android telephony returned is saved)
        val request = original.toMatchRequest()
        val bestMatch = if (request == null) {
            null
        } else {
            // An exact match ends the search and is never offered to the matchers. Every other
            // candidate is offered to all three as a fallback.
            imported.findFirst(request) { candidate ->
                if (original.isSameCell(candidate)) {
                    true
                } else {
                    locationMatcher.offer(candidate)
                    sameCellMatcher.offer(candidate)
                    psc3g2gMatcher.offer(candidate)
                    false
                }
            }
        }

        locationMatcher.clearIfFar()

        // Priority order: exact match, then location, then same cell, then CellMatcher2. In strict
        // mode a fallback is taken only if it passes isSameCell. Otherwise the first non-null one
        // wins.
        return listOf(
            bestMatch,
            locationMatcher.best,
            sameCellMatcher.best,
            psc3g2gMatcher.best,
        ).firstOrNull { candidate ->
            if (AppPreferences.isStrictMode) {
                original.isSameCell(candidate)
            } else {
                candidate != null
            }
        }
    }

    /**
     * Returns cell already enqueued for saving which has the same CID and PLMN as [original]
     *
     * @param original Cell loaded from Android telephony API
     */
    private fun findSavedCell(original: AndroidCell): SavedCell? {
        // PLMNs are compared in their formatted form, so two cells that both lack a PLMN count as
        // equal. If the first matching Save holds a null model, null is returned even when a later
        // Save holds one.
        return pendingActions.filterIsInstance<CellAction.Save>().firstOrNull {
            it.request.cidValue == original.cidValue
                    && it.request.plmn?.formatPlmnDefault() == original.plmn?.formatPlmnDefault()
        }?.toSave
    }

    /**
     * Loads cell from caught database and if no such cell exists tries to match it.
     */
    private fun lookupCell(
        original: AndroidCell,
    ): SavedCell? {
        val bestCell = SameCellMatcher(original)
        val bestCell2 = CellMatcher2(original)

        val filter = original.toMatchRequest()
        if (filter != null) {
            // An exact hit in the caught database beats both fallback matchers.
            val cachedCell = caught.findFirst(filter) { candidate ->
                if (original.matchesCell(candidate)) {
                    true
                } else {
                    bestCell.offer(candidate)
                    bestCell2.offer(candidate)
                    false
                }
            }

            if (cachedCell != null) {
                return cachedCell
            }
        }

        // Reached when there is no exact hit or no match request. SameCellMatcher takes precedence
        // over CellMatcher2.
        return bestCell.best ?: bestCell2.best
    }

    /**
     * Returns network types of cells near [cell] from both databases except the cell's own technology
     */
    private fun buildNetworkSet(cell: SavedCell): Sibling {
        val loc = cell.location
        val set = Sibling()
        // Without a location or PLMN, an empty Sibling is returned.
        if (loc != null && cell.plmn != null) {
            val networks = ArrayList<NetworkType>(
                imported.getCellsNear(cell.plmn, loc.latitude, loc.longitude)
            )
            networks.addAll(caught.getCellsNear(cell.plmn, loc.latitude, loc.longitude))

            networks.forEach {
                set.enableTechnology(it)
            }

            // This is cleared after all types are enabled, so the cell's own technology never
            // shows up even if nearby cells share it.
            set.clearTechnology(cell.technology)
        }
        return set
    }

    /**
     * Merges original cell loaded from Android API (most accurate data) + cached data (cell could be
     * sent without PLMN, eNB or such) + imported one and merges
     * them together to have the best dataset possible
     *
     * @param original Cell loaded from Android telephony API
     * @param alsoMatch Cell matched in [imported] database used to fill gaps, if any
     */
    private fun mergeCell(
        original: AndroidCell,
        saved: SavedCell,
        alsoMatch: ImportCell?,
        lastSeen: Long
    ): SavedCell {
        var merged = saved
        merged = merged.copy(
            lastCaught = lastSeen
        )

        // These only fill gaps. Non-null saved values are kept here, though the imported-cell
        // block below may still overwrite them.
        if (original.codeAlt != null && saved.code == null) {
            merged = merged.copy(code = original.codeAlt)
        }

        if (original.areaOverride != null && saved.area == null) {
            merged = merged.copy(area = original.areaOverride)
        }

        // Saved cell has no cell id yet, fill it from the original's band
        if (original.longIdentity != null && saved.cellId == null) {
            merged = merged.copy(cellId = original.band?.value)
        }


        // Take more data from the matched imported cell
        if (alsoMatch != null) {
            // The saved value is replaced only when the Android and imported values agree with
            // each other but not with the saved one.
            if (saved.cidValue != alsoMatch.cidValue && original.cidValue == alsoMatch.cidValue) {
                merged = merged.copy(
                    cidValue = alsoMatch.cidValue
                )
            }

            if (saved.area != alsoMatch.area && original.areaOverride == alsoMatch.area && original.areaOverride != null) {
                merged = merged.copy(
                    area = alsoMatch.area
                )
            }


            // The non-null check stops null == null from counting as agreement. This rule takes
            // precedence over googleBug because of the else-if.
            val mncSymmetricDif = saved.code != alsoMatch.code && original.codeAlt == alsoMatch.code && original.codeAlt != null
            val googleBug = ("google").equals(Build.MANUFACTURER, ignoreCase = true) && saved.code != original.codeAlt && original.codeAlt != null
                    && original.codeAlt!! > 0 && (original.technology == NetworkType.GSM || original.technology == NetworkType.LTE)

            if (mncSymmetricDif) {
                merged = merged.copy(
                    code = alsoMatch.code
                )
            } else if (googleBug) {
                merged = merged.copy(
                    code = original.codeAlt
                )
            }

            // On Google devices the imported cellId is taken when it equals longIdentity.
            // Elsewhere, any non-null longIdentity that differs from the saved one overwrites it.
            // Both cases run only when an imported match exists.
            if (("google").equals(Build.MANUFACTURER, ignoreCase = true) &&
                saved.cellId != alsoMatch.cellId && original.longIdentity == alsoMatch.cellId && original.longIdentity != null
            ) {
                merged = merged.copy(
                    cellId = alsoMatch.cellId
                )
            } else if (saved.cellId != original.longIdentity && original.longIdentity != null) {
                merged = merged.copy(
                    cellId = original.longIdentity
                )
            }
        }

        return merged
    }

    @SuppressLint("MissingPermission")
    override fun saveCell(saved: SavedCell?, cell: AndroidCell, now: Long) {
        // GSM cells with a CID go through full lookup and matching when the preference is on. The
        // returned model is not used here.
        if (cell.technology == NetworkType.GSM && AppPreferences.isGsmCells && cell.cidValue != null) {
            loadCell(cell, now)
        } else {
            val loc = location.lastLocation

            // This path does no database matching. The neighbour resolver gets the raw last
            // location fix instead.
            val cellToSave = neighbour.resolve(
                NeighbourCellManager.CellInfo2(
                    lastCell = cell,
                    savedCell = saved,
                    type = cell.technology,
                    lastSeen = now,
                    cid = cell.cidValue,
                    area = cell.areaOverride,
                    plmn = cell.plmn,
                    code = cell.codeAlt,
                    cellId = cell.band?.value,
                    location = loc?.toLocationFix()
                )
            )

            // Add to pending actions
            pendingActions.add(CellAction.Replicate(cell, cellToSave))
        }
    }

    @SuppressLint("MissingPermission")
    override fun loadCell(cell: AndroidCell, now: Long): SavedCell? {
        val loc = location.lastLocation?.fromLocation()
        val savedCell = lookupCell(cell)
        val match = matchCell(loc, cell)

        val enqueuedCell = findSavedCell(cell)
        // A second report with the same CID and PLMN before getMeasurements adds a Copy instead of
        // another Save. Both requests then point at one model, and the alarm below fires at most
        // once for them.
        if (enqueuedCell != null) {
            // Cell is already enqueued for saving, reference it instead
            pendingActions += CellAction.Copy(cell, enqueuedCell)
            return enqueuedCell
        }

        // A CID is always required, and a PLMN is too except for CDMA. An LTE cell with no PLMN
        // gives null here, yet it is still queued below as a Save with a null model.
        val finalModel = if (cell.cidValue == null || (cell.plmn != null || cell.technology == NetworkType.CDMA).not()) {
            // We do not want to process this api as it has no PLMN or CID
            null
        } else if (savedCell == null) {
            cell.toCellResult(match, now)
        } else {
            mergeCell(cell, savedCell, match, now)
        }

        // Notify user about a cell found in neither database
        if (savedCell == null && match == null && finalModel != null) {
            alarmManager.onNewCell(cell)
        }

        // Add to pending actions
        pendingActions += CellAction.Save(cell, finalModel)
        return finalModel
    }

    override fun open() {
        neighbour.open()
    }

    override fun close() {
        neighbour.close()
    }

    override fun getMeasurements(): List<DbCellResult> {
        val newResults = mutableListOf<DbCellResult>()

        synchronized(pendingActions) {
            // Prebuild a map of cells to be saved
            val resultMap = caught.mapByCell(pendingActions.filterIsInstance<CellAction.Save>().mapNotNull { act ->
                act.toSave
            })

            // map keeps the order of pendingActions, so results come back in call order.
            val toCreate = pendingActions.map {
                when (it) {
                    /**
                     * Create a new entry OR replace with existing one
                     */
                    is CellAction.Save -> {
                        // There may be entry for the same cell in db, replace it with existing one
                        val toSaveModel = it.toSave?.let { saved ->
                            resultMap[saved] ?: saved
                        }

                        DbCellResult(
                            requestCell = it.request,
                            resultCell = toSaveModel
                        )
                    }
                    /**
                     * Copies generated model to an entry
                     */
                    is CellAction.Copy -> DbCellResult(
                        requestCell = it.request,
                        resultCell = resultMap[it.model] ?: it.model
                    )
                    /**
                     * Maps resolved model to entry
                     */
                    is CellAction.Replicate -> DbCellResult(
                        requestCell = it.request,
                        resultCell = it.response
                    )
                }
            }

            // For primary cells look for other networks nearby in database
            newResults += toCreate.map {
                val cell = it.resultCell
                // Only primary connections with a SavedCell result get siblings. Replicate
                // responses that are some other AbstractCell are passed through unchanged.
                if (cell is SavedCell && it.requestCell.connectionOverride is CellType.Primary) {
                    it.copy(
                        siblings = buildNetworkSet(cell)
                    )
                } else {
                    it
                }
            }

            // Clear all pending tasks
            pendingActions.clear()
        }

        return newResults
    }

    /**
     * An operation on [SavedCell]
     */
    private sealed class CellAction {

        /**
         * toSave is null when the cell failed the CID/PLMN check. It is still recorded so the
         * request appears in the results.
         */
        data class Save(
            val request: AndroidCell,
            val toSave: SavedCell?
        ) : CellAction()

        /**
         * The resolver's output is used as the result with no database remapping.
         */
        data class Replicate(
            val request: AndroidCell,
            val response: AbstractCell?
        ) : CellAction()

        /**
         * model is the SavedCell of an earlier Save in the same batch.
         */
        data class Copy(
            val request: AndroidCell,
            val model: SavedCell
        ) : CellAction()

    }
}
