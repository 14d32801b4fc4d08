package app.signal

import app.model2.IdentifiedItem
import cell.LiveCell
import cz.lorrolin.netmonster.model.Technology

/**
 * One signal metric of a cell over time, for statistics charts.
 * @param range values charted from [minValue] (bottom) to [maxValue] (top)
 * @param cell cell the last value was taken from
 * @param values captured values, newest first
 * @param keypoints relative (0 to 1) thresholds between signal quality levels, if the metric has any
 */
data class SignalIndicator(
    val type: SignalType,
    val range: ClosedFloatingPointRange<Double>,
    val cell: LiveCell? = null,
    val values: List<SignalValue> = emptyList(),
    val keypoints: List<Double>? = null,
) {
    val minValue: Double get() = range.start

    val maxValue: Double get() = range.endInclusive

    /**
     * Technology of the cell the last value was taken from.
     */
    val technology: Technology get() = cell?.technologyType ?: Technology.UNKNOWN

    /**
     * Band of the cell the last value was taken from.
     */
    val band: IdentifiedItem? get() = cell?.band

    /**
     * Id of the cell the last value was taken from.
     */
    val previousCellId: Long? get() = cell?.cid

    /**
     * Metric shown by one chart.
     */
    enum class SignalType {
        /** RSSI on GSM, WCDMA and LTE */
        MAIN,
        RSRP,
        RSRQ,
        SNR,
        CQI,
        /** Timing advance, lower is better */
        TA,
        ECIO,
        CSI_RSRP,
        CSI_RSRQ,
        CSI_SNR,
        ECNO,
        RSCP
    }
}
