/*
 * Stores imported cells behind a content provider and serves them to the cell sync layer.
 * updateCells bulk-inserts a batch stamped with one savedAt value. updateSimIds deletes rows whose
 * saved_at is older than the value it is given, so running it after an insert with the same value
 * keeps only that batch for the listed PLMNs. Rows come back through readCell via mapRow, and
 * toValues writes the same columns readCell reads. getCellIdsByOperator streams distinct LTE, UMTS
 * and NR combinations, grouped by PlmnKey.
 */
package cz.lorrolin.kotlin.db.cell

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import app.plmn.PlmnKey
import cz.lorrolin.kotlin.db.ContentProviderBackedDao
import cz.lorrolin.kotlin.model.PlmnCode
import cz.lorrolin.kotlin.model.cell.ImportCell
import cz.lorrolin.kotlin.util.getIntOrNull
import cz.lorrolin.kotlin.util.getNetworkType
import cz.lorrolin.kotlin.util.putDoubleOrNull
import cz.lorrolin.kotlin.util.putStringOrNull
import cz.lorrolin.netmonster.database.ImportedContract
import cz.lorrolin.netmonster.model.NetworkType
import kotlinx.coroutines.flow.Flow

class ImportsDao(
    context: Context
): ContentProviderBackedDao<ImportCell>(
    context,
    ImportedContract.CONTENT_URI
), CellSyncDao {

    /**
     * Holds one distinct row of the getCellIdsByOperator query, and lives only until the rows are
     * grouped.
     */
    private data class FreqTmp(
        val mcc: Int,
        val mnc: Int,
        val area: Int,
        val technology: NetworkType,
    )

    override fun clearCache() {
        callUri(ImportedContract.CONTENT_URI_CREATE_INDEXES)
    }

    override fun refresh() {
        callUri(ImportedContract.CONTENT_URI_DROP_INDEXES)
    }

    override fun updateSimIds(plmns: Collection<PlmnCode>, savedAt: Long): Int {
        // Builds one parenthesised pair per PLMN. Two PLMNs give "(mcc = ? AND mnc = ?) OR (mcc =
        // ? AND mnc = ?)", and an empty collection gives an empty string, which picks the
        // unfiltered branch.
        val where = plmns.joinToString(" OR ") {
            "(mcc = ? AND mnc = ?)"
        }

        val whereClause = if (where.isBlank()) {
            // Delete everything older than at this update
            "saved_at < ?"
        } else {
            // Delete rows of the given PLMNs that are older than this update or have no timestamp
            "($where) AND (saved_at < ? OR saved_at is null)"
        }

        // The arguments follow placeholder order: two per PLMN, then savedAt last for the saved_at
        // comparison. Two PLMNs yield five arguments, and an empty collection yields only savedAt.
        val args = plmns
            .flatMap { listOf(it.operatorName, it.plmnString) }
            .toMutableList()
            .apply {
                add(savedAt.toString())
            }

        // Returns the row count that the provider reports as deleted.
        return resolver.delete(uri, whereClause, args.toTypedArray())
    }

    override fun updateCells(cells: List<ImportCell>, savedAt: Long): Int {
        // Every row receives the batch savedAt rather than the cell's own value, and no _id is
        // written. Null position fields go through the OrNull helpers.
        val values = cells.map { cell ->
            ContentValues().apply {
                put("saved_at", savedAt)
                put("technology", cell.technology.code)
                put("ci", cell.cidValue)
                put("area", cell.area)
                put("code", cell.codeValue)
                put("mcc", cell.sectorCode)
                put("mnc", cell.areaCode)
                put("frequency", cell.frequency)
                putDoubleOrNull("longitude", cell.operatorInfo.local?.longitudeValue)
                putDoubleOrNull("latitude", cell.operatorInfo.local?.latitudeValue)
                putStringOrNull("location", cell.operatorInfo.local?.textValue)
            }
        }.toTypedArray()

        // Returns the count that bulkInsert reports.
        return resolver.bulkInsert(uri, values)
    }

    override fun mapRow(cursor: Cursor): ImportCell = cursor.readCell()

    /**
     * Returns all observed [PlmnKey] from imported cells
     */
    override fun getCellIdsByOperator(): Flow<Map<PlmnKey, List<Int>>> {

        // The first projection entry carries DISTINCT, and technology is filtered by numeric code
        // built from the three types, so rows of any other technology never reach the mapper.
        return getFlow(
            projection = arrayOf("DISTINCT mcc", "mnc", "area", "technology"),
            selection = "technology IN (${listOf(
                NetworkType.LTE,
                NetworkType.UMTS,
                NetworkType.NR,
            ).joinToString(", ") { it.code.toString() }})",
            mapper = { cursor ->
               cursor?.use {
                   // A null cursor yields an empty map, and use closes the cursor once mapping
                   // ends.
                   val freqs = mutableListOf<FreqTmp>()

                   if (it.moveToFirst()) {
                       do {
                           // In a do-while loop, continue jumps to the moveToNext condition. A row
                           // with a null mcc, mnc or area is therefore skipped without ending the
                           // loop.
                           val cell = FreqTmp(
                               technology = it.getNetworkType("technology"),
                               mcc = it.getIntOrNull("mcc") ?: continue,
                               mnc = it.getIntOrNull("mnc") ?: continue,
                               area = it.getIntOrNull("area") ?: continue,
                           )
                           freqs.add(cell)
                       } while (it.moveToNext())
                   }
                   // Keys combine technology, mcc and area, and the values list the mnc entries.
                   // For example, rows (LTE, mcc 230, mnc 1, area 100) and (LTE, 230, 2, 100) give
                   // PlmnKey(LTE, 230, 100) mapped to [1, 2].
                   freqs.groupBy(
                       keySelector = { PlmnKey(it.technology, it.mcc, it.area)},
                       valueTransform = { it.mnc }
                   )
               } ?: emptyMap()
            }
        )
    }

    /**
     * MUST map exactly the same values as [readCell]
     */
    override fun ImportCell.toValues(): ContentValues = ContentValues().apply {
        // Unlike updateCells, this writes _id and the cell's own savedAt.
        put("_id", id)
        put("mcc", sectorCode)
        put("mnc", areaCode)
        put("technology", technology.code)
        put("ci", cidValue)
        put("area", area)
        put("code", codeValue)
        put("frequency", frequency)
        putDoubleOrNull("latitude", operatorInfo.local?.latitudeValue)
        putDoubleOrNull("longitude", operatorInfo.local?.longitudeValue)
        putStringOrNull("location", operatorInfo.local?.textValue)
        put("saved_at", savedAt)
    }

    /**
     * Returns a copy stamped with the new savedAt and leaves the receiver unchanged.
     */
    override fun ImportCell.withSavedAt(savedAt: Long): ImportCell = copy(
        savedAt = savedAt
    )

}
