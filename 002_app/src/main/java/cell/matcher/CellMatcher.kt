package cell.matcher

import cell.AndroidCell
import cell.CellInfoBase
import kotlin.math.pow

/**
 * Filters cells based on some criteria; returns best match
 */
abstract class CellMatcher<T: CellInfoBase> internal constructor(
    internal val model: AndroidCell,
    var best: T? = null,
    private val matcher : (AndroidCell, T) -> Boolean,
    private val comparator : (CellMatcher<T>, AndroidCell, T, T) -> T?
) {

    /**
     * Offer new [candidate] to be analyzed against [model]
     */
    fun offer(candidate: T) {
        // Candidates rejected by the matcher are dropped and leave best unchanged.
        if (matcher(this.model, candidate)) {
            val old = best
            val newest = if (old != null) {
                comparator(this, this.model, old, candidate)
            } else {
                candidate
            }

            // A null from the comparator keeps the current best instead of clearing it.
            if (newest != null) {
                best = newest
            }
        }
    }

    /**
     * Since comparison may be composite of multiple parameters, this function
     * allows to setup multiple booleans (e.g. [AndroidCell.cid] is same as cid of actual [CellInfoBase])
     * where each truth is mapped to specific power of 2 value.
     *
     * This ensures we'll:
     * * have more matched cells more important than less matching ones
     * * among equal match counts, prefer truths in later arguments
     */
    fun compare(vararg expression: Boolean): CompareResult {
        val matches = expression.filter { it }.count()
        // Each true argument at index i adds 2^i, e.g. (true, false, true) gives 1 + 4 = 5; past
        // 31 arguments toInt clamps to Int.MAX_VALUE.
        val score = expression.mapIndexed { idx, e -> if (e) 2.0.pow(idx) else 0.0 }.sum().toInt()

        return CompareResult(matches, score)
    }

    /**
     * Compound point class for [CellMatcher]. [matches] = # of `true` booleans in [CellMatcher.compare]
     * function. [points] is the sum of 2^index over the `true` arguments
     *
     * So, if user inputs `true, false, true` we have 2 matches
     * and get 2^0 + 2^2 = 1 + 4 = 5 points
     */
    data class CompareResult(val matches: Int, val points: Int): Comparable<CompareResult> {
        override fun compareTo(other: CompareResult): Int {
            // Match count decides first and points only break ties, so (2 matches, 3 points) beats
            // (1 match, 4 points).
            val cmp = matches.compareTo(other.matches)
            return if (cmp == 0) {
                points.compareTo(other.points)
            } else {
                cmp
            }
        }
    }
}
