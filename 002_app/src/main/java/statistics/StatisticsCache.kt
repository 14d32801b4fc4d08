package statistics

import android.content.Context
import android.text.SpannedString
import app.belterix.Processor
import app.model.CellGroup
import app.signal.SignalIndicator
import app.signal.SignalMetrics
import app.signal.Statistics
import app.signal.reset
import app.signal.withCellValue
import cell.LiveCell
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import text.CellTextFormatter

/**
 * Signal history of the serving cell of each SIM, built from every scan of [processor].
 */
class StatisticsCache(private val processor: Processor, private val context: Context) {

    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    private val cache = MutableStateFlow<Map<Int, Statistics>>(emptyMap())

    /**
     * [Statistics] per subscription id.
     */
    val statisticsFlow: StateFlow<Map<Int, Statistics>> = cache.asStateFlow()

    init {
        scope.launch {
            processor.dataFlow.collect { group ->
                cache.value = mapStatistics(cache.value, group)
            }
        }
    }

    /**
     * Adds the signal of each serving cell to its SIM's indicators. SIMs without a serving cell in
     * [group] keep their entry with a gap in each indicator; an entry without any value is dropped.
     */
    private fun mapStatistics(previous: Map<Int, Statistics>, group: CellGroup<LiveCell>): Map<Int, Statistics> {
        val updated = previous.toMutableMap()
        val updatedKeys = mutableSetOf<Int>()

        group.main.forEach { cell ->
            val key = cell.source.subscriptionId
            val indicators = (updated[key]?.indicators ?: SignalMetrics.getMetrics())
                .map { it withCellValue cell }

            if (indicators.hasValues()) {
                updated[key] = Statistics(
                    subscription = key,
                    operatorName = CellTextFormatter.formatTitle(cell, context),
                    technology = CellTextFormatter.formatSubtitle(cell, context),
                    title = cell.formatCell(null, false)?.let(::SpannedString),
                    location = cell.description?.takeIf { it.isNotBlank() }?.let(::SpannedString),
                    indicators = indicators
                )
            } else {
                updated.remove(key)
            }
            updatedKeys += key
        }

        (updated.keys - updatedKeys).forEach { key ->
            val old = updated.getValue(key)
            updated[key] = old.copy(indicators = old.indicators.map { it.reset() })
        }
        return updated
    }

    private fun List<SignalIndicator>.hasValues() = any { indicator -> indicator.values.any { it.raw != null } }
}
