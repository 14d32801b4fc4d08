/*
 * Maps each ModuleRequest choice to the string resource that describes its notification icon:
 * plain, band, band with aggregation or network type.
 */
package cz.lorrolin.netmonster.model

import cz.lorrolin.netmonster.R

val ModuleRequest.iconDescriptionRes: Int
    get() = when (this) {
        ModuleRequest.PLAIN -> R.string.settings_general_notification_icon_plain
        ModuleRequest.BAND -> R.string.settings_general_notification_icon_band
        ModuleRequest.BAND_WITH_AGGREGATION -> R.string.settings_general_notification_icon_band_ca
        ModuleRequest.NETWORK_TYPE -> R.string.settings_general_notification_icon_network
    }
