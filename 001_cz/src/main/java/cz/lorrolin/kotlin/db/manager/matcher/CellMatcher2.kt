package cz.lorrolin.kotlin.db.manager.matcher

import cz.lorrolin.kotlin.model.cell.AbstractCell
import cz.lorrolin.kotlin.model.cell.AndroidCell

/**
 * Matcher that accepts [cz.lorrolin.kotlin.model.cell.AbstractCell] candidates with the same
 * technology and cell id as the model.
 *
 * Among several candidates the one with the better [score] is kept.
 */
class CellMatcher2<T : AbstractCell>(
        model: AndroidCell
) : CellMatcher<T>(
        model,
        matcher = SameCellPredicate,
        comparator = { matcher, cell, old, new -> BetterCandidate(matcher, cell, old, new) as T? }
)
