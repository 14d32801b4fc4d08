/*
 * Holds display settings for a monitor item, each defaulted so callers override only what they
 * need.
 */
package app.monitor

import cz.lorrolin.netmonster.model.BandInLocation

data class MonitorItemConfig(
  val highlight: Boolean = true,
  val cidBracketing: Boolean = true,
  val bandInLocation: BandInLocation = BandInLocation.NAME,
  val lteTaConversionUnit: Int = 78,
  val operatorDisplay: Int = 1
)
