/*
 * Chooses between the current and the new candidate cell by scoring each against the model with
 * the matcher's score, and returns the higher-scoring one.
 */
package cz.lorrolin.kotlin.db.manager.matcher

import cz.lorrolin.kotlin.model.cell.AbstractCell
import cz.lorrolin.kotlin.model.cell.AndroidCell

internal object BetterCandidate : (CellMatcher<*>, AndroidCell, AbstractCell, AbstractCell) -> AbstractCell? {
    override fun invoke(matcher: CellMatcher<*>, model: AndroidCell, currentCandidate: AbstractCell, candidate: AbstractCell): AbstractCell? {
        // Strict > means a tie returns the new candidate; for example, scores 2 and 2 keep
        // candidate.
        return if (score(matcher, model, currentCandidate) > score(matcher, model, candidate)) {
            currentCandidate
        } else {
            candidate
        }
    }
}
