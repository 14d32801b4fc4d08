/*
 * Holds a row's texts and location, with the Cell set only by the secondary constructor and left
 * out of the generated equals, hashCode and copy.
 */
package app.monitor.model

import android.text.SpannedString
import cz.lorrolin.kotlin.model.cell.Cell

data class MonitorSecondaryCollapsedModel(
    override val identityCode: Long,
    val startText: CharSequence,
    val endText: String,
    val smallEndText: CharSequence?,
    val location: SpannedString?,
) : ListItem {

    lateinit var cell: Cell

    constructor(
        identityCode: Long,
        startText: CharSequence,
        endText: String,
        smallEndText: CharSequence?,
        location: SpannedString?,
        cell: Cell
    ) : this(identityCode, startText, endText, smallEndText, location) {
        this.cell = cell
    }

    /**
     * Needs cell to be set and checks operatorInfo, not smallEndText.
     */
    fun hasSmallEndText() = !cell.operatorInfo.isNullOrEmpty()

}
