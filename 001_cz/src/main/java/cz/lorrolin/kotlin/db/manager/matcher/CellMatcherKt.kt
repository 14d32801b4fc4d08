/*
 * Scores how far a stored cell agrees with a model cell on cellId, codeAlt and technology. With
 * resultOf's weights, technology counts 4, codeAlt 2 and cellId 1.
 */
package cz.lorrolin.kotlin.db.manager.matcher

import cz.lorrolin.kotlin.model.cell.AbstractCell
import cz.lorrolin.kotlin.model.cell.AndroidCell

private fun CellMatcher<*>.buildCompareResult(cell : AndroidCell, with : AbstractCell) = resultOf(
        cell.cellId == with.cellId,
        cell.codeAlt == with.codeAlt,
        cell.technology == with.technology
)

/**
 * Internal entry point for matchers in this module.
 */
internal fun CellMatcher<*>.compareCells(cell : AndroidCell, with : AbstractCell) = buildCompareResult(cell, with)
