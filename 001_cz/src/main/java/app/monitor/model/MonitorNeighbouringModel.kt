/*
 * Holds a list row's identity, texts and location as primary-constructor values, while the Cell is
 * attached through a late-initialised field set by the secondary constructor. Equality and hashing
 * are written by hand and compare the texts by their string content, so rows whose texts carry
 * different spans but read the same count as equal.
 */
package app.monitor.model

import android.text.SpannedString
import cz.lorrolin.kotlin.model.cell.Cell

data class MonitorNeighbouringModel(
    override val identityCode: Long,
    val startText: CharSequence,
    val endText: String,
    val smallEndText: CharSequence?,
    val location: SpannedString?
): ListItem {

    /**
     * Outside the primary constructor, so equals, hashCode and copy ignore it; reading it before
     * it is assigned throws.
     */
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
     * Needs cell to be set and looks at operatorInfo, not at smallEndText.
     */
    fun hasSmallEndText() = !cell.operatorInfo.isNullOrEmpty()

    // Texts are compared by their string content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MonitorNeighbouringModel

        if (identityCode != other.identityCode) return false
        if (startText.toString() != other.startText.toString()) return false
        if (endText != other.endText) return false
        if (smallEndText.toString() != other.smallEndText.toString()) return false
        if (location.toString() != other.location.toString()) return false

        return true
    }

    override fun hashCode(): Int {
        var result = identityCode.hashCode()
        result = 31 * result + startText.toString().hashCode()
        result = 31 * result + endText.hashCode()
        // A null text adds 0, which keeps the hash consistent with equals when both sides are
        // null.
        result = 31 * result + (smallEndText?.toString()?.hashCode() ?: 0)
        result = 31 * result + (location?.toString()?.hashCode() ?: 0)
        return result
    }

}
