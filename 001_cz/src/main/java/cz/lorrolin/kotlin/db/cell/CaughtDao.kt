/*
 * Reads and writes SavedCell rows through a content provider at CaughtContract.CONTENT_URI,
 * turning cells into ContentValues and cursor rows back into cells. Most single-row writes select
 * by _ID, multi-row writes go through bulkUpdate keyed by _ID or one applyBatch, and queries build
 * SQL selections whose positional "?" arguments must line up with their placeholders. Lists come
 * from queryList, cursors from queryCursor and export sequences from queryCellSequence sorted by
 * asSQL. Deletion takes two steps: rows are flagged in to_delete, then deleteMarked removes every
 * flagged row.
 */
package cz.lorrolin.kotlin.db.cell

import android.content.ContentProviderOperation
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.provider.BaseColumns
import androidx.core.content.contentValuesOf
import app.model.ExportRequest
import app.request.BoundingBox
import cz.lorrolin.kotlin.db.bulkUpdate
import cz.lorrolin.kotlin.model.PlmnCode
import cz.lorrolin.kotlin.model.cell.SavedCell
import cz.lorrolin.kotlin.repo.LogRepository
import cz.lorrolin.netmonster.database.CaughtContract
import cz.lorrolin.netmonster.model.NetworkType
import cz.lorrolin.netmonster.utils.isQuirkyDevice

