/*
 * Stores imported cells through a content provider at ImportedCellContract.contentUri, building on
 * CellDao for the generic reads and writes. Rows are turned into cells with readCell and back into
 * values with toValues or insertCells. Each import batch is stamped with one saved_at timestamp,
 * which deleteByPlmnsBefore compares against to drop rows from older imports for chosen PLMNs.
 * Index creation and removal go through provider URIs, and observeCellIdsByArea publishes a
 * grouped view of distinct network areas.
 */
package cell.db

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import app.cursor.getIntOrNull
import app.cursor.getNetworkType
import app.cursor.mapNotNull
import app.cursor.putDoubleOrNull
import app.cursor.putStringOrNull
import app.model.Plmn
import app.plmn.PlmnKey
import cell.ImportCell
import cell.provider.ImportedCellContract
import cz.lorrolin.netmonster.model.Technology

class ImportsDao(context: Context) : CellDao<ImportCell>(
    context,
    ImportedCellContract.contentUri
), CellSyncDao {

    /**
     * Rows missing mcc, mnc or area are skipped; the rest are grouped by technology, mcc and area,
     * with their mnc values as the list. A null cursor yields an empty map, and use closes the
     * cursor after reading.
     */
    private fun readCellIdsByArea(cursor: Cursor?): Map<PlmnKey, List<Int>> =
        cursor?.use {
            it.mapNotNull {
                FreqTmp(
                    technology = cursor.getNetworkType("technology"),
                    mcc = cursor.getIntOrNull("mcc") ?: return@mapNotNull null,
                    mnc = cursor.getIntOrNull("mnc") ?: return@mapNotNull null,
                    area = cursor.getIntOrNull("area") ?: return@mapNotNull null
                )
            }
                .groupBy({ PlmnKey(it.technology, it.mcc, it.area) }, { it.mnc })
        } ?: mapOf()

    /**
     * Holds one cursor row's values while grouping.
     */
    data class FreqTmp(
        val mcc: Int,
        val mnc: Int,
        val area: Int,
        val technology: Technology
    )

    override fun ImportCell.withId(id: Long) = copy(id = id)

    override fun createIndexes() {
        executeUri(ImportedCellContract.createIndexesUri)
    }

    override fun dropIndexes() {
        executeUri(ImportedCellContract.dropIndexesUri)
    }

    /**
     * Builds one (mcc = ? AND mnc = ?) clause per PLMN joined by OR; for two PLMNs that is four
     * pair placeholders plus the timestamp, five arguments in all. With no PLMNs only rows with
     * saved_at below the timestamp are deleted and null saved_at rows stay; with PLMNs, null
     * saved_at rows of those PLMNs are deleted too.
     */
    override fun deleteByPlmnsBefore(plmns: Collection<Plmn>, lastImportTimestamp: Long): Int {
        val deleteWhere = plmns.map { "(mcc = ? AND mnc = ?)" }
            .joinToString(" OR ")
            .let {
                if (it.isBlank()) {
                    "saved_at < ?"
                } else {
                    "($it) AND (saved_at < ? OR saved_at is null)"
                }
            }
        // Arguments follow placeholder order: mcc then mnc for each PLMN, with the timestamp last.
        val deleteArgs = plmns.map { listOf(it.mcc.toString(), it.mnc.toString()) }.flatten().toMutableList()
        deleteArgs.add(lastImportTimestamp.toString())

        return resolver.delete(uri, deleteWhere, deleteArgs.toTypedArray())
    }

    /**
     * Every row gets the same saved_at, so a later deleteByPlmnsBefore with a newer timestamp
     * removes the whole batch; unlike toValues, no _id is put.
     */
    override fun insertCells(cells: List<ImportCell>, lastImportTimestamp: Long) =
        resolver.bulkInsert(uri, cells.map {
            ContentValues().apply {
                put("saved_at", lastImportTimestamp)
                put("technology", it.technology.id())
                put("ci", it.cid)
                put("area", it.area)
                put("code", it.code)
                put("mcc", it.mcc)
                put("mnc", it.mnc)
                put("frequency", it.frequency)

                // Only the pair's local position is written to the row.
                val source = it.positions.local
                putDoubleOrNull("longitude", source?.longitude)
                putDoubleOrNull("latitude", source?.latitude)
                putStringOrNull("location", source?.text)
            }
        }.toTypedArray())

    override fun fromCursor(cursor: Cursor) = cursor.readCell()

    /**
     * Unlike insertCells, this includes _id and the cell's own savedAt rather than a shared batch
     * timestamp.
     */
    override fun ImportCell.toValues() = ContentValues().apply {
        put("_id", id)
        put("mcc", mcc)
        put("mnc", mnc)
        put("technology", technology.id())
        put("ci", cid)
        put("area", area)
        put("code", code)
        put("frequency", frequency)

        val source = positions.local
        putDoubleOrNull("latitude", source?.latitude)
        putDoubleOrNull("longitude", source?.longitude)
        putStringOrNull("location", source?.text)
        put("saved_at", savedAt)
    }

    /**
     * DISTINCT applies across all four projected columns, and the where keeps only rows whose
     * technology id is LTE, UMTS or NR.
     */
    override fun observeCellIdsByArea() = observeQuery(
        projection = arrayOf(
            "DISTINCT mcc",
            "mnc",
            "area",
            "technology"
        ),
        where = "technology IN (${
            listOf(
                Technology.LTE,
                Technology.UMTS,
                Technology.NR
            ).joinToString(", ", transform = { it.id().toString() })
        })"
    ) { cursor ->
        readCellIdsByArea(cursor)
    }
}
