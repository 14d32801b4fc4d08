/*
 * Holds a secondary monitor entry with a location and two item columns, plus a Cell that only the
 * secondary constructor sets.
 */
package monitor.model

import android.text.SpannedString
import cell.Cell

data class MonitorSecondaryModel(override val identityCode: Long, val location: SpannedString?,
                                 val startColumn: List<MonitorMainItem>, val endColumn: List<MonitorMainItem>) : MonitorModel {
    constructor(identityCode: Long, location: SpannedString?, startColumn: List<MonitorMainItem>, endColumn: List<MonitorMainItem>, cell: Cell) : this(identityCode, location, startColumn, endColumn) {
        this.cell = cell
    }

    /**
     * Declared outside the primary constructor, so equals, hashCode and copy ignore it, and
     * reading it before assignment throws.
     */
    lateinit var cell: Cell
}
