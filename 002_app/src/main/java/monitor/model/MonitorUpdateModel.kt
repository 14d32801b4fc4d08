/*
 * Lists pending updates under a fixed identity code, flagging whether any rule needs manual
 * download.
 */
package monitor.model

data class MonitorUpdateModel(val operators: List<MonitorUpdateItem>, val message: String, val hasNonAutomaticRule: Boolean = operators.any { !it.automaticDownload }) : MonitorModel {
    override val identityCode: Long = -2147483642L
}
