/*
 * Deletes and watches single cells in either table, routing each call through cellFor to that
 * table's DAO. observeCell maps the DAO's cursor flow to a flow of one parsed cell, emitting again
 * whenever the DAO's flow emits.
 */
package repo

import cell.CellInfoBase
import cell.db.CellDao2
import cell.db.CellSyncDao
import cz.lorrolin.kotlin.db.CellTable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CellRepository(
    private val caughtCells: CellDao2,
    private val importedCells: CellSyncDao,
)  {

    /**
     * This when is exhaustive over CellTable, so a new category will not compile until it is
     * mapped to a DAO here.
     */
    private fun cellFor(table: CellTable) = when (table) {
        CellTable.IMPORTED -> importedCells
        CellTable.CAUGHT -> caughtCells
    }

    fun delete(id: Long, table: CellTable) {
        cellFor(table).deleteById(id)
    }

    fun observeCell(id: Long, table: CellTable): Flow<CellInfoBase?> {
        val dao = cellFor(table)

        // The id goes in as a bound parameter of the _id selection, not spliced into the SQL.
        return dao
            .observeCursor(
                "_id = ?",
                arrayOf(id.toString()),
                null
            )
            .map {
                // Each cursor is closed once read. A null cursor or one without rows emits null,
                // so a deleted cell shows as null.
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
