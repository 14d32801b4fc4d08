/*
 * Reads and writes NsaNrCell rows through the content provider at NsaNrCellContract.CONTENT_URI,
 * using the base DAO's contentResolver, uri and observe helpers. Child lookups match the
 * parent_cell column, while single rows are matched by _id against cellIdValue. Rows become
 * objects through fromCursor, and objects become rows through toContentValues.
 */
package cz.lorrolin.kotlin.db.cell

import android.content.ContentProviderOperation
import android.content.Context
import android.database.Cursor
import app.request.NsaNrCell
import cz.lorrolin.kotlin.db.ContentProviderBackedDao
import cz.lorrolin.kotlin.db.query
import db.nsa.NsaNrCellContract
import nsa.fromCursor
import nsa.toContentValues
import kotlinx.coroutines.flow.Flow

class NsaNrDao(
    context: Context
) : ContentProviderBackedDao<NsaNrCell>(
    context = context,
    uri = NsaNrCellContract.CONTENT_URI
), CellCache {

    override fun getChildCells(childCellId: Long): List<NsaNrCell> {
        return contentResolver
            .query(
                uri,
                selection = "parent_cell = ?",
                selectionArgs = arrayOf(childCellId.toString())
            )?.use { cur ->
                mutableListOf<NsaNrCell>().apply {
                    // moveToFirst returns false on an empty cursor, so the list stays empty; a
                    // null cursor from query gives emptyList instead.
                    if (cur.moveToFirst()) {
                        do {
                            add(
                                cur.fromCursor()
                            )
                        } while (cur.moveToNext())
                    }
                }
            } ?: emptyList()
    }

    override fun observeChildCells(childCellId: Long): Flow<List<NsaNrCell>> {
        return observe(
            selection = "parent_cell = ?",
            selectionArgs = arrayOf(childCellId.toString())
        )
    }

    override fun insertCells(cells: List<NsaNrCell>) {
        // Each cell is a separate provider insert, unlike applyOperations, which sends all changes
        // in one batch.
        cells.forEach { contentResolver.insert(uri, it.toContentValues()) }
    }

    override fun deleteCells(cells: List<NsaNrCell>) {
        cells.forEach { contentResolver.delete(uri, "_id = ?", arrayOf(it.cellIdValue.toString())) }
    }

    override fun applyOperations(operations: List<Pair<CellCache.CellAction, NsaNrCell>>) {
        val resolver = contentResolver
        // This local uri shadows the field and holds only the authority string, which applyBatch
        // needs; the builders below use this.uri for the full content URI. The !! throws if the
        // URI has no authority.
        val uri = uri.authority!!
        resolver.applyBatch(uri, ArrayList(operations.map {
            when (it.first) {
                CellCache.CellAction.INSERT -> ContentProviderOperation.newInsert(this.uri)
                    .apply {
                        // The inner it shadows the pair and is one column entry, copied into the
                        // operation.
                        it.second.toContentValues().valueSet().forEach { withValue(it.key, it.value) }
                    }
                    .build()

                CellCache.CellAction.UPDATE -> ContentProviderOperation.newUpdate(this.uri)
                    .apply {
                        it.second.toContentValues().valueSet().forEach { withValue(it.key, it.value) }
                        // The update is matched by _id, so if no row has that id, nothing changes.
                        withSelection("_id = ?", arrayOf(it.second.cellIdValue.toString()))
                    }.build()

                CellCache.CellAction.DELETE -> ContentProviderOperation.newDelete(this.uri)
                    .withSelection("_id = ?", arrayOf(it.second.cellIdValue.toString()))
                    .build()
            }
        }))
    }

    override fun mapRow(cursor: Cursor): NsaNrCell {
        return cursor.fromCursor()
    }

}
