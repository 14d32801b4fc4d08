/*
 * Display model for a neighbouring cell: text fields and an optional location, with a Cell
 * attached after construction. Only the secondary constructor sets cell. Equality, hashing and
 * toString cover just the five primary properties, and text is compared by its string content.
 */
package monitor.model

import android.text.SpannedString
import cell.Cell

data class MonitorNeighbouringModel(
    override val identityCode: Long,
    val startText: CharSequence,
    val endText: String,
    val smallEndText: CharSequence?,
    val location: SpannedString?,
) : MonitorModel {

    /**
     * This is declared outside the primary constructor, so the primary constructor and copy()
     * leave it unset. Reading it, or hasCellText, before it is assigned throws
     * UninitializedPropertyAccessException.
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
        if (javaClass != other?.javaClass) return false

        other as MonitorNeighbouringModel

        if (identityCode != other.identityCode) return false
        // Comparing toString() results ignores spans and the CharSequence type, so a String and a
        // SpannedString with the same text are equal.
        if (startText.toString() != other.startText.toString()) return false
        if (endText != other.endText) return false
        // When both sides are null, both produce the text "null", so two nulls compare equal.
        if (smallEndText.toString() != other.smallEndText.toString()) return false
        if (location.toString() != other.location.toString()) return false

        return true
    }

    override fun hashCode(): Int {
        var result = identityCode.hashCode()
        result = 31 * result + startText.toString().hashCode()
        result = 31 * result + endText.hashCode()
        result = 31 * result + (smallEndText?.toString()?.hashCode() ?: 0)
        result = 31 * result + (location?.toString()?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "MonitorNeighbouringModel(identityCode=$identityCode, startText=$startText, endText=$endText, smallEndText=$smallEndText, location=$location)"

}
