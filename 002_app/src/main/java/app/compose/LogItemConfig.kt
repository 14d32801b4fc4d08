/*
 * Holds the display options for a log item, each with a default value.
 */
package app.compose

import cz.lorrolin.netmonster.model.BandInLocation

data class LogItemConfig(
    val showCountry: Boolean = true,
    val highlight: Boolean = true,
    val cidBracketing: Boolean = true,
    val operatorDisplay: Int = 1,
    val bandInLocation: BandInLocation = BandInLocation.NAME
)
