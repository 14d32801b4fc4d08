/*
 * Turns the cache's per-key statistics map into one flat list of display items and publishes it as
 * LiveData. On construction, a coroutine on the default dispatcher collects the cache flow. For
 * each emitted map, the entries are ordered so the primary subscription comes first. The converted
 * items then replace the data in the state flow.
 */
package statistics

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.belterix.Processor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.signal.DisplayItem
import app.signal.Statistics

class StatisticsVM(private val cache: StatisticsCache, private val processor: Processor): ViewModel() {
    private val state = MutableStateFlow(StatisticsUiState())
    val uiState: LiveData<StatisticsUiState> = state.asLiveData()

    inner class StatisticsCollector : FlowCollector<Map<Int, Statistics>>
    {
        override suspend fun emit(statistics: Map<Int, Statistics>) = update(statistics)

        private suspend fun update(statistics: Map<Int, Statistics>)
        {
            // A single entry needs no ordering, so its items are used as they are.
            val displayItems = if (statistics.size == 1) {
                statistics.entries.first().value.buildStatistics()
            }
            else
            {
                // sortedWith is stable, so the non-primary entries keep their map order after the
                // primary one.
                statistics.entries
                    .sortedWith(PageComparator())
                    .flatMap { it.value.buildStatistics() }
            }

            state.value = state.value.copy(data = displayItems)
        }

        private inner class PageComparator : Comparator<Map.Entry<Int, Statistics>> {
            override fun compare(
                a: Map.Entry<Int, Statistics>,
                b: Map.Entry<Int, Statistics>,
            ) = compareValues(
                a.notServing(),
                b.notServing()
            )

            // Entries of the serving subscription are sorted first
            private fun Map.Entry<Int, Statistics>.notServing() =
                key.let {
                    // compareValues puts false before true, so the matching key sorts first. With
                    // no primary, every key differs from null, so all entries tie.
                    it != processor.data.getPrimary()?.source?.subscriptionId
                }
        }
    }

    /**
     * An entry adds a header and its charts only if at least one indicator with a non-null raw
     * value yields a chart. Otherwise it adds nothing.
     */
    private fun Statistics.buildStatistics() =
        indicators.filter {
            it.values.any {
                value ->  value.raw != null }
            }.mapNotNull {
                indicator -> indicator.toStatsItem(subscription)
            }.takeIf { it.isNotEmpty() }?.let {
                    items -> listOf(DisplayItem.Header(operatorName, technology, title, location)) + items
                } ?: emptyList()

    init {
        viewModelScope.launch(Dispatchers.Default) {
           cache
                .statisticsFlow
                .collect(StatisticsCollector())
        }
    }
}
