package app.cell.db

import cell.AndroidCell
import cell.SavedCell
import cell.lookup.DbCellResult

/**
 * Saves one scan's cells to the database as a unit: [edit], resolve each cell, then [commit].
 */
interface CellTransaction {

    fun edit()

    /**
     * Saves a main cell caught at [caughtAt]; null when it can't be stored.
     */
    fun resolveCell(cell: AndroidCell, caughtAt: Long): SavedCell?

    /**
     * Saves a neighbour cell, next to the main cell [saved] of its SIM.
     */
    fun replicateCell(saved: SavedCell?, cell: AndroidCell, caughtAt: Long)

    fun commit(): List<DbCellResult>

    fun reset()
}
