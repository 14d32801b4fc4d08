package cell.matcher

import cell.AndroidCell
import cell.CellInfoBase
import cell.matcher.CellMatcher.CompareResult

/**
 * Compares [cell] to [model] by cid, code and technology
 */
internal fun CellMatcher<*>.compareBand(model: AndroidCell, cell: CellInfoBase): CompareResult {
    // Argument order sets the tie weights: technology 4, code 2, cid 1.
    return compare(
        // Same cid
        model.cid == cell.cid,
        // Same code
        model.code == cell.code,
        model.technology == cell.technology
    )
}
