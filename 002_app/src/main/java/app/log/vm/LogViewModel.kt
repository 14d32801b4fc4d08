package app.log.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.AdController
import app.cell.ui.Prefs
import app.belterix.BelteRixManager
import app.ui.settings.FilterOption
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

class LogViewModel(
    private val logs: LogRepository,
    private val operators: OperatorsRepository,
    private val prefs: Prefs,
    private val alarmManager: BelteRixManager,
    ads: AdController
) : ViewModel() {

    private val filterState = MutableStateFlow(LogUiFiltersState())
    val filterFlow = filterState.asStateFlow()

    private val uiState = MutableStateFlow(LogUiState())
    val uiFlow = uiState.asStateFlow()


    private val itemCount = MutableStateFlow(0)

    init {
        viewModelScope.launch {
            logs.dao
                .observeCellList()
                .debounce(200)
                .collect { cells -> itemCount.value = cells.size }
        }
        viewModelScope.launch(Dispatchers.Default) {
            val items = combine(
                filterState,
                itemCount,
                ads.showAdsFlow,
                ::Triple
            ).map { (_, count, showAds) -> count.takeIf { count > 0 || !showAds }?.let {
                val cells = logs
                    .getSortLastCaught(showAds = showAds)
                    .mapIndexed { index, cell -> LogItem.CellItem(cell, index) }
                withSeparator(insertDateHeaders(cells), showAds)
            } }

            items.collect { list ->
                uiState.update {
                    it.copy(items = list.orEmpty())
                }
            }
        }

        viewModelScope.launch { prefs.highlightConflictsFlow.collect { value ->
            uiState.update { it.copy(showMarkers = value) }
        } }
        viewModelScope.launch { prefs.generalCidBracketingFlow.collect { value ->
            uiState.update { it.copy(displayBrackets = value) }
        } }

        viewModelScope.launch { prefs.logOperatorFlow.collect { value ->
            uiState.update { it.copy(showIcons = value) }
        } }
        viewModelScope.launch { prefs.settingsGeneralBandFlow.collect { value ->
            uiState.update { it.copy(showBand = value) }
        } }
        viewModelScope.launch { prefs.logTechnologiesFlow.collect { value ->
            uiState.update { it.copy(technologies = value) }
        } }
        viewModelScope.launch { prefs.logOperatorsFlow.map { plmns ->
            plmns.map { operators.getOperator(it).operator?.name ?: it.mcc }
        }.collect { operators ->
            uiState.update { it.copy(operators = operators) }
        } }
        viewModelScope.launch { prefs.logFilteringFlow.collect { filtering ->
            uiState.update { it.copy(filterAll = filtering == FilterOption.ALL) }
        } }

        viewModelScope.launch {
            logs.dao.observeSavedCells().collect { cellList ->
                uiState.update {
                    // Maps each type to its number of distinct locationIds. Ids 1, 1 and 2 of one
                    // type count as 2.
                    it.copy(savedCells = cellList
                        .sortedBy { cell -> cell.locationId.toString() }
                        .groupBy { cell -> cell.type }
                        .mapValues { (_, cells) ->
                            cells
                                .distinctBy { cell -> cell.locationId }
                                .size
                        })
                }
            }
        }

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
            // Headers count as entries here. For [Header, Cell, Cell] the ad goes at index 2. For
            // a single entry it goes at index 1, the end.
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
                // The first entry always gets a header. Later entries get one when their local
                // calendar date in the system zone differs from the previous entry's. Catches at
                // 23:50 and 00:10 local time get separate headers.
                if (index == 0 || prev?.cell?.lastCaught
                    ?.let { Instant.fromEpochMilliseconds(it).toLocalDateTime(TimeZone.currentSystemDefault()).date } !=
                    list[index].cell.lastCaught.let { Instant.fromEpochMilliseconds(it).toLocalDateTime(TimeZone.currentSystemDefault()).date }) {
                    result += LogItem.HeaderItem(list[index].cell.lastCaught.let { Instant.fromEpochMilliseconds(it).toLocalDateTime(TimeZone.currentSystemDefault()).date })
                }
                result += iterator.next()
            }
            result
        }
    }

    fun markToDelete(cell: CellInfoBase) = viewModelScope.launch(Dispatchers.IO) {
        // Any filterState change re-runs the combine above and reloads the items.
        filterState.update { it.copy(toDelete = cell.id) }
        cell.id!!.let { logs.existsById(it) }
    }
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

    fun clearAllFilters() = viewModelScope.launch(Dispatchers.IO) {
        // The prefs flows collected in init push these values into uiState.
        prefs.setLogFiltering(FilterOption.ALL)
        prefs.setLogTechnologies(emptyList())
        prefs.setLogOperators(emptyList())
    }

    fun cancelAlarm() {
        alarmManager.clearCells()
    }

    fun deleteAllDeletable(cell: Long) = viewModelScope.launch(Dispatchers.IO) {
        filterState.update { it.copy(toDelete = null) }
        logs.logDeletedCount()
    }
}
