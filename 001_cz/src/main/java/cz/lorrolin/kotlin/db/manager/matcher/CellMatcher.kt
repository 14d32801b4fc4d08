/*
 * Keeps a running best candidate for a model cell. The matcher filters each offered candidate, and
 * the comparator picks between the current best and the newcomer. resultOf gives comparators a
 * field-match score.
 */
package cz.lorrolin.kotlin.db.manager.matcher

import cz.lorrolin.kotlin.model.cell.AbstractCell
import cz.lorrolin.kotlin.model.cell.AndroidCell
import kotlin.math.pow

abstract class CellMatcher<T : AbstractCell>(
        protected val model : AndroidCell,
        var best : T? = null,
        private val matcher : (AndroidCell, T) -> Boolean,
        private val comparator : (CellMatcher<T>, AndroidCell, T, T) -> T?
) {

    /**
     * Argument i is worth 2^i points, so resultOf(true, false, true) gives 2 matches and 1 + 4 = 5
     * points.
     */
    fun resultOf(vararg expression : Boolean) = CompareResult(
            expression.count { it },
            expression.mapIndexed { i, b ->
                if (b) {
                    2.0.pow(i)
                } else {
                    0.0
                }
            }.sum().toInt()
    )

    fun offer(candidate: T) {
        if (matcher(model, candidate)) {
            val current = best
            // The first accepted candidate becomes best without being compared.
            val winner = if (current != null) comparator(this, model, current, candidate) else candidate
            // A null from the comparator leaves the current best in place.
            if (winner != null) {
                best = winner
            }
        }
    }

    /**
     * Comparison prioritizes number of matching fields but if number of fields is equal
     * [points]s become relevant
     */
    data class CompareResult(
            val matches : Int,
            val points : Int

    ) : Comparable<CompareResult> {
        /**
         * Matches decide first, so (2, 1) beats (1, 6); only equal matches fall back to points.
         */
        override fun compareTo(other: CompareResult): Int = if (matches == other.matches) points.compareTo(other.points) else matches.compareTo(other.matches)
    }

}
