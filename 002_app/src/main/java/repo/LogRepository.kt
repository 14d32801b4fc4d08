/*
 * Builds SQL selection strings for saved cells from QueryBuilder pieces and runs them through
 * CaughtCellDao. The companion filters are built once, and queryCells starts from one of them
 * according to FilterOption. It then narrows the selection by technology and network, filling a
 * single argument list in order. The rest passes DAO flows through, or writes single-row location
 * updates keyed by cell id. currentBand is a shared StateFlow seeded from savedBand.
 */
package repo

import android.content.ContentValues
import android.database.Cursor
import app.model.Plmn
import app.ui.settings.savedBand
import cz.lorrolin.netmonster.model.BandInLocation
import cz.lorrolin.netmonster.model.FilterTechnology
import cell.SavedCell
import cell.db.CaughtCellDao
import cz.lorrolin.netmonster.utils.FilterOption
import export.model.DbNetwork
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import cz.lorrolin.kotlin.util.log.debug
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import plmn.KnownPlmns

class LogRepository(val dao : CaughtCellDao) : QueryBuilder {

    val currentBand = MutableStateFlow(savedBand)

    fun setCurrentBand(bandInLocation: BandInLocation) {
        // StateFlow already ignores an equal value, so this check only skips the write.
        if (currentBand.value != bandInLocation) {
            currentBand.value = bandInLocation
        }
    }


    /**
     * Zeroed coordinates fail locationFilter's non-zero test, so the cell drops out of the KNOWN
     * view. The `!!` throws for a cell without an id, and the result is true only when exactly one
     * row changed.
     */
    fun resetLocation(cell: SavedCell): Boolean {
        val contentValues = ContentValues()
        contentValues.put("latitude", 0)
        contentValues.put("longitude", 0)
        contentValues.put("accuracy", 0)
        contentValues.put("location", "")

        return dao.updateBatch(mapOf(cell.id!! to contentValues)) == 1
    }

    fun logDeletedCount() {
        "Deleted ${dao.deleteMarked()} cells".debug(this)
    }

    fun queryCells(
        filterOption: FilterOption,
        technologies: List<FilterTechnology> = emptyList(),
        networks: List<Plmn> = emptyList(),
        limit: Int,
        offset: Int
    ): List<SavedCell> {
        val baseSelection = when (filterOption) {
            FilterOption.ALL -> deletedFilter
            FilterOption.KNOWN -> locationFilter
            FilterOption.CONFLICTED -> importedFilter
        }

        // Both builders append to this same list, so placeholders and arguments stay in matching
        // order.
        val args = mutableListOf<String>()
        val selection = buildNetworkSelection(
            buildTechnologySelection(
                baseSelection,
                technologies,
                args
            ),
            networks,
            args
        )
        // Paging is appended to the sort order. For example, limit 50 and offset 100 return rows
        // 101 to 150, newest first, with _id breaking ties so that pages do not overlap.
        return dao.queryCells(
            selection = selection,
            selectionArgs = args.toTypedArray(),
            sortOrder = "date DESC, _id DESC LIMIT $limit OFFSET $offset"
        )
    }

    fun observeCellGroups(): Flow<List<DbNetwork>> {
        return dao.observePlmnCounts()
    }

    fun observeNetworks(): Flow<List<Plmn>> {
        return dao.observePlmns()
    }

    fun observeCellCursor(): Flow<Cursor?> {
        return dao.observeCursor(
            allFilter,
            null,
            "date DESC, _id DESC"
        )
    }

    /**
     * The onStart emission makes the first value come from an immediate check, and each later
     * change re-runs hasFilteredCells.
     */
    fun observeHasCells(): Flow<Boolean> = dao.observeChanges().onStart { emit(Unit) }.map { dao.hasFilteredCells() }

    fun isDatabaseEmpty(): Boolean = dao.queryCells(sortOrder = "_id LIMIT 1").isEmpty()

