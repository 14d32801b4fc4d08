package app.log.model

import cz.lorrolin.kotlin.model.cell.AbstractCell

/**
 * Model for rendering item in log
 */
data class LogItemModel(
    val model: AbstractCell,
    val technologyText: CharSequence,
    val startText: CharSequence,
    val endText: CharSequence,
    val technologyTextSecondary: CharSequence?,
    val startTextSecondary: CharSequence?,
    val location: CharSequence?,
    val endTextSecondary: CharSequence?,
)
