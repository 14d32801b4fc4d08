/*
 * Maps chart types to Android string resource ids for a chart's unit label, title and description,
 * and returns null where a type has no matching text. The unit and description lookups depend only
 * on the type. The title also reads the chart's technology when the type is MAIN.
 */
package cz.lorrolin.kotlin.presentation.stats.model

import androidx.annotation.StringRes
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.model.NetworkType

/**
 * @return Unit label of chart
 */
@StringRes
fun ChartTypes.ChartType.getUnitLabelRes() = when (this) {
    // ECIO uses plain dB and the RSRP pair shares dBm; each CSI variant shares its unit with the
    // matching non-CSI type.
    ChartTypes.ChartType.ECIO -> R.string.stats_unit_db
    ChartTypes.ChartType.RSRP,
    ChartTypes.ChartType.CSI_RSRP -> R.string.stats_unit_dbm
    ChartTypes.ChartType.RSRQ,
    ChartTypes.ChartType.CSI_RSRQ -> R.string.stats_unit_rsrq
    ChartTypes.ChartType.SNR,
    ChartTypes.ChartType.CSI_SNR -> R.string.stats_unit_snr
    ChartTypes.ChartType.TA -> R.string.stats_unit_ta
    ChartTypes.ChartType.RSCP -> R.string.stats_unit_rscp
    ChartTypes.ChartType.MAIN -> R.string.stats_unit_main
    // ECNO and CQI have no unit label, so callers must handle null.
    ChartTypes.ChartType.ECNO,
    ChartTypes.ChartType.CQI -> null
}

/**
 * @return Title of chart
 */
fun StatsItem.Chart.getTitleRes() = when (typeValue) {
    // 4G and 5G share one MAIN title and 3G has its own; any other technology yields null.
    ChartTypes.ChartType.MAIN -> when (technologyValue) {
        NetworkType._4G,
        NetworkType._5G -> R.string.stats_type_main_l
        NetworkType._3G -> R.string.stats_type_main_u
        else -> null
    }
    ChartTypes.ChartType.RSRP -> R.string.stats_type_rsrp
    ChartTypes.ChartType.RSRQ -> R.string.stats_type_rsrq
    ChartTypes.ChartType.SNR -> R.string.stats_type_snr
    ChartTypes.ChartType.CQI -> R.string.stats_type_cqi
    ChartTypes.ChartType.TA -> R.string.stats_type_ta
    ChartTypes.ChartType.RSCP -> R.string.stats_type_rscp
    ChartTypes.ChartType.ECNO -> R.string.stats_type_ecno
    ChartTypes.ChartType.CSI_RSRP -> R.string.stats_type_csi_rsrp
    ChartTypes.ChartType.CSI_RSRQ -> R.string.stats_type_csi_rsrq
    ChartTypes.ChartType.CSI_SNR -> R.string.stats_type_csi_snr
    ChartTypes.ChartType.ECIO -> R.string.stats_type_ecio
}

/**
 * @return Long title of chart with description
 */
@StringRes
fun ChartTypes.ChartType.getDescriptionRes() = when (this) {
    // Every type except CQI and TA maps to either the strength or the quality description; those
    // two return null.
    ChartTypes.ChartType.MAIN -> R.string.stats_description_strength
    ChartTypes.ChartType.RSRP -> R.string.stats_description_strength
    ChartTypes.ChartType.RSRQ -> R.string.stats_description_quality
    ChartTypes.ChartType.SNR -> R.string.stats_description_quality
    ChartTypes.ChartType.CQI -> null
    ChartTypes.ChartType.TA -> null
    ChartTypes.ChartType.RSCP -> R.string.stats_description_strength
    ChartTypes.ChartType.ECNO -> R.string.stats_description_quality
    ChartTypes.ChartType.CSI_RSRP -> R.string.stats_description_strength
    ChartTypes.ChartType.CSI_RSRQ -> R.string.stats_description_quality
    ChartTypes.ChartType.CSI_SNR -> R.string.stats_description_quality
    ChartTypes.ChartType.ECIO -> R.string.stats_description_quality
}
