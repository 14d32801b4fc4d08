package cz.lorrolin.kotlin.presentation.stats.model

import cz.lorrolin.kotlin.model.cell.LiveCell
import cz.lorrolin.netmonster.model.NetworkType

/**
 * One statistics chart.
 */
data class ChartTypes(
        /**
         * Lowest value of the chart
         */
        val min: Double,
        /**
         * Highest value of the chart
         */
        val max: Double,
        /**
         * List of points shown on [StatsChartView] y axis
         */
        val keypoints: List<Double>,
        /**
         * [SignalValue] points displayed on [StatsChartView]
         */
        val signals: List<SignalValue>,
        /**
         * Type of signal visualized. This is used especially to link indicator title & description.
         */
        val type: ChartType,
        /**
         * [NetworkType] this chart is tied to.
         */
        val technology: NetworkType,
        /**
         * Cell for which we're capturing signal.
         */
        val cell: LiveCell?,
        /**
         * Function that translates [SignalValue.raw] to a relative value
         */
        private val signalValueFun: (Double) -> Double = { it }) {

    /**
     * Source of [cell], used to detect that the cell changed
     */
    val longSource get() = cell?.longSource

    /**
     * Band of [cell]
     */
    val sourceInfo get() = cell?.sourceInfo

    /**
     * Translates [SignalValue.raw] of everything inside [signals]
     *
     * @param fn gets the relative value coerced to [0, 1]
     */
    fun signalsWith(fn: (Double) -> Double): List<SignalValue> = signals.map { signal ->
        val relative = signal.raw?.let { signalValueFun(it).coerceIn(0.0, 1.0) }
        // A null raw stays null and skips fn, while the event is kept so event markers stay
        // aligned with their points. fn sees the already coerced value: a translated 1.3 reaches
        // it as 1.0, so 1 - it for timing advance stays within [0, 1].
        SignalValue(relative?.let(fn), signal.event)
    }

    // Each when over this enum in this package is an expression, so a new constant fails to
    // compile until getUnitLabelRes, getTitleRes, getDescriptionRes and visitCell cover it.
    enum class ChartType {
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
