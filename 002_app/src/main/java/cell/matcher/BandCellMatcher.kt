package cell.matcher

import cell.AndroidCell
import cell.CellInfoBase

class BandCellMatcher<T: CellInfoBase>(
    model: AndroidCell
)
    : CellMatcher<T>(
        model,
        matcher = { cell, candidate -> matchesBand(cell, candidate) },
        comparator = { cellMatcher, cell, old, new -> cellMatcher.pickBand(cell, old, new) }
    ) {
    companion object {

        /**
         * Matches candidates with the same technology and cid value as [cell]
         */
        private fun matchesBand(cell: AndroidCell, candidate: CellInfoBase): Boolean {
            // Technology and cid value must both be equal; area and band play no part in matching.
            return (cell.technology == candidate.technology) && (cell.cidValue == candidate.cidValue)
        }

        /**
         * Keeps [old] when it matches [cell] better than [new], otherwise returns [new]
         */
        private fun <T: CellInfoBase> CellMatcher<T>.pickBand(cell: AndroidCell, old: T, new: T): T {
            // Strict comparison, so on equal results the later offered candidate wins.
            return if (compareCell(cell, old) > compareCell(cell, new)) {
                old
            } else {
                new
            }
        }
    }
}
