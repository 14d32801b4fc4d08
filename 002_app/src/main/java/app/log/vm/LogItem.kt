package app.log.vm

import cell.SavedCell
import kotlinx.datetime.LocalDate

sealed class LogItem {
    abstract val payload: Any

    data class Cell(val cell: SavedCell) : LogItem() {
        /**
         * Throws when the cell has no id, so only cells with an id can become log items.
         */
        override val payload: Long = cell.id!!
    }

    data class Header(val date: LocalDate) : LogItem() {
        override val payload: Any = date.toString()
    }

    /**
     * Display advertisements
     */
    data object Ad : LogItem() {
        override val payload: Any = "ad"
    }
}
