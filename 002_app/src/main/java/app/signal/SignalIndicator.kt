package app.signal

import app.model2.IdentifiedItem
import cell.LiveCell
import cz.lorrolin.netmonster.model.Technology

/**
 * One statistics chart.
 */
data class SignalIndicator(
        /**
         * Type of signal visualized. This is used especially to link indicator title & description.
         */
        val type: SignalType,
        /**
         * Lowest (start) and highest (end) value of the chart
         */
        val range: ClosedFloatingPointRange<Double>,
        /**
         * Cell for which we're capturing signal.
         */
        val cell: LiveCell? = null,
        /**
         * [SignalValue] points displayed on [cz.lorrolin.kotlin.presentation.view.SimpleChart], newest first
         */
        val values: List<SignalValue> = emptyList(),
        /**
         * List of points shown on [cz.lorrolin.kotlin.presentation.view.SimpleChart] y axis
         */
        val keypoints: List<Double>? = null) {

    /**
     * Lowest value of the chart
     */
    val minValue get() = range.start

    /**
     * Highest value of the chart
     */
    val maxValue get() = range.endInclusive

    /**
     * [Technology] of [cell] this chart is tied to.
     */
    val technology: Technology get() = cell?.technologyType ?: Technology.UNKNOWN

    /**
     * Source of [cell], used to detect that the cell changed
     */
    val previousCellId get() = cell?.cid

    /**
     * Band of [cell]
     */
    val band: IdentifiedItem? get() = cell?.band

    /**
     * Translates [SignalValue.raw] of everything inside [values] to its place in [range]
     *
     * @param fn gets the relative value coerced to [0, 1]
     */
    fun signalsWith(fn: (Double) -> Double): List<SignalValue> = values.map { signal ->
        val relative = signal.raw?.let { ((it - minValue) / (maxValue - minValue)).coerceIn(0.0, 1.0) }
        // A null raw stays null and skips fn, while the event is kept so event markers stay
        // aligned with their points. fn sees the already coerced value: a translated 1.3 reaches
        // it as 1.0, so 1 - it for timing advance stays within [0, 1].
        SignalValue(relative?.let(fn), signal.event)
    }

    // Each when over this enum in this package is an expression, so a new constant fails to
    // compile until unitResource, cellLabelResource, hintResource and withCellValue cover it.
    enum class SignalType {
        /**
         * Main signal type:
         * - RSRP on LTE/5G
         * - RSCP on UMTS
         * - RSSI on GSM
         */
        MAIN,

        /**
         * Reference Signal Received Power
         */
        RSRP,

        /**
         * Reference Signal Received Quality
         */
        RSRQ,

        /**
         * Signal-to-Noise Ratio
         */
        SNR,

        /**
         * Channel Quality Indicator
         */
        CQI,

        /**
         * Timing advance
         */
        TA,

        /**
         * Ratio of energy per chip and the interference power density
         */
        ECIO,

        /**
         * Channel State Information Reference Signal Received Power
         */
        CSI_RSRP,

        /**
         * Channel State Information Reference Signal Received Quality
         */
        CSI_RSRQ,

        /**
         * Channel State Information Signal-to-Noise Ratio
         */
        CSI_SNR,

        /**
         * Energy per Chip/Noise ratio
         */
        ECNO,

        /**
         * Received Signal Code Power
         */
        RSCP
    }

}
