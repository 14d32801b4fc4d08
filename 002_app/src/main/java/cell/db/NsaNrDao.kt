package cell.db

import android.content.ContentProviderOperation
import android.content.Context
import android.database.Cursor
import app.cells.ContentProviderBackedDao
import cell.lookup.NsaNrCell
import db.table.NsaNrCellTable
import db.table.fromCursor
import db.table.toContentValues

/**
 * NR cells seen as secondary cells of an LTE cell (NR NSA), keyed by the LTE cell's eNB.
 */
class NsaNrDao(context: Context) : ContentProviderBackedDao<NsaNrCell>(context, NsaNrCellTable.CONTENT_URI) {

    enum class ChangeType { INSERT, UPDATE, DELETE }

    override fun mapRow(cursor: Cursor): NsaNrCell = cursor.fromCursor()

    fun getByParent(parentCell: Long): List<NsaNrCell> =
        queryMap(selection = "${NsaNrCellTable.PARENT_CELL} = ?", selectionArgs = arrayOf(parentCell.toString()))

    /**
     * Applies all changes in one batch, in list order.
     */
    fun applyChanges(changes: List<Pair<ChangeType, NsaNrCell>>) {
        if (changes.isEmpty()) return
        val operations = changes.map { (type, cell) ->
            when (type) {
                ChangeType.INSERT -> ContentProviderOperation.newInsert(uri).withValues(cell.toContentValues())
                ChangeType.UPDATE -> ContentProviderOperation.newUpdate(uri).withValues(cell.toContentValues())
                    .withSelection("_id = ?", arrayOf(cell.id.toString()))
                ChangeType.DELETE -> ContentProviderOperation.newDelete(uri)
                    .withSelection("_id = ?", arrayOf(cell.id.toString()))
            }.build()
        }
        resolver.applyBatch(uri.authority!!, ArrayList(operations))
    }
}
