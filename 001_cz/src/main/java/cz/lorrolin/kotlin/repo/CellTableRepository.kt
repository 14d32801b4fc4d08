/*
 * Routes cell-table operations to one of two DAOs chosen by CellCategory: CAUGHT goes to the first
 * and IMPORTED to the sync DAO. Each public method resolves the DAO first, then delegates to it.
 */
package cz.lorrolin.kotlin.repo

import android.database.Cursor
import cz.lorrolin.kotlin.db.CellCategory
import cz.lorrolin.kotlin.db.cell.CellDao2
import cz.lorrolin.kotlin.db.cell.CellDaoBase
import cz.lorrolin.kotlin.db.cell.CellSyncDao
import cz.lorrolin.kotlin.model.PlmnCode
import cz.lorrolin.kotlin.model.cell.AbstractCell
import kotlinx.coroutines.flow.Flow

/**
 * Intermediate for [CellDao2] to create kotlin friendly API.
 */
class CellTableRepository(
    private val caught: CellDao2,
    private val imported: CellSyncDao
) {

    private fun getCellTable(table: CellCategory): CellDaoBase<out AbstractCell> {
        // The when has no else branch, so adding a CellCategory value fails compilation until it
        // is mapped here.
        return when (table) {
            CellCategory.CAUGHT -> caught
            CellCategory.IMPORTED -> imported
        }
    }

    fun delete(id: Long, table: CellCategory) {
        getCellTable(table).deleteById(id)
    }

    fun query(selection: String, table: CellCategory): Flow<Cursor?> {
        return getCellTable(table).let {
            // Only CAUGHT rows get an ordering ("date DESC"); IMPORTED passes null.
            it.queryFlow(selection, null, when (table) {
                CellCategory.CAUGHT -> "date DESC"
                else -> null
            })
        }
    }

    fun list(selection: String, table: CellCategory): List<PlmnCode> {
        return getCellTable(table).getSimIds(selection)
    }

}
