package monitor.model

/**
 * An item of the monitor screen's list.
 */
interface MonitorModel {
    /**
     * Stable id of the item, for list diffing.
     */
    val identityCode: Long
}
