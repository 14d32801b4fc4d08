package cell.matcher

import cell.AndroidCell
import cell.CellInfoBase

class PairedCellMatcher<T: CellInfoBase>(
    model: AndroidCell
)
    : CellMatcher<T>(
        model,
        matcher = { cell, candidate -> matchesPair(cell, candidate) },
        comparator = { cellMatcher, cell, old, new -> cellMatcher.chooseBetter(cell, old, new) }
    ) {
    companion object {

        /**
         * Matches candidates with the same area and cid value as [cell]
         */
        fun matchesPair(cell: AndroidCell, candidate: CellInfoBase): Boolean {
            // Both area and cid value must be equal; band and technology play no part in matching.
            return (cell.area == candidate.area) && (cell.cidValue == candidate.cidValue)
        }

        /**
         * Keeps [old] when it matches [cell] better than [new], otherwise returns [new]
         */
        fun <T: CellInfoBase> CellMatcher<T>.chooseBetter(cell: AndroidCell, old: T, new: T): T {
            // Strict comparison, so on equal results the later offered candidate replaces the
            // earlier one.
            return if (compareBand(cell, old) > compareBand(cell, new)) {
                old
            } else {
                new
            }
        }
    }
}
