/*
 * Maps SavedCell objects to and from rows of the caught-cell content provider and runs queries,
 * updates, deletes and batches through the inherited resolver and helpers such as queryPaged,
 * queryCursor and getCellsByQuery. Selections are built with ? placeholders, and their argument
 * arrays are kept in the same order. toValues writes a full row for inserts, while
 * toContentToUpdate writes only the columns that a later catch refreshes, so insertOrUpdate leaves
 * the other columns of existing rows unchanged. Rows are removed in two steps: they are first
 * flagged in to_delete, and deleteMarked then removes every flagged row. Geolocation results are
 * applied to whole ranges of cell ids, as LTE id groups or NR id prefixes.
 */
package cell.db

import android.content.ContentProviderOperation
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import androidx.core.content.contentValuesOf
import app.cells.updateEntries
import app.model.Plmn
import cell.SavedCell
import cell.lookup.LatLngBounds2
import cell.provider.CaughtCellContract
import cz.lorrolin.netmonster.model.Technology
import export.model.ExportRequest
import paging.PagedResult
import repo.LogRepository

class CaughtCellDao(context : Context) : CellDao<SavedCell>(
    context,
    CaughtCellContract.contentUri
), CellDao2 {
    override fun fromCursor(cursor: Cursor): SavedCell = cursor.readSanitizedCell()

    /**
     * Full row image used for inserts, where the id may be null; a null local or geolocated
     * position stores NULL in its latitude, longitude, text and accuracy columns.
     */
    override fun SavedCell.toValues(): ContentValues {
        val position = positions.local
        val geolocation = positions.geolocated

        return contentValuesOf(
            Pair("_id", id),
            Pair("mcc", mcc),
            Pair("mnc", mnc),
            Pair("technology", technology.id()),
            Pair("ci", cid),
            Pair("area", area),
            Pair("code", code),
            Pair("frequency", frequency),
            Pair("imported_cid", importedCid),
            Pair("caught_area", importedArea),
            Pair("imported_code", importedCode),
            Pair("imported_frequency", importedFrequency),
            Pair("geolocation_attempted", geoAttempted),
            Pair("date", lastCaught),
            Pair("nsa_nr_summary", nsaNrSummary),
            Pair("nsa_nr_last_seen", nsaNrLastCaught),
            Pair("latitude", position?.latitude),
            Pair("longitude", position?.longitude),
            Pair("location", position?.text),
            Pair("geolocation_lat", geolocation?.latitude),
            Pair("geolocation_lon", geolocation?.longitude),
            Pair("geolocation", geolocation?.text),
            Pair("accuracy", position?.accuracy),
            Pair("geolocation_acc", geolocation?.accuracy)
        )
    }

    /**
     * Used for existing rows in insertOrUpdate, so the imported, geolocation, position, NSA NR and
     * deletion columns keep their stored values.
     */
    override fun SavedCell.toContentToUpdate(): ContentValues {
        return contentValuesOf(
            Pair("ci", cid),
            Pair("area", area),
            Pair("code", code),
            Pair("frequency", frequency),
            Pair("date", lastCaught)
        )
    }

    /**
     * Each paged query here differs only in its selection; the sort order always comes from
     * orderClause.
     */
    override suspend fun getCellsPaged(sortWith: ExportRequest.SortType): PagedResult<SavedCell> {
        return queryPaged(
            projection = null,
            selection = LogRepository.getImportedSelection(),
            selectionArgs = null,
            sortOrder = orderClause(sortWith),
        )
    }

    override suspend fun getCellsFiltered(sortWith: ExportRequest.SortType): PagedResult<SavedCell> {
        return queryPaged(
            projection = null,
            selection = LogRepository.getLocationSelection(),
            selectionArgs = null,
            sortOrder = orderClause(sortWith),
        )
    }

    /**
     * Builds one group per PLMN joined by OR, with arguments in mcc, mnc order. For example, two
     * PLMNs give "(mcc = ? AND mnc = ?) OR (mcc = ? AND mnc = ?)" and four arguments, and an empty
     * set gives an empty selection string.
     */
    override fun queryByPlmns(plmns: Set<Plmn>): Cursor? {
        val selection = plmns.indices.joinToString(
            separator = " OR "
        ) { "(mcc = ? AND mnc = ?)" }
        val selectionArgs = plmns.flatMap { listOf(it.mcc.toString(), it.mnc.toString()) }.toTypedArray()
        return queryCursor(
            selection = selection,
            selectionArgs = selectionArgs
        )
    }

    /**
     * Passes straight through, with assign used as the selection arguments.
     */
    override fun query(selection: String?, assign: Array<String>?, order: String?): Cursor? =
        queryCursor(selection = selection, selectionArgs = assign, sortOrder = order)

    override suspend fun getAllCells(sortWith: ExportRequest.SortType): PagedResult<SavedCell> {
        return queryPaged(
            projection = null,
            selection = null,
            selectionArgs = null,
            sortOrder = orderClause(sortWith),
        )
    }

    /**
     * CELL_ID sorts by ci ascending and TIMESTAMP sorts by date newest first; the when is
     * exhaustive, so a new SortType needs a case here.
     */
    fun orderClause(sortWith: ExportRequest.SortType): String {
        return when (sortWith) {
            ExportRequest.SortType.CELL_ID -> "ci ASC"
            ExportRequest.SortType.TIMESTAMP -> "date DESC"
        }
    }

    /**
     * Copies each cell's current cid, area, code and frequency into its imported columns, keyed by
     * row id. Every cell must already have an id or !! throws, and a repeated id keeps only the
     * last cell's values.
     */
    override fun updateImportedCells(cells: List<SavedCell>) {
        val values = LinkedHashMap<Long, android.content.ContentValues>(cells.size)
        cells.forEach { cell ->
            values[cell.id!!] = contentValuesOf(
                Pair("imported_cid", cell.cid),
                Pair("caught_area", cell.area),
                Pair("imported_code", cell.code),
                Pair("imported_frequency", cell.frequency)
            )
        }
        updateBatch(values)
    }

    override fun getCellsInBounds(
        bounds: LatLngBounds2,
        technology: Technology?,
        plmn: Plmn?
    ): List<SavedCell> {
        // A cell matches if its local position or its geolocated position lies inside the box; the
        // technology and PLMN clauses are added only when those filters are given.
        val selectionParts = listOfNotNull(
            "((latitude >= ? AND latitude <= ? AND longitude >= ? AND longitude <= ?) OR " +
                "(geolocation_lat >= ? AND geolocation_lat <= ? AND " +
                "geolocation_lon >= ? AND geolocation_lon <= ?))",
            if (technology != null) "technology = ?" else null,
            if (plmn != null) "(mcc = ? AND mnc = ?)" else null
        )
        // reduce needs a non-empty list, and the bounds clause is always present; with only a
        // technology filter, the result is "(...) AND technology = ?".
        val selection = selectionParts.reduce { acc, part -> "$acc AND $part" }
        // Arguments follow placeholder order: the four bounds twice (local, then geolocated), then
        // the technology id and mcc/mnc only when their clauses exist, so listOfNotNull keeps the
        // counts equal.
        val selectionArgs = listOfNotNull(
            bounds.latMin.toString(),
            bounds.latMax.toString(),
            bounds.lonMin.toString(),
            bounds.lonMax.toString(),
            bounds.latMin.toString(),
            bounds.latMax.toString(),
            bounds.lonMin.toString(),
            bounds.lonMax.toString(),
            technology?.id()?.toString(),
            plmn?.mcc?.toString(),
            plmn?.mnc?.toString()
        ).toTypedArray()
        return getCellsByQuery(uri, selection = selection, selectionArgs = selectionArgs)
    }

    /**
     * A null summary or time is written as NULL, which clears the previous value.
     */
    override fun updateNsaNrSummary(id: Long, summary: String?, lastCaughtMillis: Long?) {
        resolver.update(
            uri,
            contentValuesOf(
                Pair("nsa_nr_summary", summary),
                Pair("nsa_nr_last_seen", lastCaughtMillis)
            ),
            "_id = ?",
            arrayOf(id.toString())
        )
    }

    override fun updateLocation(id: Long, latitude: Double?, longitude: Double?, accuracy: Int?, location: String?) {
        val values = contentValuesOf(
            Pair("latitude", latitude),
            Pair("longitude", longitude),
            Pair("location", location),
            Pair("accuracy", accuracy)
        )
        resolver.update(uri, values, "_id = ?", arrayOf(id.toString()))
    }

    override fun updateGeolocationByCell(
        cellId: Long,
        mcc: Int,
        mnc: Int,
        latitude: Double?,
        longitude: Double?,
        accuracy: Int?,
        formatted: String?
    ): Int {
        // Writes only the geolocation columns and returns the number of LTE rows that updateLte
        // changed.
        return updateLte(
            cellId, mcc, mnc, contentValuesOf(
                Pair("geolocation_lat", latitude),
                Pair("geolocation_lon", longitude),
                Pair("geolocation", formatted),
                Pair("geolocation_acc", accuracy)
            )
        )
    }

    override fun updateGeolocationByRange(
        cellId: Long,
        rangeMask: Int,
        mcc: Int,
        mnc: Int,
        latitude: Double?,
        longitude: Double?,
        accuracy: Int?,
        formatted: String?
    ): Int {
        // Same columns as updateGeolocationByCell, but spread over the NR prefix range; the result
        // is the number of rows changed.
        return updateByCellRange(
            cellId, rangeMask, mcc, mnc, contentValuesOf(
                Pair("geolocation_lat", latitude),
                Pair("geolocation_lon", longitude),
                Pair("geolocation", formatted),
                Pair("geolocation_acc", accuracy)
            )
        )
    }

    // Updates every LTE cell whose id, without its lowest 8 bits, equals cellId
    override fun updateLte(cellId: Long, mcc: Int, mnc: Int, values: ContentValues): Int {
        // The upper bound is exclusive. For example, cellId 4660 covers ci from 4660 shl 8 =
        // 1192960 up to, but not including, 4661 shl 8 = 1193216.
        return resolver.update(
            uri,
            values,
            "ci >= ? AND ci < ? AND mcc = ? AND mnc = ? AND technology = ?",
            arrayOf(
                (cellId shl 8).toString(),
                ((cellId + 1L) shl 8).toString(),
                mcc.toString(),
                mnc.toString(),
                Technology.LTE.id().toString()
            )
        )
    }

    // Updates every NR cell whose 36-bit id starts with the given rangeMask-bit prefix
    override fun updateByCellRange(cellId: Long, rangeMask: Int, mcc: Int, mnc: Int, values: ContentValues): Int {
        // shift is the count of low bits below the prefix. For example, rangeMask 28 gives shift
        // 8, so cellId 5 covers ci from 1280 up to, but not including, 1536.
        val shift = 36 - rangeMask
        return resolver.update(
            uri,
            values,
            "ci >= ? AND ci < ? AND mcc = ? AND mnc = ? AND technology = ?",
            arrayOf(
                (cellId shl shift).toString(),
                ((cellId + 1L) shl shift).toString(),
                mcc.toString(),
                mnc.toString(),
                Technology.NR.id().toString()
            )
        )
    }

    /**
     * Passes _id as the key column for the map's row ids; the returned count comes from
     * updateEntries.
     */
    override fun updateBatch(values: Map<Long, ContentValues>): Int {
        return resolver.updateEntries(uri, "_id", values)
    }

    /**
     * An empty list returns before any query is built; otherwise there is one placeholder per id,
     * so three ids give "_id IN (?,?,?)".
     */
    override fun clearCodes(ids: List<Long>) {
        if (ids.isEmpty()) {
            return
        }
        resolver.update(
            uri,
            contentValuesOf(Pair("code", null)),
            "_id IN (${ids.joinToString(",") { "?" }})",
            ids.map { it.toString() }.toTypedArray()
        )
    }

    /**
     * Returns true only when exactly one row changed, so an unknown id gives false. The flag is
     * stored as the string FLAG_SET, which deleteMarked and getMarkedForDeletion compare against.
     */
    override fun markForDeletion(id: Long): Boolean {
        val values = ContentValues().apply { put("to_delete", FLAG_SET) }
        return resolver.update(uri, values, "_id = ?", arrayOf(id.toString())) == 1
    }

    override fun unmarkForDeletion(id: Long): Boolean {
        val values = ContentValues().apply { put("to_delete", FLAG_CLEAR) }
        return resolver.update(uri, values, "_id = ?", arrayOf(id.toString())) == 1
    }

    /**
     * Returns the number of rows changed: 0 for an unknown id, otherwise 1.
     */
    override fun markGeolocationAttempted(id: Long): Int {
        val values = ContentValues().apply { put("geolocation_attempted", true) }
        return resolver.update(uri, values, "_id = ?", arrayOf(id.toString()))
    }

    override fun deleteMarked(): Int {
        return resolver.delete(uri, "to_delete = ?", arrayOf(FLAG_SET))
    }

    override fun getMarkedForDeletion(): List<SavedCell> {
        return queryCells(selection = "to_delete = ?", selectionArgs = arrayOf(FLAG_SET))
    }

    /**
     * Both ends are inclusive; a reversed range such as 5..1 selects nothing, because date >= 5
     * AND date <= 1 cannot both hold.
     */
    override fun getCellsBetween(range: LongRange): List<SavedCell> {
        return queryCells(
            selection = "date >= ? AND date <= ?",
            selectionArgs = arrayOf(range.first.toString(), range.last.toString())
        )
    }

    override fun queryCells(
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): List<SavedCell> {
        return getCellsByQuery(uri, projection, selection, selectionArgs, sortOrder)
    }

    /**
     * Probes for a single matching row by appending LIMIT 1 to the sort order; use closes the
     * cursor, and a null cursor counts as no rows.
     */
    override fun hasFilteredCells(): Boolean {
        val cursor = queryCursor(
            projection = arrayOf("_id"),
            selection = LogRepository.getAllSelection(),
            sortOrder = "_id ASC LIMIT 1"
        )
        return cursor?.use { it.count > 0 } ?: false
    }

    // Inserts new cells and updates known ones in one batch; maps each given cell to its stored version
    override fun insertOrUpdate(cells: List<SavedCell>): Map<SavedCell, SavedCell> {
        val resolver = resolver
        val authority = uri.authority!!
        // operations keep the order of cells, so each results entry below lines up with cells at
        // the same index.
        val operations = cells.map { cell ->
            // Per-row notifications are suppressed, a single change is sent after the batch
            val builder = if (cell.id == null) {
                ContentProviderOperation.newInsert(uri)
                    .withValues(cell.toValues())
                    .withValue("___internal_disable_notification", "")
            } else {
                ContentProviderOperation.newUpdate(uri)
                    .withValues(cell.toContentToUpdate())
                    .withValue("___internal_disable_notification", "")
                    .withSelection("_id = ?", arrayOf(cell.id.toString()))
            }
            builder.build()
        }
        // The whole batch goes to the provider under the uri's authority; if applyBatch throws, no
        // change notification is sent.
        val results = resolver.applyBatch(authority, ArrayList(operations))
        // A single notification for the whole batch replaces the per-row ones suppressed above.
        this.resolver.notifyChange(uri, null)
        // An insert result carries the new row's uri, whose last segment is parsed as the id; for
        // example, a uri ending in 42 maps the cell to a copy with id 42. Update results carry no
        // uri, so updated cells map to themselves, and toMap keeps the last entry for equal cells.
        return results.mapIndexed { index, result ->
            val cell = cells[index]
            val newId = result.uri?.lastPathSegment?.toLongOrNull()
            cell to (if (newId != null) cell.withId(newId) else cell)
        }.toMap()
    }

    companion object {
        /**
         * to_delete flag values, passed as strings in both the written values and the selection
         * arguments.
         */
        const val FLAG_SET = "1"
        const val FLAG_CLEAR = "0"
    }

    override fun SavedCell.withId(id: Long): SavedCell = copy(id = id)
}
