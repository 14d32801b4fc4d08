/*
 * Pairs a live cell with an optional NSA band, NSA connection and roaming operator name.
 */
package app.monitor

import app.model2.IdentifiedItem
import cell.LiveCell
import app.annotations3.RadioTechnology.Nr

data class MonitorPrimaryItemModel(
  val cell: LiveCell,
  val nsaBand: IdentifiedItem?,
  val nsaConnection: Nr.Nsa?,
  val roamingOperatorName: String?,
)
