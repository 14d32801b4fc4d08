/*
 * Backs the cell log screen by turning three filter choices into a live list of logged cells. The
 * cell-state, technology and operator choices each sit in a request holding its own consumed flag,
 * and each setter saves the choice to preferences before publishing the request. The three
 * requests are merged into one input, which drives the repository query. The results are pushed
 * into the flow from getCells(). Other collectors build the operator choices found in the log, a
 * summary of which filters are active, and an active flag that follows whether a band is present
 * in the location, all exposed as LiveData.
 */
package cz.lorrolin.kotlin.presentation.log

import android.app.Application
import android.database.Cursor
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import cz.lorrolin.kotlin.ad.AdController
import cz.lorrolin.kotlin.core.BelteRixManager
import cz.lorrolin.kotlin.model.Network2
import cz.lorrolin.kotlin.model.PlmnCode
import cz.lorrolin.kotlin.model.cell.SavedCell
import cz.lorrolin.kotlin.presentation._cell.CellViewModel
import cz.lorrolin.kotlin.presentation.base.filter.OperatorFilter
import cz.lorrolin.kotlin.repo.LogRepository
import cz.lorrolin.kotlin.repo.OperatorsRepository
import cz.lorrolin.kotlin.repo.cell.ImportRepository
import cz.lorrolin.kotlin.util.getIntOrNull
import cz.lorrolin.netmonster.model.NetworkType
import cz.lorrolin.netmonster.utils.AppPreferences
import cz.lorrolin.netmonster.utils.CellFilter
import cz.lorrolin.netmonster.utils.getLogOperators
import cz.lorrolin.netmonster.utils.getLogTechnologies
import cz.lorrolin.netmonster.utils.setLogOperators
import cz.lorrolin.netmonster.utils.setLogTechnologies
import app.model.ImportRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class LogVM(
    private val repo: LogRepository,
    private val alarmManager: BelteRixManager,
    private val importRepo: ImportRepository,
    private val context: Application,
    opRepo: OperatorsRepository,
    adController: AdController,
) : CellViewModel(opRepo), ImportRepository.ImportListener {

    // Filtering
    private val filterRequest = MutableStateFlow(FilterRequest(AppPreferences.getFilterForLog(), true))
    /**
     * Filter requests start with consumed = true, so the saved choices filter the list but are not
     * yet reported as active.
     */
    private val technologyRequest = MutableStateFlow(TechnologyRequest(getLogTechnologies(), true))
    private val operatorRequest = MutableStateFlow(OperatorRequest(getLogOperators(), true))
    /**
     * Replay of 1 with DROP_OLDEST keeps only the newest input, so the query and the filter-state
     * collectors both start from the current choices whenever they subscribe.
     */
    private val input = MutableSharedFlow<Input>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    // Live Data / Flow
    private val activeFlag = MutableStateFlow(false)
    private val operatorFilter =
        MutableSharedFlow<OperatorFilter>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val filterState = MutableSharedFlow<Filter>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val activeLive = activeFlag.asLiveData()
    private val filterLive = operatorFilter.asLiveData()
    private val filterStateLive = filterState.asLiveData()

    /**
     * The query collector in init emits into the flow returned by getCells(), and this LiveData
     * republishes it on the IO dispatcher.
     */
    private val cellsLive = getCells().asLiveData(Dispatchers.IO)
    private val adLive = adController.showAds.asLiveData(Dispatchers.IO)

    init {
        importRepo.listeners.add(this)

        // Merges all filter requests into one input
        viewModelScope.launch(Dispatchers.IO) {
            // All three sources are StateFlows with initial values, so the combine emits at once
            // and then again whenever any request changes.
            combine(filterRequest, technologyRequest, operatorRequest) { filter, technologies, networks ->
                Input(filter, technologies, networks)
            }.collect {
                input.emit(it)
            }
        }

        // Queries cells for the latest input
        viewModelScope.launch(Dispatchers.IO) {
            // flatMapLatest cancels the query flow of an older input as soon as a newer one
            // arrives, so a stale cursor is never mapped after the filters change.
            input
                .flatMapLatest { request ->
                    repo
                        .queryCells(request.filter.model, request.technologies.model, request.networks.model)
                        .map { cursor -> CursorWithInput(cursor, request) }
                }
                .map { (cursor, request) -> createCells(cursor, request.isAnyUnconsumed) }
                .collect { getCells().emit(it) }
        }

        // activeFlag is also written by the bandInLocation collector below. Both follow whether a
        // band is present in the location.
        viewModelScope.launch(Dispatchers.IO) {
            // The cell list value is ignored: a new cell list only re-triggers the check that a
            // band is present in the location.
            combine(getCells(), repo.bandInLocation) { _, current -> current != null }
                .collect { active -> activeFlag.emit(active) }
        }

        // Builds operator filter from operators present in log
        viewModelScope.launch(Dispatchers.IO) {
            // The choices are rebuilt whenever the logged cells or the selected operators change,
            // pairing the operators seen in the log with the selected ones.
            combine(repo.observeCellList(), operatorRequest) { cursor, operators ->
                OperatorFilter(extractOperators(cursor), operators.model, opRepo)
            }.collect {
                operatorFilter.emit(it)
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            // operatorFilter is used only as a trigger. For example, at start all requests are
            // consumed, so every flag is false. After setTechnologies only technologyActive
            // becomes true, and so does the derived active.
            combine(input, operatorFilter) { input, _ ->
                Filter(
                    filterActive = !input.filter.consumed,
                    operatorsActive = !input.networks.consumed,
                    technologyActive = !input.technologies.consumed,
                    filter = input.filter.model,
                    technologies = input.technologies.model,
                    networks = input.networks.model
                )
            }.collect {
                filterState.emit(it)
            }
        }

        // This collector has no dispatcher argument, so it runs on viewModelScope's default
        // dispatcher, unlike the IO collectors above.
        viewModelScope.launch {
            repo.bandInLocation.collect { current ->
                activeFlag.emit(current != null)
            }
        }
    }

    override fun onImportStart(request: ImportRequest) {
    }

    /**
     * A finished import re-publishes the cell-state request as unconsumed, so the query runs again
     * with the imported cells.
     */
    override fun onImportFinish(request: ImportRequest, found: Int, total: Int) {
        clearFilterConsumed()
    }

    override fun onImportProgress(request: ImportRequest, current: Int) {
    }

    override fun onCleared() {
        super.onCleared()
        // The listener is removed here because it was added in init and would otherwise keep this
        // view model reachable from importRepo.
        importRepo.listeners.remove(this)
    }

    fun getActiveLive() = activeLive

    fun getAdLive() = adLive

    fun getFilterLive() = filterLive

    fun getFilterStateLive() = filterStateLive

    fun getCellsLive() = cellsLive

    /**
     * Sets new cell filtering value
     */
    fun setFilter(option: CellFilter) {
        AppPreferences.setLogFiltering(option)
        // A fresh request defaults to consumed = false, so this choice shows up as active in the
        // filter state.
        filterRequest.value = FilterRequest(option)
    }

    /**
     * Sets new technology filter
     */
    fun setTechnologies(list: List<NetworkType>) {
        setLogTechnologies(list)
        technologyRequest.value = TechnologyRequest(list)
    }

    /**
     * Sets new network filter
     */
    fun setOperators(list: List<PlmnCode>) {
        setLogOperators(list)
        operatorRequest.value = OperatorRequest(list)
    }

    /**
     * Marks all filter requests as consumed
     */
    fun resetFilters() {
        // The flags are changed on the existing instances, so the StateFlows emit nothing. The
        // changed flags only show up the next time any request changes and the combine reads the
        // values again.
        filterRequest.value.consumed = true
        technologyRequest.value.consumed = true
        operatorRequest.value.consumed = true
    }

    fun clearAlarms() {
        alarmManager.clearNotifications()
    }

    /**
     * Deletes all cells that are marked for deletion
     */
    fun deleteAllDeletable() = viewModelScope.launch(Dispatchers.IO) {
        repo.removeAllCellsToBeDeleted()
    }

    /**
     * Marks cell with given [id] for deletion.
     */
    fun markToDelete(id: Long) = viewModelScope.launch(Dispatchers.IO) {
        repo.markToDelete(id)
    }

    /**
     * Cancels deletion of cell with given [id].
     */
    fun markToKeep(id: Long) = viewModelScope.launch(Dispatchers.IO) {
        repo.markToKeep(id)
    }

    /**
     * Accepts guessed location of [cell] and re-calculates filters
     */
    fun onAcceptLocationGuess(cell: SavedCell) = viewModelScope.launch(Dispatchers.IO) {
        // The location is written first, so the re-query that clearFilterConsumed triggers sees
        // the updated cell.
        repo.updateLocation(cell)
        clearFilterConsumed()
    }

    /**
     * Rejects guessed location of [cell] and re-calculates filters
     */
    fun onRejectLocationGuess(cell: SavedCell) = viewModelScope.launch(Dispatchers.IO) {
        repo.clearLocation(cell)
        clearFilterConsumed()
    }

    /**
     * We mark filter as NOT consumed when we want to re-calculate all filters.
     */
    fun clearFilterConsumed() {
        // StateFlow emits only when the new value differs by equals. If consumed is already false,
        // the copy is equal to the current value and nothing is re-queried.
        filterRequest.value = filterRequest.value.copy(consumed = false)
    }

    /**
     * Extracts all mccs and mncs from cursor
     */
    override fun extractOperators(cursor: Cursor?): Collection<PlmnCode> {
        return cursor
            ?.let {
                // A set drops duplicate operators that come from many rows of the same network.
                val list = mutableSetOf<PlmnCode>()
                if (cursor.moveToFirst()) {
                    do {
                        // A null mcc or mnc column becomes Int.MAX_VALUE before being passed on.
                        // Rows for which Network2.fromValues returns null are skipped.
                        val mcc = cursor.getIntOrNull("mcc") ?: Int.MAX_VALUE
                        val mnc = cursor.getIntOrNull("mnc") ?: Int.MAX_VALUE
                        Network2.fromValues(mcc, mnc)?.let { list.add(it) }
                    } while (cursor.moveToNext())
                }
                list
            }
            ?: emptyList()
    }

    private data class CursorWithInput(
        val cursor: Cursor?,
        val input: Input
    )

    private data class Input(
        val filter: FilterRequest,
        val technologies: TechnologyRequest,
        val networks: OperatorRequest
    ) {
        /**
         * True when at least one of the three requests has not been consumed.
         */
        val isAnyUnconsumed: Boolean
            get() = !filter.consumed || !technologies.consumed || !networks.consumed
    }

    /**
     * consumed is a var so resetFilters can flip it in place. The data class equality also
     * compares it, which lets copy(consumed = false) differ from a consumed request.
     */
    private data class FilterRequest(val model: CellFilter, var consumed: Boolean = false)

    private data class TechnologyRequest(val model: List<NetworkType>, var consumed: Boolean = false)

    private data class OperatorRequest(val model: List<PlmnCode>, var consumed: Boolean = false)

    /**
     * active defaults to the OR of the three flags. The filter-state collector never passes it, so
     * it is always derived there.
     */
    data class Filter(
        val filterActive: Boolean,
        val operatorsActive: Boolean,
        val technologyActive: Boolean,
        val active: Boolean = filterActive || operatorsActive || technologyActive,
        val filter: CellFilter,
        val technologies: List<NetworkType>,
        val networks: List<PlmnCode>
    )

}
