/*
 * A key/value row of monitor data with an optional ChangedState and Sign; its identity comes from
 * the key alone, while equality covers all four fields.
 */
package monitor.model

import app.model.Sign
import cell.ChangedState

data class MonitorMainItem(
    val key: CharSequence,
    val value: CharSequence,
    val changed: ChangedState? = null,
    val sign: Sign? = null,
) : MonitorModel {

    /**
     * Rows whose keys hash alike share an identity code even when their values differ.
     */
    override val identityCode: Long
        get() =
            key.hashCode().toLong()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MonitorMainItem) return false

        if (key != other.key) return false
        if (value != other.value) return false
        // changed and sign are compared by reference, so two distinct but equal instances make the
        // items unequal.
        if (changed !== other.changed) return false
        if (sign !== other.sign) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + (changed?.hashCode() ?: 0)
        result = 31 * result + (sign?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "MonitorMainItem(key=$key, value=$value, changed=$changed, sign=$sign)"

}
