/*
 * Builds updated SignalIndicator copies from live cell readings. withCellValue picks the reading
 * that matches the indicator's type and tags it with an event when the cell id differs from
 * previousCellId. It then prepends the result to a history capped at 20 entries. reset prepends an
 * empty entry under the same cap.
 */
package app.signal

import cell.LiveCell
import cz.lorrolin.netmonster.model.Technology

/**
 * Updates signal indicator with new [cell]
 */
infix fun SignalIndicator.withCellValue(cell: LiveCell): SignalIndicator {
    val value = when (type) {
        SignalIndicator.SignalType.MAIN -> {
            val fromCell = cell.source.signal.rssi
            // NR cells never yield a MAIN value; their rssi is discarded.
            val filtered = if (cell.technology == Technology.NR) {
                null
            } else {
                fromCell
            }

            filtered
        }
        // rsrp is preferred and ssRsrp is used only when rsrp is null; RSRQ and SNR follow the
        // same rule.
        SignalIndicator.SignalType.RSRP -> cell.source.signal.rsrp
            ?: cell.source.signal.ssRsrp
        SignalIndicator.SignalType.RSRQ -> cell.source.signal.rsrq
            ?: cell.source.signal.ssRsrq
        SignalIndicator.SignalType.SNR -> cell.source.signal.snr
            ?: cell.source.signal.ssSnr
        SignalIndicator.SignalType.CQI -> cell.source.signal.cqi
        SignalIndicator.SignalType.TA -> cell.source.signal.timingAdvance
        SignalIndicator.SignalType.ECIO -> cell.source.signal.ecio
        SignalIndicator.SignalType.CSI_RSRP -> cell.source.signal.csiRsrp
        SignalIndicator.SignalType.CSI_RSRQ -> cell.source.signal.csiRsrq
        SignalIndicator.SignalType.CSI_SNR -> cell.source.signal.csiSnr
        SignalIndicator.SignalType.ECNO -> cell.source.signal.ecno
        SignalIndicator.SignalType.RSCP -> cell.source.signal.rscp
    }?.toDouble()

    val event = if (cell.cid != previousCellId) {
        when {
            // The checks run in order, so a technology change wins over a band change, and UNKNOWN
            // counts as no known previous technology.
            technology != Technology.UNKNOWN && technology != cell.technology -> {
                SignalValue.SignalEvent.TechnologyChange(technology)
            }
            this.band != null && this.band != cell.band -> {
                SignalValue.SignalEvent.BandChange(band!!)
            }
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
 * The other fields of the indicator, such as cell, are left unchanged.
 */
fun SignalIndicator.reset(): SignalIndicator {
    return copy(
        values = listOf(SignalValue(null, null)) + values.take(19)
    )
}
