/*
 * Pairs a location string with a text color as a MonitorModel, with identityCode defaulting to 0.
 */
package cell4

import monitor.model.MonitorModel

data class MonitorDriveItem(
    val location: String,
    val textColor: Int,
    override val identityCode: Long = 0
) : MonitorModel
