package cz.lorrolin.kotlin.presentation.stats

import android.content.Context
import cz.lorrolin.kotlin.core.Processor
import cz.lorrolin.kotlin.core.notification.describeCell
import cz.lorrolin.kotlin.core.notification.getOperatorName
import cz.lorrolin.kotlin.model.CellGroup
import cz.lorrolin.kotlin.presentation.stats.model.Statistics
import cz.lorrolin.kotlin.presentation.stats.model.StatisticsChart
import cz.lorrolin.kotlin.presentation.stats.model.clearSignals
import cz.lorrolin.kotlin.presentation.stats.model.defaultScales
import cz.lorrolin.kotlin.presentation.stats.model.visitCell
import cz.lorrolin.kotlin.model.cell.LiveCell
import cz.lorrolin.kotlin.repo.OperatorsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

class StatisticsCache(private val processor: Processor, private val operatorRepo: OperatorsRepository, private val context: Context) {

    /**
     * The Default dispatcher keeps the mapping off the main thread, and SupervisorJob stops one
     * failed child from cancelling the scope.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    private var cache = mapOf<Int, Statistics>()
    private val cacheFlow = MutableStateFlow(cache)

    init {
        scope.launch {
            processor.dataFlow
                .map { mapStatistics(it) }
                .collect {
                    // The cache is assigned before emitting because the next mapStatistics call
                    // builds on this field.
                    this@StatisticsCache.cache = it
                    cacheFlow.emit(it)
                }
        }
    }

    /**
     * Observe [Statistics] for current [CellGroup]
     */
    fun observeCache(): StateFlow<Map<Int, Statistics>> = cacheFlow.asStateFlow()

    /**
     * @return map of cell code to [Statistics], cells that are no longer observed keep
     * their entry with cleared signals
     */
    private fun mapStatistics(group: CellGroup<LiveCell>): Map<Int, Statistics> {
        // The result starts from a copy of the previous map, so cells that are not in this group
        // keep their entries.
        val updatedCache = cache.toMutableMap()
        val updatedKeys = mutableListOf<Int>()

        group.mainCells.forEach { cell ->
            // Cell without a known code reuses the only cached key
            val key = if (updatedCache.size == 1 && cell.cellCode == Int.MAX_VALUE) {
                updatedCache.keys.first()
            } else {
                cell.cellCode
            }

            val model = updatedCache[key]
            // A cell seen for the first time starts from the default scales.
            val indicators = model?.indicatorsValue ?: defaultScales()
            val payload = indicators.attachCell(cell)

            // Holds when at least one item of any chart has a non-null rawValue.
            if (payload.hasCells()) {
                updatedCache[key] = Statistics(
                    id = key,
                    cell = cell.getOperatorName(context, operatorRepo),
                    description = cell.describeCell(
                        context,
                        shortVersion = true,
                        includeBand = false
                    ),
                    indicatorsValue = payload
                )
            } else {
                // No signal values at all, drop the entry
                updatedCache.remove(key)
            }

            // If two main cells share a key, the second one builds on the payload of the first.
            updatedKeys += key
        }

        // Hide chart signals for old cells
        updatedCache.entries.filter { it.key !in updatedKeys }.toList().forEach {
            updatedCache[it.key] = it.value.copy(
                indicatorsValue = it.value.indicatorsValue.map { chart -> chart.clearSignals() }
            )
        }

        return updatedCache
    }

    private fun List<StatisticsChart>.hasCells() = any { it.items.any { item -> item.rawValue != null } }

    private fun List<StatisticsChart>.attachCell(cell: LiveCell) = map {
        it.visitCell(cell)
    }

}