class CaughtDao(
    context: Context
) : ContentProviderBackedDao<SavedCell>(
    context,
    CaughtContract.CONTENT_URI,
), CellDao2 {

    /**
     * Turns the sort choice into an ORDER BY fragment: CELL_ID sorts by ci ascending, TIMESTAMP
     * puts the newest date first.
     */
    private fun ExportRequest.CellSortOrder.asSQL() = when (this) {
        ExportRequest.CellSortOrder.CELL_ID -> "ci ASC"
        ExportRequest.CellSortOrder.TIMESTAMP -> "date DESC"
    }

    /**
     * Full column set, used for inserts; when coordinates or geolocation is null, its four columns
     * are written as null.
     */
    override fun SavedCell.toContentValues(): ContentValues = contentValuesOf(
        BaseColumns._ID to id,
        "mcc" to sectorCode,
        "mnc" to areaCode,
        "technology" to technology.code,
        "ci" to cidValue,
        "area" to area,
        "code" to codeValue,
        "frequency" to cellId,
        "imported_cid" to importedCidValue,
        "caught_area" to importedAreaValue,
        "imported_code" to importedCodeOrNull,
        "imported_frequency" to importedFrequency,
        "geolocation_attempted" to isGeoAttemptedFlag,
        "date" to lastCaught,
        "nsa_nr_summary" to nsaNrSummaryValue,
        "nsa_nr_last_seen" to nsaNrLastCaughtValue,

        // Coordinates
        "latitude" to operatorInfo.coordinates?.latitudeValue,
        "longitude" to operatorInfo.coordinates?.longitudeValue,
        "location" to operatorInfo.coordinates?.textValue,
        "accuracy" to operatorInfo.coordinates?.accuracyValue,

        "geolocation_lat" to operatorInfo.geolocation?.latitudeValue,
        "geolocation_lon" to operatorInfo.geolocation?.longitudeValue,
        "geolocation" to operatorInfo.geolocation?.textValue,
        "geolocation_acc" to operatorInfo.geolocation?.accuracyValue,
    )

    /**
     * Only these five columns are written on update, so an existing row keeps its stored imported,
     * coordinate, geolocation and nsa_nr values.
     */
    override fun SavedCell.toUpdateContentValues(): ContentValues = contentValuesOf(
        "ci" to cidValue,
        "area" to area,
        "code" to codeValue,
        "frequency" to cellId,
        "date" to lastCaught,
    )

    /**
     * Used by insertOrUpdate to attach the id read back from an insert result.
     */
    override fun SavedCell.withId(id: Long): SavedCell = copy(id = id)

    override fun fromCursor(cursor: Cursor) = cursor.readImportedCell()

    /**
     * LIMIT 1 is appended to the order clause so at most one row is read; a null cursor gives
     * false.
     */
    override fun isEmpty() = queryCursor(
        projection = arrayOf(BaseColumns._ID),
        selection = LogRepository.importedFilter,
        orderBy = "${BaseColumns._ID} ASC LIMIT 1",
    )?.use { it.count > 0 } ?: false

    /**
     * Writes nothing new: it only fills the imported columns of rows that already exist, keyed by
     * each cell's id.
     */
    override fun insertAll(cells: List<SavedCell>) {
        updateAll(
            cells.associate {
                // A cell without an id throws here, and associate builds the whole map first, so
                // no row is updated in that case; for duplicate ids the last cell's values win.
                it.id!! to contentValuesOf(
                    "imported_cid" to it.cidValue,
                    "caught_area" to it.area,
                    "imported_code" to it.codeValue,
                    "imported_frequency" to it.frequency,
                )
            }
        )
    }

    override fun insertOrUpdate(cells: List<SavedCell>): Map<SavedCell, SavedCell> {
        val resolver = contentResolver
        // Throws if the uri has no authority, which applyBatch needs.
        val authority = uri.authority!!
        val operations = cells.map { cell ->
            val builder = if (cell.id == null) {
                ContentProviderOperation.newInsert(uri)
                    .withValues(cell.toContentValues())
                    .withValue("___internal_disable_notification", "")
            } else {
                ContentProviderOperation.newUpdate(uri)
                    .withValues(cell.toUpdateContentValues())
                    .withValue("___internal_disable_notification", "")
                    .withSelection("${BaseColumns._ID} = ?", arrayOf(cell.id.toString()))
            }
            builder.build()
        }

        // applyBatch returns results in operation order, which is what lets the index below pair
        // each result with its cell.
        val results = resolver.applyBatch(authority, ArrayList(operations))
        // Notifications are suppressed per operation, so notify once for the whole batch
        contentResolver.notifyChange(uri, null)

        return results.mapIndexed { index, result ->
            val cell = cells[index]
            // An insert result carries the new row's uri, so one ending in 42 gives id 42; update
            // results have no uri, so the cell is kept as it came in.
            val newId = result.uri?.lastPathSegment?.toLongOrNull()
            // The map is keyed by the input cell, so equal cells in the list collapse into one
            // entry.
            cell to (newId?.let { cell.withId(it) } ?: cell)
        }.toMap()
    }

    /**
     * Stores the two values in the nsa_nr columns of the row with this id; an unknown id updates
     * nothing.
     */
    override fun updateSim(id: Long, sim: String?, simId: Long?) {
        contentResolver.update(
            uri,
            contentValuesOf(
                "nsa_nr_summary" to sim,
                "nsa_nr_last_seen" to simId,
            ),
            "${BaseColumns._ID} = ?",
            arrayOf(id.toString())
        )
    }

    override fun updateAll(values: Map<Long, ContentValues>): Int {
        return contentResolver.bulkUpdate(uri, BaseColumns._ID, values)
    }

    override fun getCells(
        bounds: BoundingBox,
        technology: NetworkType?,
        plmn: PlmnCode?
    ): List<SavedCell> {
        // Matches a row when either its own coordinates or its geolocation fall inside the box,
        // bounds included; the optional filters are ANDed on, and reduce always has the box clause
        // to start from.
        val selection = listOf(
            "((latitude >= ? AND latitude <= ? AND longitude >= ? AND longitude <= ?) OR (geolocation_lat >= ? AND geolocation_lat <= ? AND geolocation_lon >= ? AND geolocation_lon <= ?))",
            technology?.let { "technology = ?" },
            plmn?.let { "(mcc = ? AND mnc = ?)" },
        ).filterNotNull().reduce { acc, s -> "$acc AND $s" }

        // Argument order must follow the placeholders: the box values twice, then the technology
        // code, then the two PLMN values; filterNotNull drops the arguments whose clause was
        // dropped.
        val selectionArgs = listOf(
            bounds.minLatitude.toString(),
            bounds.maxLatitude.toString(),
            bounds.minLongitude.toString(),
            bounds.maxLongitude.toString(),
            bounds.minLatitude.toString(),
            bounds.maxLatitude.toString(),
            bounds.minLongitude.toString(),
            bounds.maxLongitude.toString(),

            technology?.code?.toString(),
            plmn?.operatorName,
            plmn?.plmnString,
        ).filterNotNull().toTypedArray()

        return queryList(uri = uri, selection = selection, selectionArgs = selectionArgs)
    }

    override fun getCellsCursor(plmns: Set<PlmnCode>): Cursor? {
        // Two PLMNs give "(mcc = ? AND mnc = ?) OR (mcc = ? AND mnc = ?)" with four arguments
        // taken in the set's iteration order.
        val selection = plmns.map { "(mcc = ? AND mnc = ?)" }.joinToString(" OR ")
        val selectionArgs = plmns.flatMap { listOf(it.operatorName, it.plmnString) }.toTypedArray()

        return queryCursor(
            selection = selection,
            selectionArgs = selectionArgs,
        )
    }

    /**
     * No selection, so every row is exported.
     */
    override suspend fun getCellSequence(sort: ExportRequest.CellSortOrder): Sequence<SavedCell> = queryCellSequence(
        projection = null,
        selection = null,
        selectionArgs = null,
        orderBy = sort.asSQL(),
    )

    override suspend fun getCellSequenceFlow(sort: ExportRequest.CellSortOrder): Sequence<SavedCell> = queryCellSequence(
        projection = null,
        selection = LogRepository.importedGsmFilter,
        selectionArgs = null,
        orderBy = sort.asSQL(),
    )

    /**
     * Both ends are inclusive: 100..200 gives date >= 100 AND date <= 200.
     */
    override fun getCellsInRange(range: LongRange): List<SavedCell> = queryList(
        selection = "date >= ? AND date <= ?",
        selectionArgs = arrayOf(range.first.toString(), range.last.toString())
    )

    /**
     * Removes every row whose to_delete flag is set and returns how many were removed.
     */
    override fun deleteMarked(): Int = contentResolver.delete(
        uri,
        "to_delete = ?",
        arrayOf(FLAG_SET),
    )

    override fun getMarkedForDeletion(): List<SavedCell> = queryList(
        selection = "to_delete = ?",
        selectionArgs = arrayOf(FLAG_SET)
    )

    /**
     * True only when exactly one row was flagged, so an unknown id gives false.
     */
    override fun markForDeletion(id: Long): Boolean {
        val affectedRows = contentResolver.update(
            uri,
            contentValuesOf(
                "to_delete" to FLAG_SET
            ),
            "${BaseColumns._ID} = ?",
            arrayOf(id.toString())
        )
        return affectedRows == 1
    }

    /**
     * Writes the cell's own coordinate columns and leaves the geolocation columns untouched.
     */
    override fun updateGps(id: Long, latitude: Double?, longitude: Double?, accuracy: Int?, location: String?) {
        contentResolver.update(
            uri,
            contentValuesOf(
                "latitude" to latitude,
                "longitude" to longitude,
                "location" to location,
                "accuracy" to accuracy,
            ),
            "${BaseColumns._ID} = ?",
            arrayOf(id.toString())
        )
    }

    override fun unmarkForDeletion(id: Long): Boolean {
        val affectedRows = contentResolver.update(
            uri,
            contentValuesOf(
                "to_delete" to FLAG_CLEAR
            ),
            "${BaseColumns._ID} = ?",
            arrayOf(id.toString())
        )
        return affectedRows == 1
    }

    override fun updateLocation(
        enbId: Long,
        mcc: Int,
        mnc: Int,
        latitude: Double?,
        longitude: Double?,
        accuracy: Int?,
        location: String?
    ) {
        // An LTE ci is the eNB id shifted left 8 bits plus an 8-bit sector, so enbId 1000 covers
        // ci 256000 through 256255, with 256256 excluded.
        contentResolver.update(
            uri,
            contentValuesOf(
                "geolocation_lat" to latitude,
                "geolocation_lon" to longitude,
                "geolocation" to location,
                "geolocation_acc" to accuracy,
            ),
            "ci >= ? AND ci < ? AND mcc = ? AND mnc = ? AND technology = ?", // all LTE cells of the given eNB
            arrayOf((enbId shl 8).toString(), ((enbId + 1) shl 8).toString(), mcc.toString(), mnc.toString(), NetworkType.LTE.code.toString())
        )
    }

    /**
     * Returns the affected row count, 0 when no row has this id.
     */
    override fun setAttempted(id: Long): Int {
        return contentResolver.update(
            uri,
            contentValuesOf(
                "geolocation_attempted" to true
            ),
            "${BaseColumns._ID} = ?",
            arrayOf(id.toString())
        )
    }

    /**
     * The filter is chosen on each call, from what isQuirkyDevice reports at that moment.
     */
    override suspend fun getCellSequenceAsync(sort: ExportRequest.CellSortOrder): Sequence<SavedCell> = queryCellSequence(
            projection = null,
            // quirky devices use a different export filter
            selection = if (isQuirkyDevice()) LogRepository.quirkyFilter else LogRepository.standardFilter,
            selectionArgs = null,
            orderBy = sort.asSQL(),
        )

    /**
     * Stored as strings because they are passed as "?" arguments when to_delete is selected, and
     * also written as its value.
     */
    companion object {
        const val FLAG_SET = "1"
        const val FLAG_CLEAR = "0"
    }
}
