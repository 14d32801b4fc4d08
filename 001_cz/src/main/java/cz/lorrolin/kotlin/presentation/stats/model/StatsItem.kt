/*
 * Defines the two kinds of rows a statistics list shows: a header naming an operator and
 * technology, and a chart carrying its value range, optional keypoints, sampled signal values and
 * display settings.
 */
package cz.lorrolin.kotlin.presentation.stats.model

import cz.lorrolin.kotlin.model.Sign
import cz.lorrolin.kotlin.presentation.stats.model.ChartTypes.ChartType
import cz.lorrolin.netmonster.model.NetworkType

sealed class StatsItem {

    data class Header(val operatorName: String, val technology: String) : StatsItem()

    data class Chart(
        val min: Double,
        val max: Double,
        val keypoints: List<Double>?,
        val items: Collection<SignalValue>,
        val value: String?,
        val technology: NetworkType,
        val type: ChartType,
        val sign: Sign,
        val subscription: Int
    ) : StatsItem()

}
