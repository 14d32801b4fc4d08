package app.cell.db

import android.annotation.SuppressLint
import android.os.Build
import app.location.LocationSource
import app.location.toLocationData
import app.cursor.fromLocation
import app.ui.settings.AppPreferences
import app.belterix.BelteRixManager
import cell.AndroidCell
import cell.CellInfoBase
import cell.ImportCell
import cell.SavedCell
import cell.db.CellDao2
import cell.db.CellSyncDao
import cell.lookup.DbCellResult
import cell.matcher.BandCellMatcher
import cell.matcher.DistanceCellMatcher
import cell.matcher.PairedCellMatcher
import cell2.toSavedCell
import cell2.isSameIdentity
import cell2.matches
import cell2.toMatchRequest
import cellcache.CellFinder
import cz.lorrolin.netmonster.model.CellRole
import cz.lorrolin.netmonster.model.Sibling
import cz.lorrolin.netmonster.model.Technology
import geo.GeoPoint

/**
 * Holds and manages operations on databases.
 * The operations are not commited to the database right away, but are rather stored
 * and can then be committed together.
 * @property caught Cells cathed by the user
 * @property imported Cells imported by the user
 * @property neighbour Cell finder for neighbours.
 * @property alarmManager Alarm manager for the database
 */
class CellDatabaseManager(
    private val caught: CellDao2,
    private val imported: CellSyncDao,
    private val location: LocationSource,
    private val neighbour: CellFinder,
    private val alarmManager: BelteRixManager,
) : CellTransaction {
    /**
     * Operations that have been done so far.
     */
    private val operations = mutableListOf<Operation>()

    /**
     * Types of operations that the database manager knows about.
     */
    sealed class Operation {
        /**
         * A cell has been resolved as a native cell.
         * @property request The original request that was used to resolve the cell
         * @property toSave The model that will be saved
         */
        data class Save(val request: AndroidCell, val toSave: SavedCell?) : Operation()

        /**
         * A cell has been looked up among the neighbours.
         * @property request The original cell
         * @property response The neighbour
         */
        data class Replicate(val request: AndroidCell, val response: CellInfoBase?) : Operation()

        /**
         * The cell has been resolved by copying a previously resolved cell.
         * @property request The cell that is being resolved
         * @property model The previous native resolution
         */
        data class Copy(val request: AndroidCell, val model: SavedCell) : Operation()
    }

    /**
     * Only the neighbour finder is reset. Queued operations stay until commit() clears them.
     */
    override fun reset() {
        neighbour.clear()
    }

    /**
     * Resolves a cell and queues the result for commit(). Both stores are searched before the
     * queue is checked, even when a queued model ends up being reused.
     */
    @SuppressLint("MissingPermission")
    override fun resolveCell(cell: AndroidCell, caughtAt: Long): SavedCell? {
        val point = location.currentLocation()?.fromLocation()
        val caught = findExistingModel(cell)
        val imported = findCandidate(point, cell)

        // Check if the cell has been saved before
        val preResolved = findSavedModel(cell)
        // A model already queued in this batch for the same cell is reused. The Copy is mapped
        // through the merged results in commit().
        if (preResolved != null) {
            operations.add(Operation.Copy(cell, preResolved))
            return preResolved
        }

        // Update or save the cell - this should only happen for native technologies
        val cellData =
            if (cell.cid == null || (cell.plmn == null && cell.technology != Technology.CDMA))
                // Without a cid, or without a plmn on any technology but CDMA, nothing is saved. A
                // Save holding null is still queued.
                null
            else if (caught == null)
                // This is a first sighting. The imported candidate may be null here.
                cell.toSavedCell(imported, caughtAt)
            else
                mergeModel(cell, caught, imported, caughtAt)

        // Add an alarm for a new cell
        if (caught == null && imported == null && cellData != null) {
            // The alarm fires only for a cell that neither store knows and that will be saved.
            alarmManager.addNewCell(cell)
        }

        // This is queued even when cellData is null, so commit() reports this request too.
        operations.add(Operation.Save(cell, cellData))
        return cellData
    }

    /**
     * Queues a neighbour lookup for the cell. When the setting is on, GSM cells with a cid are
     * resolved as native cells instead.
     */
    @SuppressLint("MissingPermission")
    override fun replicateCell(saved: SavedCell?, cell: AndroidCell, caughtAt: Long) {
        // Resolve GSM cells directly when the setting is on
        if (
            cell.technology == Technology.GSM &&
            AppPreferences.isGsmCells() &&
            cell.cid != null
        ) {
            // resolveCell queues its own operation, so no Replicate is added for this cell.
            resolveCell(cell, caughtAt)
            return
        }

        // Look up the neighbour
        val neighbour = this.neighbour.locate(
            CellFinder.Request(
                cell = cell,
                parent = saved,
                technology = cell.technology,
                caughtAt = caughtAt,
                cid = cell.cid,
                area = cell.area,
                network = cell.plmn,
                code = cell.code,
                frequency = cell.frequency,
                userLocation = location.currentLocation()?.toLocationData()
            )
        )
        // This is queued even when no neighbour was found; the result then carries null.
        operations.add(Operation.Replicate(cell, neighbour))
    }

    override fun commit(): List<DbCellResult> {
        // Merge, mapping and clearing all run under a lock on the list itself.
        return synchronized(operations) {
            // Merge all of the cells to be saved
            val saved = operations
                .filterIsInstance<Operation.Save>()
                .mapNotNull { it.toSave }
            // All queued models are merged in one call. The result is indexed by the queued model.
            val cells = caught.insertOrUpdate(saved)

            // Map all of the results back
            val mapped = operations
                .map { operation ->
                    when (operation) {
                        is Operation.Save -> DbCellResult(
                            operation.request,
                            operation.toSave?.let { cells[it] } ?: operation.toSave,
                        )

                        is Operation.Replicate -> DbCellResult(
                            request = operation.request,
                            result = operation.response,
                        )

                        is Operation.Copy -> DbCellResult(
                            operation.request,
                            cells[operation.model]
                        )
                    }
                }
                // Add network types for primary cells
                .map { result ->
                    if (result.result is SavedCell && result.request.connection is CellRole.Primary) {
                        // Only primary-connection results that resolved to a SavedCell get sibling
                        // network types.
                        result.copy(siblings = buildNetworkTypes(result.result))
                    } else {
                        result
                    }
                }

            // Clear all the entries
            operations.clear()

            // One result per queued operation, in queue order.
            mapped
        }
    }

    /**
     * Only the neighbour finder is notified.
     */
    override fun edit() {
        neighbour.edit()
    }

    /**
     * Find appropriate near-match for a cell.
     */
    private fun findCandidate(point: GeoPoint?, cell: AndroidCell): ImportCell? {
        // Find available candidates
        val distance = DistanceCellMatcher<CellInfoBase>(cell, point, cell.frequency)
        // findCell sees each candidate. Exact matches are returned directly, and near-misses are
        // offered to these matchers. The final pick goes exact match, then nearest within range,
        // then paired, then band. In strict mode, a pick must also match the cell. Without a
        // match request, all four are null.
        val pair = PairedCellMatcher<CellInfoBase>(cell)
        val band = BandCellMatcher<CellInfoBase>(cell)
        // Filter against the database
        val filter = cell.toMatchRequest()?.let { request ->
            imported.findFirst(request) { candidate -> filterCandidate(cell, distance, pair, band, candidate) }
        }

        // Discard matches that are too far from us
        distance.clearIfTooFar()

        // Choose final candidate
        return listOf(
            filter,
            distance.best as ImportCell?,
            // Paired cell is next most accurate
            pair.best as ImportCell?,
            // Then only band of the cell as the best effort
            band.best as ImportCell?,
        )
            .firstOrNull { match ->
                if (AppPreferences.isStrictMode()) cell matches match else match != null
            }
    }

    /**
     * Find a saved model for the selected cell, if there is one.
     */
    private fun findSavedModel(cell: AndroidCell): SavedCell? {
        // Only this batch's queued Saves are searched. The first one wins when the cid and
        // formatted plmn are equal, and two null plmns count as equal.
        val saved = operations
            .filterIsInstance<Operation.Save>()
            .firstOrNull {
                it.request.cid == cell.cid &&
                        it.request.plmn?.toPlmn(":") == cell.plmn?.toPlmn(":")
            }
        // This is null both when nothing matched and when the matching Save held no model.
        return saved?.toSave
    }

    /**
     * Find a saved candidate for the selected cell, if there is one.
     */
    private fun findExistingModel(cell: AndroidCell): SavedCell? {
        // Fallbacks used when no stored model has the same identity.
        val paired = PairedCellMatcher<CellInfoBase>(cell)
        val band = BandCellMatcher<CellInfoBase>(cell)
        // Filter against the database
        val filter = cell.toMatchRequest()?.let { request ->
            caught.findFirst(request) { candidate -> filterModel(cell, paired, band, candidate) }
        }
        // Exact identity comes first, then the paired match, then the band match.
        return filter ?: (paired.best as SavedCell?) ?: (band.best as SavedCell?)
    }

    /**
     * Find available networks at a cell location.
     */
    private fun buildNetworkTypes(cell: SavedCell): Sibling {
        val cellSite = cell.cellSite
        val clusterId = cell.plmn
        if (cellSite == null || clusterId == null) {
            // Without a site or a location, there is nothing to look up.
            return Sibling()
        } else {
            val imported = this.imported.getTechnologiesAt(clusterId, cellSite.latitude, cellSite.longitude)
            val saved = caught.getTechnologiesAt(clusterId, cellSite.latitude, cellSite.longitude)

            // Calculate network types for the site
            val technologies = Sibling().apply {
                imported.forEach(this::enableTechnology)
                saved.forEach(this::enableTechnology)
                // The cell's own technology is cleared last, so it stays off even if either store
                // listed it here.
                disableTechnology(cell.technology)
            }
            return technologies
        }
    }

    /**
     * Merge all data about a cell together
     * @param cell The base call information
     * @param model The cell stored in the main database
     * @param candidate The database estimate of the cell
     * @param caughtAt The date when the cell was caught
     */
    private fun mergeModel(
        cell: AndroidCell,
        model: SavedCell,
        candidate: ImportCell?,
        caughtAt: Long,
    ): SavedCell {
        // lastCaught always advances, even when nothing else changes.
        var data = model.copy(lastCaught = caughtAt)

        // Missing parts can be just copied
        if (cell.code != null && model.code == null)
            data = data.copy(code = cell.code)
        if (cell.area != null && model.area == null)
            data = data.copy(area = cell.area)
        if (cell.frequency != null && model.frequency == null)
            data = data.copy(frequency = cell.frequency)
        if (candidate == null) {
            // Without a candidate, only empty fields are filled.
            return data
        }

        // The cid and area come from the candidate only when the live cell agrees with it and the
        // model does not. The checks compare against model, so they can override the fills above.
        if (model.cid != candidate.cid && cell.cid == candidate.cid) {
            data = data.copy(cid = candidate.cid)
        }
        if (model.area != candidate.area && cell.area == candidate.area) {
            data = data.copy(area = candidate.area)
        }
        // Only enable special Google data analysis on Google devices
        val isGooglePixel = Build.MANUFACTURER.equals("google", ignoreCase = true)
        /*
         * Take the candidate's code when the cell agrees with it.
         * Otherwise, on Google devices, take a positive code of a GSM or LTE cell.
         */
        if (model.code != candidate.code && cell.code == candidate.code && cell.code != null) {
            data = data.copy(code = candidate.code)
        } else if (
            isGooglePixel &&
            model.code != cell.code &&
            cell.code != null &&
            cell.code > 0 &&
            (cell.technology == Technology.GSM || cell.technology == Technology.LTE)
        ) {
            // For example, with model code 5 and cell code 7 the candidate disagreeing, a GSM or
            // LTE cell on a Google device gives 7. A zero, negative or null code is never taken
            // here.
            data = data.copy(code = cell.code)
        }
        /*
         * On Google devices take the candidate's frequency when the cell agrees with it.
         * Otherwise take the cell's frequency when it differs.
         */
        if (
            isGooglePixel &&
            model.frequency != candidate.frequency &&
            cell.frequency == candidate.frequency &&
            cell.frequency != null
        ) {
            // For example, with model 1 and cell and candidate 2, both branches store 2. Only on
            // other devices does a cell value of 3 that the candidate does not share replace the
            // model's 1 too; here the second branch does it everywhere.
            data = data.copy(frequency = candidate.frequency)
        } else if (model.frequency != cell.frequency && cell.frequency != null) {
            data = data.copy(frequency = cell.frequency)
        }

        return data
    }

    /**
     * Filters applied to database candidates.
     */
    companion object {
        /**
         * Filter the candidate against the current database.
         */
        fun filterCandidate(
            request: AndroidCell,
            distance: DistanceCellMatcher<CellInfoBase>,
            paired: PairedCellMatcher<CellInfoBase>,
            band: BandCellMatcher<CellInfoBase>,
            candidate: ImportCell
        ): Boolean = checkCandidate(request, distance, paired, band, candidate)

        /**
         * Filter the saved model against the current database.
         */
        fun filterModel(
            request: AndroidCell,
            paired: PairedCellMatcher<CellInfoBase>,
            band: BandCellMatcher<CellInfoBase>,
            candidate: SavedCell
        ): Boolean = checkModel(request, paired, band, candidate)

        /**
         * Check if the cell is an exact match for a candidate.
         */
        fun checkCandidate(
            request: AndroidCell,
            distance: DistanceCellMatcher<CellInfoBase>,
            paired: PairedCellMatcher<CellInfoBase>,
            band: BandCellMatcher<CellInfoBase>,
            candidate: ImportCell,
        ): Boolean {
            // An exact match ends the check. Any other candidate is offered to every matcher and
            // rejected as exact.
            return when {
                // If the candidate matches, just return it!
                request matches candidate -> true
                // Otherwise maybe it will be used as a more approximate match
                else -> {
                    distance.offer(candidate)
                    paired.offer(candidate)
                    band.offer(candidate)
                    false
                }
            }
        }

        /**
         * Check if the request is an exact match for a candidate.
         */
        fun checkModel(
            request: AndroidCell,
            paired: PairedCellMatcher<CellInfoBase>,
            band: BandCellMatcher<CellInfoBase>,
            candidate: SavedCell
        ): Boolean {
            // Models marked for deletion are neither matched nor offered as fallbacks.
            return when {
                // Ignore cells that will be deleted
                candidate.toBeDeleted -> false
                // If the model matches, just return it!
                request isSameIdentity candidate -> true
                // Otherwise maybe it will be used as a more approximate match
                else -> {
                    paired.offer(candidate)
                    band.offer(candidate)
                    false
                }
            }
        }
    }
}
