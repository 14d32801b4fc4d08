/*
 * Builds the log screen's state from the stored log, user preferences and the ad setting, and
 * passes user actions on to the log repository and preferences. Two state flows are exposed:
 * filter state, fed by the preference collectors and the row listener, and UI state, which holds
 * the display config and the rendered item list. The item list is rebuilt whenever filters, stored
 * rows or the ad flag change: the repository is queried with the current filters, date headers are
 * inserted, then an ad item may be placed. Most action methods launch on the IO dispatcher and
 * return their Job.
 */
package app.log.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.AdController
import app.cell.ui.Prefs
import app.belterix.BelteRixManager
import cz.lorrolin.netmonster.model.toFilterTechnologies
import cz.lorrolin.netmonster.utils.FilterOption
import cell.CellInfoBase
import cell.SavedCell
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import repo.LogRepository
import repo.OperatorsRepository
import kotlin.math.min

class LogViewModel internal constructor(
    private val logs: LogRepository,
    private val operators: OperatorsRepository,
    private val prefs: Prefs,
    private val alarmManager: BelteRixManager,
    ads: AdController
) : ViewModel() {

    /**
     * Holds the filter choices plus the pending toDelete id and the shareable flag; since this is
     * one input of the combine below, any change to it re-runs the cell query.
     */
    private val filterState = MutableStateFlow(LogUiFiltersState())
    val filterFlow = filterState.asStateFlow()

    private val uiState = MutableStateFlow(LogUiState())
    val uiFlow = uiState.asStateFlow()


    // The logged rows as last read: a new catch, a mark or a changed location reloads the list
    private val itemCount = MutableStateFlow(emptyList<SavedCell>())

    init {
        viewModelScope.launch {
            // Debounced by 200 ms, so a burst of emissions causes only one update of the row
            // snapshot and the share flag.
            logs.dao
                .getAll()
                .debounce(200)
                .collect { cells ->
                    itemCount.value = cells
                    // The filter bar offers sharing while the log holds cells.
                    filterState.update { it.copy(shareable = cells.isNotEmpty()) }
                }
        }
        viewModelScope.launch(Dispatchers.Default) {
            val items = combine(
                filterState,
                itemCount,
                ads.showAdsFlow,
                ::Triple
            ).map { (filter, rows, showAds) -> rows.size.takeIf { count -> count > 0 || !showAds }?.let {
                // The collected rows only decide whether to query; the cells shown come from a
                // fresh filtered query capped at LOG_LIMIT, each tagged with its index in that
                // result.
                val cells = logs
                    .queryCells(filter.filter, filter.technologies, filter.networks, limit = LOG_LIMIT, offset = 0)
                    .mapIndexed { index, cell -> LogItem.CellItem(cell, index) }
                // Headers are added before the ad, so the ad's index counts them: for [header,
                // cellA, cellB] the ad lands at index 2, between cellA and cellB.
                withSeparator(insertDateHeaders(cells), showAds)
            } }

            items.collect { list ->
                uiState.update {
                    it.copy(items = list.orEmpty())
                }
            }
        }

        // Each display preference has its own collector that copies its value into config, so
        // their first values can arrive in any order.
        viewModelScope.launch { prefs.highlightConflicts.collect { value ->
            uiState.update { it.copy(config = it.config.copy(highlight = value)) }
        } }
        viewModelScope.launch { prefs.cidBracketing.collect { value ->
            uiState.update { it.copy(config = it.config.copy(cidBracketing = value)) }
        } }

        viewModelScope.launch { prefs.logOperator.collect { value ->
            uiState.update { it.copy(config = it.config.copy(operatorDisplay = value)) }
        } }
        viewModelScope.launch { prefs.settingsGeneralBand.collect { value ->
            uiState.update { it.copy(config = it.config.copy(bandInLocation = value)) }
        } }
        viewModelScope.launch { prefs.logTechnologies.collect { value ->
            filterState.update { it.copy(technologies = value.toFilterTechnologies()) }
        } }
        // Stored PLMN codes are looked up one by one in the operators repository before they
        // become the network filter.
        viewModelScope.launch { prefs.logOperators.map { plmns ->
            plmns.map { operators.get(it) }
        }.collect { operators ->
            filterState.update { it.copy(networks = operators) }
        } }
        viewModelScope.launch { prefs.logFiltering.collect { filtering ->
            filterState.update { it.copy(filter = filtering) }
        } }

        viewModelScope.launch(Dispatchers.Default) {
            logs.logDeletedCount()
        }

        viewModelScope.launch(Dispatchers.Default) {
            AdsRefresh(ads, uiState)
        }
    }

    // Puts the ad item after at most the first two entries
    private fun withSeparator(list: List<LogItem>, hasAds: Boolean) : List<LogItem> {
        return if (hasAds && list.isNotEmpty()) list.toMutableList().apply {
            // min keeps the index in range: a one-item list gets the ad appended at index 1.
            add(min(2, size), LogItem.AdItem)
        } else list
    }

    // Inserts a header whenever the catch date differs from the previous entry
    private fun insertDateHeaders(list: List<LogItem.CellItem>) : List<LogItem> {
        return if (list.isEmpty()) emptyList() else {
            val result = mutableListOf<LogItem>()
            val iterator = list.listIterator()
            while (iterator.hasNext()) {
                val index = iterator.nextIndex()
                val prev = list.getOrNull(index - 1)
                // Catch times are compared as local dates in the device's current time zone, so
                // cells caught at 23:50 and 00:10 local time get two headers.
                if (index == 0 || prev?.cell?.lastCaught
                    ?.let { Instant.fromEpochMilliseconds(it).toLocalDateTime(TimeZone.currentSystemDefault()).date } !=
                    list[index].cell.lastCaught.let { Instant.fromEpochMilliseconds(it).toLocalDateTime(TimeZone.currentSystemDefault()).date }) {
                    result += LogItem.HeaderItem(list[index].cell.lastCaught.let { Instant.fromEpochMilliseconds(it).toLocalDateTime(TimeZone.currentSystemDefault()).date })
                }
                // next() runs after any header is added, so each header comes before the first
                // cell of its date.
                result += iterator.next()
            }
            result
        }
    }

    /**
     * Storing the id in filter state re-runs the list query; cell.id must be non-null, or the !!
     * throws inside the coroutine.
     */
    fun markToDelete(cell: CellInfoBase) = viewModelScope.launch(Dispatchers.IO) {
        filterState.update { it.copy(toDelete = cell.id) }
        cell.id!!.let { logs.existsById(it) }
    }
    /**
     * Clears the pending mark before passing the id to the repository.
     */
    fun markToKeep(id: Long) = viewModelScope.launch(Dispatchers.IO) {
        filterState.update { it.copy(toDelete = null) }
        logs.deleteCell(id)
    }
    fun rejectGuess(cell: SavedCell) = viewModelScope.launch(Dispatchers.IO) {
        logs.resetLocation(cell)
    }
    fun acceptGuess(cell: SavedCell) = viewModelScope.launch(Dispatchers.IO) {
        logs.updateLocation(cell)
    }

    fun deleteLog() = viewModelScope.launch(Dispatchers.IO) {
        logs.deleteAll()
    }

    /**
     * Only preferences are written here; the collectors in init then push the reset values into
     * filter state.
     */
    fun clearAllFilters() = viewModelScope.launch(Dispatchers.IO) {
        prefs.setLogFiltering(FilterOption.ALL)
        prefs.setLogTechnologies(emptyList())
        prefs.setLogOperators(emptyList())
    }

    fun cancelAlarm() {
        alarmManager.clearCells()
    }

    /**
     * Clears the pending mark, then calls the same repository count that init runs at start-up.
     */
    fun deleteAllDeletable(cell: Long) = viewModelScope.launch(Dispatchers.IO) {
        filterState.update { it.copy(toDelete = null) }
        logs.logDeletedCount()
    }

    companion object {
        /**
         * Most cells the log lists at once, newest first.
         */
        private const val LOG_LIMIT = 1000
    }
}
