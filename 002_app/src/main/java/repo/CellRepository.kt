package repo

import android.content.Context
import app.cells.ContentProviderBackedDao
import cell.CellInfoBase
import cell.ImportCell
import cell.db.CaughtDao
import cell.db.readCell
import cell.provider.ImportedCellContract
import cz.lorrolin.kotlin.db.CellTable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Single cells of either table of the provider: caught on this phone or imported from a database.
 */
class CellRepository(private val caught: CaughtDao, context: Context) {

    private val imported = object : ContentProviderBackedDao<ImportCell>(context, ImportedCellContract.contentUri) {
        override fun mapRow(cursor: android.database.Cursor): ImportCell = cursor.readCell()
    }

    private fun dao(table: CellTable): ContentProviderBackedDao<out CellInfoBase> = when (table) {
        CellTable.CAUGHT -> caught
        CellTable.IMPORTED -> imported
    }

    /**
     * The cell with this id, again after every change of its table; null once it is gone.
     */
    fun observeCell(id: Long, table: CellTable): Flow<CellInfoBase?> =
        dao(table).getBy(selection = "_id = ?", selectionArgs = arrayOf(id.toString())).map { it.firstOrNull() }

    fun delete(id: Long, table: CellTable): Boolean = dao(table).let {
        it.resolver.delete(it.uri, "_id = ?", arrayOf(id.toString())) == 1
    }
}
