/*
 * Keeps a map of Statistics per cell up to date from the processor's data flow and exposes it as a
 * StateFlow. A coroutine on the default dispatcher passes each CellGroup through mapStatistics,
 * which builds on the previous map, then stores the result and emits it. Cells present in a group
 * get fresh signal values attached. Cells missing from the group keep their entry with their chart
 * signals reset.
 */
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
import text.CellTextFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

class StatisticsCache(private val processor: Processor, private val context: Context) {

    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * This is the last published map, and mapStatistics reads it as its starting point. Each
     * result is assigned here before the next group is mapped, because collect handles one element
     * at a time.
     */
    private var cache = mapOf<Int, Statistics>()
    private val cacheFlow = MutableStateFlow(cache)

    init {
        scope.launch {
            processor.dataFlow
                .map { mapStatistics(it) }
                .collect {
                    this@StatisticsCache.cache = it
                    cacheFlow.emit(it)
                }
        }
    }

    /**
     * Observe [Statistics] for current [CellGroup]
     */
    val statisticsFlow: StateFlow<Map<Int, Statistics>> = cacheFlow.asStateFlow()

    /**
     * @return map of cell code to [Statistics], cells that are no longer observed keep
     * their entry with cleared signals
     */
    private fun mapStatistics(group: CellGroup<LiveCell>): Map<Int, Statistics> {
        val updatedCache = cache.toMutableMap()
        val updatedKeys = mutableListOf<Int>()

        group.main.forEach { cell ->
            // Cell without a known code reuses the only cached key
            val key = if (updatedCache.size == 1 && cell.cellIndex == Int.MAX_VALUE) {
                updatedCache.keys.first()
            } else {
                cell.cellIndex
            }

            val model = updatedCache[key]
            // A cell with no cached entry starts from a new metrics list taken from SignalMetrics.
            val indicators = model?.indicators ?: SignalMetrics.getMetrics()
            val payload = indicators.attachCell(cell)

            if (payload.hasCells()) {
                updatedCache[key] = Statistics(
                    subscription = key,
                    operatorName = CellTextFormatter.formatTitle(cell, context),
                    technology = CellTextFormatter.formatSubtitle(cell, context),
                    title = cell.formatCell(null, false)?.let(::SpannedString),
                    location = CellTextFormatter.format(cell, context),
                    indicators = payload
                )
            } else {
                // No signal values at all, drop the entry
                updatedCache.remove(key)
            }

            // The key is recorded even when its entry was just removed, so the reset pass below
            // leaves it alone.
            updatedKeys += key
        }

        // Hide chart signals for old cells
        updatedCache.entries.filter { it.key !in updatedKeys }.toList().forEach {
            updatedCache[it.key] = it.value.copy(
                indicators = it.value.indicators.map { chart -> chart.reset() }
            )
        }

        return updatedCache
    }

    /**
     * This is true when at least one value in any indicator has a non-null raw reading. An empty
     * list gives false.
     */
    private fun List<SignalIndicator>.hasCells() = any { it.values.any { item -> item.raw != null } }

    private fun List<SignalIndicator>.attachCell(cell: LiveCell) = map {
        it withCellValue cell
    }

}
