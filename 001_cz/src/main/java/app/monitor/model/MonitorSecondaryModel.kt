/*
 * Holds a row's location and two MonitorMainItem columns; the Cell comes from the secondary
 * constructor, stays out of data-class equality, and is left unset by copy.
 */
package app.monitor.model

import android.text.SpannedString
import cz.lorrolin.kotlin.model.cell.Cell

data class MonitorSecondaryModel(
    override val identityCode: Long,
    val location: SpannedString?,
    val startColumn: List<MonitorMainItem>,
    val endColumn: List<MonitorMainItem>
) : ListItem {

    lateinit var cell: Cell

    constructor(
        identityCode: Long,
        location: SpannedString?,
        startColumn: List<MonitorMainItem>,
        endColumn: List<MonitorMainItem>,
        cell: Cell
    ) : this(identityCode, location, startColumn, endColumn) {
        this.cell = cell
    }

}
