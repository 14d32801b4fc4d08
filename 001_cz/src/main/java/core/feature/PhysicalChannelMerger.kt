/*
 * Attaches neighbour secondary cells to the main cell that shares their cell code, and returns a
 * copy of the group built from the merged main list.
 */
package core.feature

import cz.lorrolin.kotlin.model.CellGroup
import cz.lorrolin.kotlin.model.cell.LiveCell
import cz.lorrolin.netmonster.model.CellType

object PhysicalChannelMerger {
    fun mergeCells(cells: CellGroup<LiveCell>): CellGroup<LiveCell> {
        val mainMap = cells.mainCells.groupBy { it.cellCode }
        val neighMap = cells.neighbourCells.groupBy { it.cellCode }

        // groupBy keeps first-seen order, so merged cells follow each code's first appearance;
        // codes shared by several main cells pass through unchanged.
        val newList = mainMap.flatMap { (code, cellsWithSameCode) ->
            if (cellsWithSameCode.size != 1) return@flatMap cellsWithSameCode

            val baseCell = cellsWithSameCode[0]
            val neighC = neighMap[code] ?: emptyList()

            // A neighbour pairs only if it is Secondary and has equal network info; null
            // primaryInteger values are left out of the bandwidths.
            val paired = neighC.filter { it.connectionInfo is CellType.Secondary && it.networkInfo == baseCell.networkInfo }
            val pairedBands = paired.mapNotNull { it.primaryInteger }

            listOf(baseCell.copy(
                pairedCells = paired,
                pairedBandwidths = pairedBands
            ))
        }

        return cells.copy(newList)
    }
}
