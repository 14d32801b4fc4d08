/*
 * Display model for the primary cell: operator and technology names, two columns of
 * MonitorMainItem rows, location, roaming text and an offer flag, with a Cell attached afterwards.
 * equals, hashCode, toString and copy are generated from the ten primary properties, so cell plays
 * no part in them.
 */
package monitor.model

import android.text.SpannedString
import cell.Cell

data class MonitorPrimaryModel(
    override val identityCode: Long,
    val otherTechnologies: String,
    val operatorName: String,
    val currentTechnology: String,
    val secondaryTechnology: String?,
    val startColumn: List<MonitorMainItem>,
    val endColumn: List<MonitorMainItem>,
    val location: SpannedString?,
    val roaming: String?,
    val mantaOfferAvailable: Boolean,
) : MonitorModel {

    /**
     * Only the secondary constructor assigns this, so instances built by the primary constructor
     * or copy() throw on the first read.
     */
    lateinit var cell: Cell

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
        roaming: String?,
        mantaOfferAvailable: Boolean,
    ) : this(
        identityCode = identityCode,
        otherTechnologies = otherTechnologies,
        operatorName = operatorName,
        currentTechnology = currentTechnology,
        secondaryTechnology = secondaryTechnology,
        startColumn = startColumn,
        endColumn = endColumn,
        location = location,
        roaming = roaming,
        mantaOfferAvailable = mantaOfferAvailable,
    ) {
        this.cell = cell
    }

}
