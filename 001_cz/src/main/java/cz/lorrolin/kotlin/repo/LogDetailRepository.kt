package cz.lorrolin.kotlin.repo

import cz.lorrolin.kotlin.db.CellCategory
import cz.lorrolin.kotlin.db.cell.CellDao2
import cz.lorrolin.kotlin.db.cell.CellSyncDao
import cz.lorrolin.kotlin.model.cell.AbstractCell
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LogDetailRepository(
    private val caughtCells: CellDao2,
    private val importedCells: CellSyncDao,
)  {

    /**
     * This when is exhaustive over CellCategory, so a new category will not compile until it is
     * mapped to a DAO here.
     */
    private fun cellFor(table: CellCategory) = when (table) {
        CellCategory.IMPORTED -> importedCells
        CellCategory.CAUGHT -> caughtCells
    }

    fun deleteCell(id: Long, table: CellCategory) {
        cellFor(table).deleteById(id)
    }

    fun observeCell(id: Long, table: CellCategory): Flow<AbstractCell?> {
        val dao = cellFor(table)

        return dao
            .queryFlow(
                selection = "_id = ?",
                selectionArgs = arrayOf(id.toString()),
                null
            )
            .map {
                // The cursor is closed after the first row is read. A null cursor or an empty
                // result emits null.
                it?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        dao.fromCursor(cursor)
                    } else {
                        null
                    }
                }
            }
    }
}
