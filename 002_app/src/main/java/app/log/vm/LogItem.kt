/*
 * Models the log list's rows as a sealed hierarchy of saved cells, date headers and an ad slot,
 * each exposing a payload value.
 */
package app.log.vm

import cell.SavedCell
import kotlinx.datetime.LocalDate

sealed class LogItem {
    abstract val payload: Any

    data class CellItem(val cell: SavedCell, val index: Int = 0) : LogItem() {
        /**
         * Throws if the saved cell's id is null.
         */
        override val payload: Long = cell.id!!

        val id: Long get() = payload
    }

    data class HeaderItem(val date: LocalDate) : LogItem() {
        override val payload: Any = date.toString()

        val key: Any get() = payload
        val text: LocalDate get() = date
    }

    /**
     * Display advertisements
     */
    data object AdItem : LogItem() {
        override val payload: Any = "ad"
    }
}
