/*
 * Exposes as LiveData the one chart of a given type for one subscription id, rebuilt from each map
 * the cache emits. It emits null when the subscription entry, its indicators or an indicator of
 * that type is missing.
 */
package cz.lorrolin.kotlin.presentation.stats

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import cz.lorrolin.kotlin.presentation.stats.model.ChartTypes
import cz.lorrolin.kotlin.presentation.stats.model.StatsItem
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Shows [ChartTypes.ChartType] for single [Subscription] or null if not found.
 */
class StatisticsDialogViewModel(
    private val subscriptionId: Int,
    private val type: ChartTypes.ChartType,
    private val cache: StatisticsCache
) : ViewModel() {

    /**
     * A replay of one with DROP_OLDEST keeps only the latest chart, so emit never suspends and a
     * new LiveData observer still gets the current value.
     */
    private val statisticsFlow = MutableSharedFlow<StatsItem.Chart?>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val statistics = statisticsFlow.asLiveData()

    init {
        viewModelScope.launch {
            cache.observeCache().collect { value ->
                statisticsFlow.emit(
                        value[subscriptionId]
                                ?.indicators
                                ?.firstOrNull { it.type == type }
                                ?.toStatistics(subscriptionId)
                )
            }
        }
    }
}
