/*
 * Pairs a requested Android cell with its database match, which may be null, and turns both into a
 * LiveCell together with the siblings.
 */
package cell.lookup

import cell.AndroidCell
import cell.CellInfoBase
import cell.LiveCell
import cz.lorrolin.netmonster.model.Sibling

data class DbCellResult(
    val request: AndroidCell,
    val result: CellInfoBase?,
    val siblings: Sibling = Sibling(),
) {
    fun toCellInfo() = LiveCell(
        source = request,
        local = result,
        siblings = siblings,
    )
}
