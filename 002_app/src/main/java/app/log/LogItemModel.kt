/*
 * Pairs a cell record with its display texts; the primary texts are required, while the secondary
 * texts and location may be null.
 */
package app.log

import cell.CellInfoBase

data class LogItemModel(
    val model: CellInfoBase,

    val technologyText: CharSequence,
    val startText: CharSequence,
    val endText: CharSequence,

    val technologyTextSecondary: CharSequence?,
    val startTextSecondary: CharSequence?,
    val location: CharSequence?,
    val endTextSecondary: CharSequence?
)
