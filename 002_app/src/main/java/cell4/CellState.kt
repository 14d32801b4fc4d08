/*
 * Holds the state of a cell list: either empty, or a list of Cell entries with an optional default
 * index. Each Cell can gather its text, both columns and location into one flat MonitorModel list.
 */
package cell4

import monitor.model.MonitorMainItem
import monitor.model.MonitorModel

sealed class CellState {
    object EmptyCellState : CellState()

    data class Data(
        val cells: List<Cell>,
        val defaultIndex: Int?
    ) : CellState()

    data class Cell(
        val id: Long?,
        val signalLevel: Int,
        val startText: MonitorDriveItem,
        val startColumn: List<MonitorMainItem>,
        val endColumn: List<MonitorMainItem>,
        val location: MonitorDriveItem,
        val textScale: Float = 1f
    ) {
        /**
         * Builds a new list on every access, in the order start text, start column, end column,
         * location. A Cell whose columns are empty yields two items.
         */
        val allItems: List<MonitorModel>
            get() {
                val items = mutableListOf<MonitorModel>()
                items.add(startText)
                items.addAll(startColumn)
                items.addAll(endColumn)
                items.add(location)
                return items
            }
    }
}
