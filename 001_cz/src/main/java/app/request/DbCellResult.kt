package app.request

import cz.lorrolin.kotlin.model.cell.AbstractCell
import cz.lorrolin.kotlin.model.cell.AndroidCell
import cz.lorrolin.kotlin.model.cell.LiveCell
import cz.lorrolin.netmonster.model.Sibling

/**
 * Joins a cell from the database (if any) with its request
 */
data class DbCellResult(
    val request: AndroidCell,
    val result: AbstractCell?,
    val siblings: Sibling = Sibling(),
) {

    /**
     * Convert result to a [LiveCell]
     */
    fun toCellModel() = LiveCell(request, result = result, siblings = siblings)

}
