/*
 * Represents mapped drive cells as either Data, with cells and an optional default index, or None;
 * each Cell flattens its items into one ListItem list.
 */
package gridcell

import app.monitor.model.ListItem
import model.SpecificListItem

sealed class DriveCellMapper {

    data class Cell(
        val id: Long?,
        val signalLevel: Int,
        val startText: MonitorDriveItem,
        val startColumn: List<SpecificListItem>,
        val endColumn: List<SpecificListItem>,
        val location: MonitorDriveItem,
        val textScale: Float = 1f
    ) {

        /**
         * Collects the start text, both columns and the location into one list.
         */
        fun toItemList(): List<ListItem> {
            // Fixed order: start text, start column, end column, then location, so the list holds
            // both column sizes plus two.
            val result = mutableListOf<ListItem>()
            result.add(startText)
            result.addAll(startColumn)
            result.addAll(endColumn)
            result.add(location)
            return result
        }
    }

    data class Data(
        val cells: List<Cell>,
        val defaultIndex: Int?
    ) : DriveCellMapper()

    object None: DriveCellMapper()
}
