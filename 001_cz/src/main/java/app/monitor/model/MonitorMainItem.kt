package app.monitor.model

import cz.lorrolin.kotlin.model.Sign

/**
 * Main key-value row
 *
 * @param changed true if [value] has changed
 * @param sign optional sign attached to [value]
 */
data class MonitorMainItem(
    val key: CharSequence,
    val value: CharSequence,
    val changed: Boolean = false,
    val sign: Sign? = null
): ListItem {
    /**
     * Rows whose key text is equal share one identity.
     */
    override val identityCode: Long
        get() = key.hashCode().toLong()
}
