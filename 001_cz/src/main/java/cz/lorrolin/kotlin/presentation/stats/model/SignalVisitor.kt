/*
 * Turns live cell readings into chart history. visitCell picks the measurement that matches the
 * chart's type and tags it with an event when the cell's longSource differs from the stored one.
 * It then returns a copy with the new value first. clearSignals prepends an empty value in the
 * same way, and both cap the newest-first list at twenty entries.
 */
package cz.lorrolin.kotlin.presentation.stats.model

import cz.lorrolin.kotlin.model.cell.LiveCell
import cz.lorrolin.kotlin.presentation.stats.model.ChartTypes.ChartType
import cz.lorrolin.kotlin.presentation.stats.model.SignalValue.SignalEvent
import cz.lorrolin.netmonster.model.NetworkType

/**
 * Returns copy of this [ChartTypes] with signal of [cell] prepended
 */
fun ChartTypes.visitCell(cell: LiveCell): ChartTypes {
    val raw = when(type) {
        ChartType.MAIN -> when(cell.networkInfo) {
            // MAIN records an empty point while the cell reports NR.
            NetworkType.NR -> null
            else -> cell.networkType.mainSignal
        }
        ChartType.RSRP -> cell.networkType.rsrp ?: cell.networkType.rsrpFallback
        ChartType.RSRQ -> cell.networkType.rsrq ?: cell.networkType.rsrqFallback
        ChartType.SNR -> cell.networkType.snr ?: cell.networkType.snrFallback
        ChartType.CQI -> cell.networkType.cqi
        ChartType.TA -> cell.networkType.timingAdvance
        ChartType.ECIO -> cell.networkType.ecio
        ChartType.CSI_RSRP -> cell.networkType.csiRsrp
        ChartType.CSI_RSRQ -> cell.networkType.csiRsrq
        ChartType.CSI_SNR -> cell.networkType.csiSnr
        ChartType.ECNO -> cell.networkType.ecno
        ChartType.RSCP -> cell.networkType.rscp
    }?.toDouble()

    // Events arise only when the source changes. A technology change wins over a band change, and
    // both carry this chart's stored value, not the new cell's. Idle marks any other source change
    // once history exists, and the very first value gets no event.
    val event = if (cell.longSource != longSource) {
        val itemBand = sourceInfo
        if (technology != NetworkType.UNKNOWN && technology != cell.networkInfo) {
            SignalEvent.TechnologyChange(technology)
        } else {
            if (itemBand != null && itemBand != cell.sourceInfo) {
                SignalEvent.BandChange(itemBand)
            } else if (signals.isNotEmpty()) {
                SignalEvent.Idle
            } else {
                null
            }
        }
    } else {
        null
    }

    val now = SignalValue(raw, event)
    // For example, with 20 stored values take(19) drops the oldest, so the list stays at 20.
    return copy(cell  = cell, signals = listOf(now) + signals.take(19))
}

/**
 * Clears chart
 */
fun ChartTypes.clearSignals() = copy(signals = listOf(SignalValue(null, null)) + signals.take(19))
