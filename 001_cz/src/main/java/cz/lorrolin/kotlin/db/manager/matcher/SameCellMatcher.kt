package cz.lorrolin.kotlin.db.manager.matcher

import cz.lorrolin.kotlin.model.cell.AbstractCell
import cz.lorrolin.kotlin.model.cell.AndroidCell

/**
 * Compares two cells with same identifier
 */
class SameCellMatcher<T : AbstractCell>(
        model : AndroidCell
) : CellMatcher<T>(
        model,
        null,
        { cell, candidate ->
            cell.areaValue == candidate.areaValue && cell.cidValue == candidate.cidValue
        },
        { matcher, cell, old, new ->
            if (matcher.run { compareCells(cell, old) <= compareCells(cell, new) }) new else old
        }
)