    fun existsById(id: Long): Boolean = dao.markForDeletion(id)

    fun deleteCell(id: Long): Boolean = dao.unmarkForDeletion(id)

    fun deleteAll() = dao.deleteAll()

    companion object {

        // Matches rows not marked for deletion, where to_delete is null or 0.
        private val deletedFilter = QueryBuilder.or(QueryBuilder.isNull("to_delete"), QueryBuilder.equalTo("to_delete", 0))

        // Backs the CONFLICTED option. It ORs four column groups, each requiring the live value to
        // be in range and the imported or caught value to differ. The code, area and frequency
        // groups also accept a null stored value, but the cid group needs imported_cid to be
        // present.
        private val importedFilter = QueryBuilder.and(
            listOf(
                QueryBuilder.and(
                    QueryBuilder.or(QueryBuilder.isNull("imported_code"), QueryBuilder.notEqualTo("imported_code", "code")),
                    QueryBuilder.inRange("code", 0..Short.MAX_VALUE)
                ),
                QueryBuilder.and(
                    QueryBuilder.or(QueryBuilder.isNull("caught_area"), QueryBuilder.notEqualTo("caught_area", "area")),
                    QueryBuilder.inRange("area", 1..65535)
                ),
                QueryBuilder.and(
                    QueryBuilder.and(QueryBuilder.isNotNull("imported_cid"), QueryBuilder.notEqualTo("imported_cid", "ci")),
                    QueryBuilder.inRange("ci", 1..0xFFFFFFFFF)
                ),
                QueryBuilder.and(
                    QueryBuilder.or(QueryBuilder.isNull("imported_frequency"), QueryBuilder.notEqualTo("imported_frequency", "frequency")),
                    QueryBuilder.inRange("frequency", 1 until Int.MAX_VALUE)
                ),
            ).reduce { acc, filter -> QueryBuilder.or(acc, filter) },
            deletedFilter
        )

        // Backs the KNOWN option: undeleted rows with an empty location label and both coordinates
        // in range and non-zero.
        private val locationFilter = QueryBuilder.and(
            deletedFilter,
            QueryBuilder.and(
                QueryBuilder.and(
                    QueryBuilder.isEmpty("location"),
                    QueryBuilder.and(QueryBuilder.inRange("latitude", -90..90), QueryBuilder.inRange("longitude", -180..180))
                ),
                QueryBuilder.and(QueryBuilder.notEqualTo("latitude", 0), QueryBuilder.notEqualTo("longitude", 0))
            )
        )

        // MCC and MNC values are written into the SQL text, not bound as arguments. `reduce`
        // throws when KnownPlmns.mccs is empty, while the PLMN list may be empty through
        // reduceOrNull.
        private val networkFilter = QueryBuilder.or(
            KnownPlmns.mccs.map { m -> "mcc = $m" }.reduce { acc, filter -> QueryBuilder.or(acc, filter) },
            KnownPlmns.plmns.map { p -> QueryBuilder.and("mcc = ${p.mcc}", "mnc = ${p.mnc}") }
                .reduceOrNull { acc, filter -> QueryBuilder.or(acc, filter) }
        )

        // Used by observeCellCursor: conflicted, undeleted cells in a known network.
        private val allFilter = QueryBuilder.and(QueryBuilder.and(importedFilter, deletedFilter), networkFilter)



        fun getImportedSelection() = importedFilter
        fun getAllSelection() = allFilter
        fun getLocationSelection() = locationFilter
    }

    fun observeChanges(): Flow<Unit> = dao.observeChanges()

    fun updateLocation(cell: SavedCell): Boolean {
        val contentValues = ContentValues()
        // Stores the positions label with a fixed two-character prefix removed; a null label
        // writes null to the column.
        contentValues.put("location", cell.positions.getLabel()?.removePrefix("\u2728\u2009"))

        return dao.updateBatch(mapOf(cell.id!! to contentValues)) == 1
    }
}
