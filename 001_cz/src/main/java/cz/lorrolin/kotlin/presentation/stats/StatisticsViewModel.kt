/*
 * Turns each statistics map emitted by the cache into a flat list of headers and charts, held in a
 * state flow and exposed as LiveData. Collection runs on the IO dispatcher for as long as the view
 * model lives. Each statistics entry becomes a header followed by its qualifying charts, or
 * contributes nothing when no chart qualifies.
 */
package cz.lorrolin.kotlin.presentation.stats

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import cz.lorrolin.kotlin.core.Processor
import cz.lorrolin.kotlin.presentation.stats.model.ChartTypes
import cz.lorrolin.kotlin.presentation.stats.model.Statistics
import cz.lorrolin.kotlin.presentation.stats.model.StatsItem
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Collects [Statistics] and transforms them to [StatisticsUiState]
 * for simple UI rendering.
 */
class StatisticsViewModel(
        private val cache: StatisticsCache,
        private val processor: Processor
) : ViewModel() {

    private val stateFlow = MutableStateFlow(StatisticsUiState())

    /**
     * Use this one to observe for changes
     */
    val state = stateFlow.asLiveData()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // With several entries, sortedBy on a Boolean puts false first, so the entry keyed by
            // the local cell code leads and the rest keep their order.
            cache.observeCache().collect { value ->
                val items = if (value.size == 1)
                    buildItems(value.entries.first().value)
                else
                    // Entries not belonging to the local cell go last
                    value.entries
                            .sortedBy { it.key != processor.data.localCell?.cellCode }
                            .map { buildItems(it.value) }
                            .flatten()

                stateFlow.value = stateFlow.value.copy(data = items)
            }
        }
    }

    /**
     * Converts [statistic] to [StatsItem]
     */
    private fun buildItems(statistic: Statistics) = statistic.indicators
            .filter { stats -> stats.signals.any { it.rawValue != null } }
            .mapNotNull {
                // For TA the percent lambda maps 0.25 to 0.75. The median comes from the first
                // signal's raw value. 42.0 gives 420 % 10 == 0 and prints "42", while 42.36 rounds
                // HALF_DOWN to one decimal and prints "42.4".
                StatsItem.Chart(
                        min = it.min,
                        max = it.max,
                        keypoints = it.keypoints,
                        items = it.transformSignals { percent -> if (it.type == ChartTypes.ChartType.TA) 1 - percent else percent },
                        technology = it.technology,
                        type = it.type,
                        median = it.signals.firstOrNull()?.rawValue?.let { value ->
                            if (value * 10 % 10.0 == 0.0) value.toInt().toString() else BigDecimal(value).setScale(
                                    1,
                                    RoundingMode.HALF_DOWN
                            ).toString()
                        },
                        signalRange = buildSignalRange(it.signals, it.type),
                        subscriptionId = statistic.subscription
                ).takeIf {
                    // The earlier filter needs only one raw value, but a chart also needs at least
                    // two items with a raw value. The header is added only when at least one chart
                    // survives.
                    it.items.mapNotNull { signal -> signal.rawValue }.size > 1
                }
            }.takeIf { it.isNotEmpty() }
            ?.let { listOf(StatsItem.Header(statistic.operatorName, statistic.technology)) + it }
            ?: emptyList()
}
