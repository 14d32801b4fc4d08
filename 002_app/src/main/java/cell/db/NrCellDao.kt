/*
 * Reads and writes NSA NR cells through a content provider at NsaNrCellTable's content URI,
 * converting rows with fromCursor and toContentValues. Inserts and deletes of single cells each
 * make their own resolver call, while applyOperations gathers mixed deletes, inserts and updates
 * into one applyBatch call. Cells can be looked up by parent cell either as a one-shot list or as
 * a Flow from the base class.
 */
package cell.db

import android.content.ContentProviderOperation
import android.content.Context
import android.database.Cursor
import android.provider.BaseColumns
import cell.db.CellDao3.ChangeType
import cell.lookup.NsaNrCell
import db.table.fromCursor
import db.table.toContentValues
import db.table.NsaNrCellTable
import app.cells.ContentProviderBackedDao
import app.cells.query
import kotlinx.coroutines.flow.Flow

/**
 * DAO for NSA NR cells stored through a content provider.
 */
class NrCellDao(context: Context) : ContentProviderBackedDao<NsaNrCell>(context, NsaNrCellTable.CONTENT_URI), CellDao3 {

    override fun mapRow(cursor: Cursor): NsaNrCell {
        return cursor.fromCursor()
    }

    override fun insertCells(cells: List<NsaNrCell>) {
        // Makes one resolver insert per cell rather than a batch; an empty list makes no calls.
        cells.forEach { cell ->
            resolver.insert(uri, cell.toContentValues())
        }
    }

    override fun deleteCells(cells: List<NsaNrCell>) {
        // Rows are matched by _ID only, so none of the cell's other fields affect which row is
        // deleted.
        cells.forEach { cell ->
            resolver.delete(uri, "${BaseColumns._ID} = ?", arrayOf(cell.id.toString()))
        }
    }

    override fun getCellsByParent(parentCell: Long): List<NsaNrCell> {
        return resolver.query(
            uri,
            selection = "parent_cell = ?",
            selectionArgs = arrayOf(parentCell.toString())
        )?.use { cursor ->
            val cells = ArrayList<NsaNrCell>()
            // A null cursor gives an empty list, and use closes the cursor once every row has been
            // read.
            if (cursor.moveToFirst()) {
                do {
                    cells.add(cursor.fromCursor())
                } while (cursor.moveToNext())
            }
            cells
        } ?: emptyList()
    }

    override fun observeCellsByParent(parentCell: Long): Flow<List<NsaNrCell>> {
        return getBy(
            selection = "parent_cell = ?",
            selectionArgs = arrayOf(parentCell.toString())
        )
    }

    override fun applyOperations(cells: List<Pair<ChangeType, NsaNrCell>>) {
        val ops = ArrayList<ContentProviderOperation>()
        // Throws if the content URI has no authority, which applyBatch needs to reach the
        // provider.
        val authority = uri.authority!!
        cells.forEach { (changeType, cell) ->
            when (changeType) {
                ChangeType.DELETE -> {
                    ops.add(
                        ContentProviderOperation.newDelete(uri)
                            .withSelection("${BaseColumns._ID} = ?", arrayOf(cell.id.toString()))
                            .build()
                    )
                }

                ChangeType.INSERT -> {
                    val builder = ContentProviderOperation.newInsert(uri)
                    val values = cell.toContentValues()
                    // Every content value of the cell is copied, key by key, into the insert
                    // operation.
                    values.valueSet().forEach { entry ->
                        builder.withValue(entry.key, entry.value)
                    }
                    ops.add(builder.build())
                }

                ChangeType.UPDATE -> {
                    val builder = ContentProviderOperation.newUpdate(uri)
                    val values = cell.toContentValues()
                    values.valueSet().forEach { entry ->
                        builder.withValue(entry.key, entry.value)
                    }
                    // The update reaches only the row whose _ID matches the cell's id and writes
                    // every value from toContentValues into it.
                    builder.withSelection("${BaseColumns._ID} = ?", arrayOf(cell.id.toString()))
                    ops.add(builder.build())
                }
            }
        }

        // The operations keep the order of cells, so a delete followed by an insert for the same
        // cell runs in that order.
        resolver.applyBatch(authority, ArrayList(ops))
    }
}
