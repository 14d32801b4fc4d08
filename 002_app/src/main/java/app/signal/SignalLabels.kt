package app.signal

import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.model.Technology

/**
 * Localized labels for [SignalIndicator.SignalType] indicators.
 */

/** Hint string resource for the signal type, `null` when there is none. */
fun SignalIndicator.SignalType.hintResource(): Int? = when (this) {
    SignalIndicator.SignalType.MAIN -> R.string.signal_hint_rssi
    SignalIndicator.SignalType.RSRP -> R.string.signal_hint_rsrp
    SignalIndicator.SignalType.RSRQ -> R.string.signal_hint_rsrq
    SignalIndicator.SignalType.SNR -> R.string.signal_hint_snr
    // CQI has a label but no hint, so callers must handle null here.
    SignalIndicator.SignalType.CQI -> null
    SignalIndicator.SignalType.TA -> R.string.signal_hint_ta
    SignalIndicator.SignalType.ECIO -> R.string.signal_hint_ecio
    // CSI variants reuse the RSRP, RSRQ and SNR hints.
    SignalIndicator.SignalType.CSI_RSRP -> R.string.signal_hint_rsrp
    SignalIndicator.SignalType.CSI_RSRQ -> R.string.signal_hint_rsrq
    SignalIndicator.SignalType.CSI_SNR -> R.string.signal_hint_snr
    // ECNO has no hint, unlike ECIO.
    SignalIndicator.SignalType.ECNO -> null
    SignalIndicator.SignalType.RSCP -> R.string.signal_hint_rscp
}

/**
 * Label string resource for the chart's signal type.
 * For [SignalIndicator.SignalType.MAIN] the label depends on the chart's technology.
 */
fun DisplayItem.Chart.cellLabelResource(): Int? = when (type) {
    // GSM shows RXL, and UMTS and LTE show RSSI. Any other technology, NR included, gets no
    // label.
    SignalIndicator.SignalType.MAIN -> when (technology) {
        Technology.GSM -> R.string.cell_RXL
        Technology.UMTS, Technology.LTE -> R.string.cell_RSSI
        else -> null
    }
    SignalIndicator.SignalType.RSRP -> R.string.cell_RSRP
    SignalIndicator.SignalType.RSRQ -> R.string.cell_RSRQ
    SignalIndicator.SignalType.SNR -> R.string.cell_SNR
    SignalIndicator.SignalType.CQI -> R.string.cell_CQI
    SignalIndicator.SignalType.TA -> R.string.cell_TA
    SignalIndicator.SignalType.ECIO -> R.string.cell_ecio
    SignalIndicator.SignalType.CSI_RSRP -> R.string.cell_CSI_RSRP
    SignalIndicator.SignalType.CSI_RSRQ -> R.string.cell_CSI_RSRQ
    SignalIndicator.SignalType.CSI_SNR -> R.string.cell_CSI_SNR
    SignalIndicator.SignalType.ECNO -> R.string.cell_ecno
    SignalIndicator.SignalType.RSCP -> R.string.cell_RSCP
}

/** Unit symbol ("dBm", "dB") string resource, `null` for unitless types. */
fun SignalIndicator.SignalType.unitResource(): Int? = when (this) {
    // MAIN is in dBm for every technology, like the other power readings.
    SignalIndicator.SignalType.MAIN,
    SignalIndicator.SignalType.RSRP,
    SignalIndicator.SignalType.CSI_RSRP,
    SignalIndicator.SignalType.RSCP -> R.string.cell_DBM
    SignalIndicator.SignalType.RSRQ,
    SignalIndicator.SignalType.SNR,
    SignalIndicator.SignalType.ECIO,
    SignalIndicator.SignalType.CSI_RSRQ,
    SignalIndicator.SignalType.CSI_SNR,
    SignalIndicator.SignalType.ECNO -> R.string.cell_DB
    // CQI and TA are unitless and return null, though TA still has a hint.
    SignalIndicator.SignalType.CQI,
    SignalIndicator.SignalType.TA -> null
}
