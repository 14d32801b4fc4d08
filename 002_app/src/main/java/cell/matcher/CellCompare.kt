package cell.matcher

import cell.AndroidCell
import cell.CellInfoBase
import cell.matcher.CellMatcher.CompareResult

/**
 * Compares [cell] to [model] by cid, code and area
 */
internal fun CellMatcher<*>.compareCell(model: AndroidCell, cell: CellInfoBase): CompareResult {
    // Argument order sets the tie weights: area 4, code 2, cid 1.
    return compare(
        // Same cid
        model.cid == cell.cid,
        // Same code
        model.code == cell.code,
        // Same area
        model.area == cell.area
    )
}
