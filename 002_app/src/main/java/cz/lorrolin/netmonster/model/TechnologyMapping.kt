/*
 * Converts between Technology, FilterTechnology, name strings, numeric codes and label resources;
 * each mapping is a separate when, so the numbering schemes differ from one another.
 */
package cz.lorrolin.netmonster.model

import androidx.annotation.StringRes
import cz.lorrolin.netmonster.R

/**
 * Numeric value for each filter technology; NR_NSA has none and gives null, and the numbers skip 4
 * and 5.
 */
val FilterTechnology.technologyValue: Int?
    get() = when (this) {
        FilterTechnology.GSM -> 0
        FilterTechnology.UMTS -> 1
        FilterTechnology.LTE -> 2
        FilterTechnology.NR_NSA -> null
        FilterTechnology.NR_SA -> 3
        FilterTechnology.CDMA -> 6
        FilterTechnology.TDSCDMA -> 7
    }

/**
 * Maps [Technology] to [FilterTechnology]
 */
val Technology.filterTechnology: FilterTechnology?
    get() = when (this) {
        Technology.GSM -> FilterTechnology.GSM
        Technology.UMTS -> FilterTechnology.UMTS
        Technology.LTE -> FilterTechnology.LTE
        // NR maps to NR_SA, so this never yields NR_NSA; any Technology not listed falls to else
        // and gives null.
        Technology.NR -> FilterTechnology.NR_SA
        Technology.CDMA -> FilterTechnology.CDMA
        Technology.TDSCDMA -> FilterTechnology.TDSCDMA
        else -> null
    }

/**
 * Accepts only the exact upper-case names that getTechnologyLabel returns; any other string,
 * including one in a different case, gives null.
 */
fun String.filterTechnologyFromName() = when (this) {
    "GSM" -> FilterTechnology.GSM
    "UMTS" -> FilterTechnology.UMTS
    "LTE" -> FilterTechnology.LTE
    "NR_NSA" -> FilterTechnology.NR_NSA
    "NR_SA" -> FilterTechnology.NR_SA
    "CDMA" -> FilterTechnology.CDMA
    "TDSCDMA" -> FilterTechnology.TDSCDMA
    else -> null
}

/**
 * String resource with label of this technology
 */
@get:StringRes
val FilterTechnology.labelRes: Int
    get() = when (this) {
        FilterTechnology.GSM -> R.string.filter_tech_2g
        FilterTechnology.UMTS -> R.string.filter_tech_3g
        FilterTechnology.LTE -> R.string.filter_tech_4g
        FilterTechnology.NR_NSA -> R.string.filter_tech_5g_nsa
        FilterTechnology.NR_SA -> R.string.filter_tech_5g
        FilterTechnology.CDMA -> R.string.filter_tech_cdma
        FilterTechnology.TDSCDMA -> R.string.filter_tech_tdscdma
        else -> R.string.technology_unknown
    }

/**
 * Legacy numeric code of this technology
 */
fun FilterTechnology.getLegacyCode(): Int = when (this) {
    // Legacy codes use their own order: CDMA is 1 and GSM 2, whereas technologyValue gives GSM 0
    // and CDMA 6.
    FilterTechnology.GSM -> 2
    FilterTechnology.UMTS -> 4
    FilterTechnology.LTE -> 5
    FilterTechnology.NR_NSA -> 6
    FilterTechnology.NR_SA -> 7
    FilterTechnology.CDMA -> 1
    FilterTechnology.TDSCDMA -> 3
}

/**
 * Returns the names that filterTechnologyFromName accepts, so label and parse round-trip for every
 * value.
 */
fun FilterTechnology.getTechnologyLabel(): String {
    return when (this) {
        FilterTechnology.TDSCDMA -> "TDSCDMA"
        FilterTechnology.NR_NSA -> "NR_NSA"
        FilterTechnology.GSM -> "GSM"
        FilterTechnology.LTE -> "LTE"
        FilterTechnology.CDMA -> "CDMA"
        FilterTechnology.UMTS -> "UMTS"
        FilterTechnology.NR_SA -> "NR_SA"
    }
}
