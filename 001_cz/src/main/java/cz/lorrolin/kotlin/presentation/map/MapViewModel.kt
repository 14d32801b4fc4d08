/*
 * Builds the filter summary that the map shows and holds the map's pin state. The cell list from
 * the log repository is combined with the chosen operators to make an OperatorFilter, which goes
 * into inputFlow. That flow is combined with the chosen network types through mapStateCombiner,
 * and the resulting Filter is pushed to filterFlow. Both selection flows replay their last value,
 * and combine waits until every source has emitted, so no Filter appears until emitDefaultsSync or
 * liveSyncSetup has supplied operators and emitDefaultsSync has supplied technologies.
 */
package cz.lorrolin.kotlin.presentation.map

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cz.lorrolin.kotlin.geo.GeoPoint
import cz.lorrolin.kotlin.manta.MantaProcessor
import cz.lorrolin.kotlin.manta.db.MantaBundle
import cz.lorrolin.kotlin.model.PlmnCode
import cz.lorrolin.kotlin.model.cell.SavedCell
import cz.lorrolin.kotlin.presentation.base.filter.OperatorFilter
import cz.lorrolin.kotlin.presentation.edit.MantaUiState
import cz.lorrolin.kotlin.repo.LogRepository
import cz.lorrolin.kotlin.repo.OperatorsRepository
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.model.NetworkType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MapViewModel(
    logRepository: LogRepository,
    operatorsRepository: OperatorsRepository,
    private val mantaProcessor: MantaProcessor,
    private val context: Context
) : ViewModel() {

    // initially we load all technologies & operators
    private val technologyState = MutableSharedFlow<List<NetworkType>>(1)
    /**
     * Holds the chosen operators; an empty list means no operator filter, as cellFilterSyncJob
     * decides.
     */
    private val operatorsState = MutableSharedFlow<List<PlmnCode>>(1)

    /**
     * Fed only by the first job launched in init; it is read by filterEmitJob.
     */
    private val inputFlow = MutableSharedFlow<OperatorFilter>(1)
    /**
     * Written through MapStateCollector and exposed read-only by getFilterFlow; a replay of one
     * gives new observers the latest Filter.
     */
    private val filterFlow = MutableSharedFlow<Filter>(1)
    /**
     * Changed only by MantaCellsCollector, which sets pins and the raw bundles in one update.
     */
    private val mapState = MutableStateFlow(MantaUiState())

    val state = mapState

    fun getFilterFlow(): Flow<Filter> = filterFlow

    /**
     * Emits default data for [mapStateCombiner] composer function
     */
    fun emitDefaultsSync() {
        // The full NetworkType.all() list means "not filtered", because mapStateCombiner compares
        // only its size.
        technologyState.tryEmit(NetworkType.all())
        operatorsState.tryEmit(emptyList())
    }

    /**
     * Job listening to [inputFlow] and emitting state to [filterFlow]
     */
    suspend fun filterEmitJob() = combine(
        technologyState,
        inputFlow,
        mapStateCombiner
    )
        .collect(MapStateCollector())

    /**
     * Emits sync setup state
     */
    fun liveSyncSetup(values: List<PlmnCode>) {
        // Each call replaces the replayed list, so cellFilterSyncJob recomputes the operator
        // label.
        operatorsState.tryEmit(values)
    }

    /**
     * Job that emits updates for filter
     */
    private fun cellFilterSyncJob(
        cellLogRepo: LogRepository,
        operatorsRepository: OperatorsRepository
    ) = cellLogRepo.observeCellList()
        .combine(operatorsState) { cells, operators ->
            if (operators.isEmpty() || cells.size == operators.size) {
                // Example: with no operators, or with 3 cells and 3 operators, the label reads
                // "all" and is not selected. Only the counts are compared, not which operators
                // they are.
                OperatorFilter(
                    displayName = context.getString(R.string.item_filter_operator_all),
                    isSelected = false
                )
            } else if (operators.size == 1) {
                // A single operator shows its name and ISO code from the repository, or the plural
                // text for a count of 1 if the repository has no match.
                OperatorFilter(
                    displayName = operatorsRepository.getOperator(operators[0])?.longNameAndIso
                        ?: context.resources.getQuantityString(R.plurals.operator_count, 1, 1),
                    isSelected = true
                )
            } else {
                // Example: with 2 operators the label is the operator_count plural for 2.
                OperatorFilter(
                    displayName = context.resources.getQuantityString(
                        R.plurals.operator_count,
                        operators.size,
                        operators.size
                    ),
                    isSelected = true
                )
            }
        }

    /**
     * Composer of most recent state [NetworkType] & [OperatorFilter]
     */
    private val mapStateCombiner: suspend (
        List<NetworkType>, OperatorFilter
    ) -> Filter = { technologies, operatorFilter ->
        val isTechnologiesFiltered = technologies.size != NetworkType.all().size
        val technologiesString = if (isTechnologiesFiltered) {
            // Each type's string resource is resolved and joined with ", ". A list the same size
            // as all() counts as unfiltered whatever it contains.
            technologies.joinToString(", ") { it.stringRes.let(context::getString) }
        } else {
            context.getString(R.string.item_filter_techs_all)
        }

        Filter(
            isTechnologyFiltered = isTechnologiesFiltered,
            isOperatorFiltered = operatorFilter.isSelected,
            technology = technologiesString,
            `operator` = operatorFilter.displayName
        )
    }

    /**
     * Property initializers and init blocks run in textual order, so this block must stay below
     * mapStateCombiner, which filterEmitJob reads.
     */
    init {
        // Both jobs run in viewModelScope and end when the ViewModel is cleared.
        viewModelScope.launch {
            cellFilterSyncJob(logRepository, operatorsRepository)
                .collect { inputFlow.emit(it) }
        }
        viewModelScope.launch {
            filterEmitJob()
        }
    }

    /**
     * Orders cells of each location by [SavedCell.lastCaught]
     */
    private class CellGroupFlow2(
        private val source: Flow<Map<GeoPoint, List<SavedCell>>>
    ) : Flow<Map<GeoPoint, List<SavedCell>>> {

        /**
         * Each upstream map is re-emitted with every location's list sorted ascending by
         * lastCaught.
         */
        override suspend fun collect(collector: FlowCollector<Map<GeoPoint, List<SavedCell>>>) {
            source.collect { groups ->
                collector.emit(
                    groups.mapValues { (_, cells) -> cells.sortedWith(CellSortComparator()) }
                )
            }
        }
    }

    private class CellSortComparator : Comparator<SavedCell> {

        override fun compare(o1: SavedCell, o2: SavedCell): Int {
            // compareValues orders null before any non-null value.
            return compareValues(o1.lastCaught, o2.lastCaught)
        }
    }

    /**
     * Handles collecting [Filter] updates
     */
    inner class MapStateCollector : FlowCollector<Filter> {
        override suspend fun emit(value: Filter) {
            filterFlow.emit(value)
        }
    }

    inner class MantaCellsCollector : FlowCollector<List<MantaBundle>> {

        /**
         * mantaProcessor runs in the collecting coroutine, and update swaps pins and cellMantaRaw
         * atomically so they always match.
         */
        override suspend fun emit(value: List<MantaBundle>) {
            val items = mantaProcessor.execute(value)
            mapState.update {
                it.copy(
                    pins = items,
                    cellMantaRaw = value
                )
            }
        }

    }
}
