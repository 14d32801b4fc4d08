/*
 * Turns each database cursor into saved cells grouped by position and passes them on. The previous
 * cursor is kept on the view model and closed when the next one arrives, so only the latest cursor
 * stays open.
 */
package cz.lorrolin.kotlin.presentation.map

import android.database.Cursor
import cz.lorrolin.kotlin.db.cell.readImportedCell
import cz.lorrolin.kotlin.geo.GeoPoint
import cz.lorrolin.kotlin.model.cell.SavedCell
import kotlinx.coroutines.flow.FlowCollector
import util.closeSafely

internal class CursorCellMapper(
    private val downstream: FlowCollector<Map<GeoPoint?, List<SavedCell>>>,
    private val viewModel: MapViewModel
) : FlowCollector<Cursor?> {

    override suspend fun emit(value: Cursor?) {
        // Release the previous cursor before keeping the new one
        viewModel.cursor?.closeSafely()
        viewModel.cursor = value

        // A null cursor still closes and clears the previous one but emits nothing downstream.
        if (value != null) {
            val out = mutableListOf<SavedCell>()

            if (value.moveToFirst()) {
                do {
                    val mapped = value.readImportedCell()
                    // Rows that readImportedCell cannot map to a cell are silently dropped.
                    if (mapped != null) {
                        out.add(mapped)
                    }
                } while (value.moveToNext())
            }

            // Sorting happens before grouping, so every list in a group keeps the comparator's
            // order.
            val grouped = out
                .sortedWith(CellSortComparator())
                .groupBy { it.position.geoPoint }

            downstream.emit(grouped)
        }
    }

}
