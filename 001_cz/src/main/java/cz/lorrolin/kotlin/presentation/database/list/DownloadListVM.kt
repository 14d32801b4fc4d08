package cz.lorrolin.kotlin.presentation.database.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.operator.DownloadListItem
import app.request.RefreshRule
import app.request.RefreshRuleRegion
import cz.lorrolin.kotlin.api.model.DatabaseEntry
import cz.lorrolin.kotlin.repo.DatabaseRepository
import cz.lorrolin.kotlin.repo.OperatorsRepository
import cz.lorrolin.netmonster.imports.DatabaseVM
import db.rule.DatabaseWrapper
import db.rule.RefreshRuleRegionRepository
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Turns stored refresh rules and their regions into list items, attaches matching server
 * statistics, and tracks which single item is expanded.
 */
class DownloadListVM(
    private val repository: DatabaseRepository,
    private val rulesDao: DatabaseWrapper,
    private val rulesRegionsDao: RefreshRuleRegionRepository,
    private val operatorRepository: OperatorsRepository
) : ViewModel() {

    // State
    private val _state = MutableStateFlow(DownloadListUiState())
    val state = _state.asStateFlow()
    /**
     * Last server result, written from the IO collector and read when a rebuild has no fresh data.
     * It starts empty, so items get no statistics until the first fetch returns.
     */
    @Volatile
    private var entries = emptyList<DatabaseEntry>()

    init {

        // Data from DB
        viewModelScope.launch(Dispatchers.IO) {
            // Re-emits whenever either table changes, and equal pairs are dropped. Each emission
            // rebuilds the list at once from the cached entries, then fetches from the server and
            // rebuilds again.
            combine(
                rulesDao.getAll(),
                rulesRegionsDao.getAll(),
                ::Pair
            )
                .distinctUntilChanged()
                .collect { (rules, regions) ->
                    buildHolders(rules, regions, null)
                    // Collection is sequential, so a later database change waits until this fetch
                    // finishes.
                    refreshSuspend(rules, regions)
                }
        }

        viewModelScope.launch {
            // Mirrors the download worker's running flag into the UI state, on the main
            // dispatcher.
            DatabaseVM.working.collect { running ->
                _state.update {
                    it.copy(databaseDownloading = running)
                }
            }
        }

    }

    /**
     * Forces reload of all [DatabaseEntry].
     */
    fun refresh() = viewModelScope.launch {
        // Takes only the current snapshot of each table, so this call does not keep listening.
        val rules = rulesDao.getAll().first()
        val rulesRegions = rulesRegionsDao.getAll().first()
        refreshSuspend(rules, rulesRegions)
    }

    private suspend fun refreshSuspend(
        rules: List<RefreshRule>,
        rulesRegions: List<RefreshRuleRegion>
    ) {
        _state.update {
            it.copy(loadingFromServer = true)
        }

        // The flag set above stays true for the whole fetch, and both list rebuilds happen while
        // it is set.
        val newEntries = repository.getDataForRules(rules, rulesRegions)
        buildHolders(rules, rulesRegions, newEntries)

        _state.update {
            it.copy(loadingFromServer = false)
        }
    }

    private fun buildHolders(
        rules: List<RefreshRule>,
        rulesRegions: List<RefreshRuleRegion>,
        newEntries: List<DatabaseEntry>?
    ) {
        _state.update {
            val expandedItemIndex = it.expandedItemIndex
            it.copy(rules = rules.map {
                // Statistics are matched by operator mcc and mnc. The first match wins, and the
                // value is null when no entry matches.
                val entry = (newEntries ?: entries)
                    .firstOrNull { next -> next.operator.mcc == it.operatorNonNull.mcc && next.operator.mnc == it.operatorNonNull.mnc }

                // Regions belong to a rule when their parentValue equals the rule's ruleIdValue.
                val regions = rulesRegions.filter { row -> row.parentValue == it.ruleIdValue }
                val rowUpdated = it.copy(regions = regions)
                // The expanded marker is compared to a rule id, not a list position, so expansion
                // survives reordering and rebuilds.
                val isSelected = expandedItemIndex == rowUpdated.ruleIdValue
                val operator = operatorRepository.getOperator(rowUpdated.operatorNonNull)

                DownloadListItem(
                    rule = rowUpdated,
                    isExpandedFlag = isSelected,
                    locale = Locale(
                        Locale.getDefault().iso3Language,
                        operator?.isoCode ?: "us"
                    ),
                    statsEntry = entry,
                    operator = operator
                )
            })
        }

        // Save for further reuse
        if (newEntries != null) {
            // Only a server result replaces the cache. Rebuilds triggered by database changes
            // reuse it.
            entries = newEntries
        }
    }

    fun toggleSelection(holder: DownloadListItem) {
        if (holder.isExpandedFlag) {
            // Collapsing an expanded item clears every expansion.
            clearSelection(holder.idValue)
        } else {
            selectItems(holder.idValue)
        }
    }

    private fun selectItems(index: Int) {
        // Only one item is expanded at a time
        _state.update { cellsVM ->
            cellsVM.copy(
                rules = cellsVM.rules.map {
                    it.copy(expandedFlag = it.idValue == index)
                },
                expandedItemIndex = index
            )
        }
    }

    private fun clearSelection(index: Int) {
        _state.update { cellsVM ->
            cellsVM.copy(
                rules = cellsVM.rules.map {
                    // Clears every item and removes the marker, so later rebuilds expand nothing.
                    it.copy(expandedFlag = false)
                },
                expandedItemIndex = null
            )
        }
    }

    fun delete(ruleId: Int) = viewModelScope.launch(Dispatchers.IO) {
        // Regions are removed before their rule. Both tables then emit, and the collector rebuilds
        // the list without the deleted rule.
        rulesRegionsDao.deleteByRule(ruleId)
        rulesDao.deleteById(ruleId)
    }

}
