/*
 * Display model for a collapsed secondary cell, with the same fields and Cell attachment as the
 * neighbouring model. Here the text fields are compared and hashed with their own equals and
 * hashCode rather than by their string content, and cell stays out of equality.
 */
package monitor.model

import android.text.SpannedString
import cell.Cell

data class MonitorSecondaryCollapsedModel(
    override val identityCode: Long,
    val startText: CharSequence,
    val endText: String,
    val smallEndText: CharSequence?,
    val location: SpannedString?,
) : MonitorModel {

    /**
     * Only the secondary constructor sets this. After the primary constructor or copy() it is
     * unset, and reading hasCellText throws.
     */
    lateinit var cell: Cell

    // True when the attached cell has a non-empty label
    val hasCellText: Boolean
        get() = cell.description?.isNotEmpty() == true

    constructor(
        identityCode: Long,
        startText: CharSequence,
        endText: String,
        smallEndText: CharSequence?,
        location: SpannedString?,
        cell: Cell,
    ) : this(
        identityCode = identityCode,
        startText = startText,
        endText = endText,
        smallEndText = smallEndText,
        location = location,
    ) {
        this.cell = cell
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MonitorSecondaryCollapsedModel) return false

        if (identityCode != other.identityCode) return false
        // When startText is a String, it equals only another String with the same text, so the
        // same text held in a different CharSequence type makes the models unequal.
        if (startText != other.startText) return false
        if (endText != other.endText) return false
        if (smallEndText != other.smallEndText) return false
        if (location != other.location) return false

        return true
    }

    override fun hashCode(): Int {
        var result = identityCode.hashCode()
        result = 31 * result + startText.hashCode()
        result = 31 * result + endText.hashCode()
        result = 31 * result + (smallEndText?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "MonitorSecondaryCollapsedModel(identityCode=$identityCode, startText=$startText, endText=$endText, smallEndText=$smallEndText, location=$location)"

}
