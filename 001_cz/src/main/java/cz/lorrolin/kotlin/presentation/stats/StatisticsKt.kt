package cz.lorrolin.kotlin.presentation.stats

import cz.lorrolin.kotlin.model.Sign
import cz.lorrolin.kotlin.presentation.stats.model.ChartTypes
import cz.lorrolin.kotlin.presentation.stats.model.ChartTypes.ChartType
import cz.lorrolin.kotlin.presentation.stats.model.SignalValue
import cz.lorrolin.kotlin.presentation.stats.model.StatsItem.Chart
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Compares the two latest values of [statisticList] and tells whether
 * the signal got better, worse or none
 */
fun buildSignalRange(
    statisticList: List<SignalValue>,
    statisticSign: ChartType)
= computeRange(statisticList, statisticSign)

private fun computeRange(statisticList: List<SignalValue>, it: ChartType): Sign {
    // Signals are stored newest first, so index 0 is the current value and index 1 the previous
    // one.
    val current = statisticList.firstOrNull()
    val previous = statisticList.getOrNull(1)
    return if (current?.raw != null && previous?.raw != null) {
        // The last argument is true only for timing advance.
        Sign.of(previous.raw, current.raw, it == ChartType.TA)
    } else {
        Sign.NONE
    }
}


/**
 * Converts this chart to a [Chart] for given [subscription].
 * Returns null when fewer than two signal values are known.
 */
fun ChartTypes.toStatistics(subscription: Int): Chart? {
    val relativeSignals = signalsWith {
        when(type) {
            // Timing advance needs to be inverted
            ChartType.TA -> 1 - it
            else -> it
        }
    }
    val value = this.signals.firstOrNull()?.raw?.let {
        // True only for whole numbers: -95.0 prints as "-95", while -10.5 gives -105 % 10 = -5.0
        // and takes the branch below.
        if (it * 10 % 10 == 0.0) {
            it.toInt().toString()
        } else {
            // HALF_DOWN rounds ties toward zero, so 7.25 becomes "7.2".
            BigDecimal(it)
                .setScale(1, RoundingMode.HALF_DOWN)
                .toString()
        }
    }

    val ret = Chart(min, max, keypoints, relativeSignals, value, technology, type, computeRange(signals, type), subscription)
    return if (ret.itemsView.count{it.raw != null} > 1) {
        ret
    } else {
        null
    }
}
