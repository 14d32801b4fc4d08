package app.signal

import cell.LiveCell
import cz.lorrolin.netmonster.model.Technology

/**
 * Updates signal indicator with new [cell]
 */
infix fun SignalIndicator.withCellValue(cell: LiveCell): SignalIndicator {
    val value = when (type) {
        SignalIndicator.SignalType.MAIN -> {
            val fromCell = cell.info.signal.rssi
            // NR readings are dropped, so MAIN stays null on NR cells.
            val filtered = if (cell.info.technology == Technology.NR) {
                null
            } else {
                fromCell
            }

            filtered
        }
        // The primary reading wins, and the secondary one is used only when the primary is null.
        SignalIndicator.SignalType.RSRP -> cell.info.signal.rsrp
            ?: cell.info.signal.rsrpSecondary
        SignalIndicator.SignalType.RSRQ -> cell.info.signal.rsrq
            ?: cell.info.signal.rsrqSecondary
        SignalIndicator.SignalType.SNR -> cell.info.signal.snr
            ?: cell.info.signal.snrSecondary
        SignalIndicator.SignalType.CQI -> cell.info.signal.cqi
        SignalIndicator.SignalType.TA -> cell.info.signal.ta
        SignalIndicator.SignalType.ECIO -> cell.info.signal.ecio
        SignalIndicator.SignalType.CSI_RSRP -> cell.info.signal.csiRsrp
        SignalIndicator.SignalType.CSI_RSRQ -> cell.info.signal.csiRsrq
        SignalIndicator.SignalType.CSI_SNR -> cell.info.signal.csiSnr
        SignalIndicator.SignalType.ECNO -> cell.info.signal.ecno
        SignalIndicator.SignalType.RSCP -> cell.info.signal.rscp
    }?.toDouble()

    // Events attach only when the cell id changes. Technology is checked before band, and each
    // records the indicator's stored value.
    val event = if (cell.cellId() != previousCellId) {
        when {
            technology != Technology.UNKNOWN && technology != cell.info.technology -> {
                SignalValue.SignalEvent.TechnologyChange(technology)
            }
            this.band != null && this.band != cell.info.band -> {
                SignalValue.SignalEvent.BandChange(band!!)
            }
            // The same technology and band gives NoChange, except for the very first value.
            values.isNotEmpty() -> {
                SignalValue.SignalEvent.NoChange
            }
            else -> null // first value should not be treated as a change
        }
    } else null

    val newValue = SignalValue(value, event)
    // Newest value first, at most 20 values kept
    return copy(
        cell = cell,
        values = listOf(newValue) + values.take(19)
    )
}

/**
 * Pushes a null gap with no event, under the same 20-value cap.
 */
fun SignalIndicator.reset(): SignalIndicator {
    return copy(
        values = listOf(SignalValue(null, null)) + values.take(19)
    )
}
