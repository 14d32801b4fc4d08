/*
 * A list item carrying location text and its color; the identity code defaults to zero.
 */
package gridcell

import app.monitor.model.ListItem

data class MonitorDriveItem(
    val location: String,
    val textColor: Int,
    override val identityCode: Long = 0L
) : ListItem
