package monitor.model

/**
 * One row of the monitor list. [identityCode] tells rows apart across updates of the list.
 */
interface MonitorModel {
    val identityCode: Long
}
