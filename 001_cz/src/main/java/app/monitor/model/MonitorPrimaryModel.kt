/*
 * Holds a primary list row: operator and technology labels, two columns of MonitorMainItem
 * key-value rows, an optional location and optional roaming text. The Cell is kept outside the
 * primary constructor, so the generated equals, hashCode and copy ignore it, and a copy leaves
 * cell unset.
 */
package app.monitor.model

import android.text.SpannedString
import cz.lorrolin.kotlin.model.cell.Cell

data class MonitorPrimaryModel(
    override val identityCode: Long,
    val otherTechnologies: String,
    val operatorName: String,
    val currentTechnology: String,
    val secondaryTechnology: String?,
    val startColumn: List<MonitorMainItem>,
    val endColumn: List<MonitorMainItem>,

    val location: SpannedString?,
    val roaming: String?
) : ListItem {

    lateinit var cell: Cell

    /**
     * Here roaming comes after cell, while in the primary constructor it follows location.
     */
    constructor(
        identityCode: Long,
        otherTechnologies: String,
        operatorName: String,
        currentTechnology: String,
        secondaryTechnology: String?,
        startColumn: List<MonitorMainItem>,
        endColumn: List<MonitorMainItem>,
        location: SpannedString?,
        cell: Cell,
        roaming: String?
    ) : this(
        identityCode,
        otherTechnologies,
        operatorName,
        currentTechnology,
        secondaryTechnology,
        startColumn,
        endColumn,
        location,
        roaming
    ) {
        this.cell = cell
    }

}
