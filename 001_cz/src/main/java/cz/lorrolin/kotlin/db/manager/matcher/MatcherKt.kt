package cz.lorrolin.kotlin.db.manager.matcher

import cz.lorrolin.kotlin.model.cell.AbstractCell
import cz.lorrolin.kotlin.model.cell.AndroidCell

/**
 * Rates how well [candidate] matches [model]; [BetterCandidate] keeps the candidate with the
 * higher rating (the newer one on a tie).
 */
internal fun score(
        matcher: CellMatcher<*>,
        model: AndroidCell,
        candidate: AbstractCell
) = matcher.resultOf(
        model.longIdentity == candidate.cellId,
        model.codeAlt == candidate.codeAlt,
        model.areaOverride == candidate.areaOverride
)
