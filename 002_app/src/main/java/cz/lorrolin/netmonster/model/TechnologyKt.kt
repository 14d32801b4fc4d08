/*
 * Maps each Technology to a fixed name string and to a string resource for its label. Both when
 * expressions cover every constant, so a new enum constant fails compilation until it is added.
 */
package cz.lorrolin.netmonster.model

import androidx.annotation.StringRes
import cz.lorrolin.netmonster.R

val Technology.toTechnologyName
    get() = when (this) {
        Technology.GSM -> "GSM"
        Technology.TDSCDMA -> "TDSCDMA"
        // CDMA's name is CDMA_V2, not the enum constant's own name.
        Technology.CDMA -> "CDMA_V2"
        Technology.UMTS -> "UMTS"
        Technology.LTE -> "LTE"
        Technology.NR -> "NR"
        Technology.UNKNOWN -> "UNKNOWN"
    }


@get:StringRes
val Technology.technologyLabelRes
    get() = when (this) {
        Technology.GSM -> R.string.filter_tech_2g
        Technology.UMTS -> R.string.filter_tech_3g
        Technology.LTE -> R.string.filter_tech_4g
        Technology.NR -> R.string.filter_tech_5g
        Technology.CDMA -> R.string.filter_tech_cdma
        Technology.TDSCDMA -> R.string.filter_tech_tdscdma
        Technology.UNKNOWN -> R.string.technology_unknown
    }
