package app.cell.db

import cell.LiveCell

/**
 * Stores which NR cells an LTE cell was seen with (NR NSA).
 */
interface CellUpdater {
    fun update(primary: LiveCell, secondary: List<LiveCell>)
}
