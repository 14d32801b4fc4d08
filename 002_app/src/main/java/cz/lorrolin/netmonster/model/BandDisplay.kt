/*
 * Maps each BandInLocation option to the string resource naming it in settings: name, number or
 * off.
 */
package cz.lorrolin.netmonster.model

import cz.lorrolin.netmonster.R

val BandInLocation.displayNameRes: Int
    get() = when (this) {
        BandInLocation.NAME -> R.string.settings_general_band_name
        BandInLocation.NUMBER -> R.string.settings_general_band_number
        BandInLocation.OFF -> R.string.settings_general_band_off
    }
