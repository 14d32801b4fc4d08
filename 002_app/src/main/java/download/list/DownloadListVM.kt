/*
 * Turns the stored refresh rules and their regions into the download list's UI state and keeps
 * that state current. Each change to either rule table first rebuilds the list from the last
 * fetched database entries. It then fetches fresh entries from the repository and rebuilds again,
 * with loadingFromServer set during the fetch. expandedItemIndex holds the expanded rule's id so
 * that rebuilds keep it expanded, and a second coroutine copies DatabaseVM.working events into
 * databaseDownloading.
 */
package download.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.download2.DownloadListItem
import cell.lookup.RefreshRule
import cell.lookup.RefreshRuleRegion
import cz.lorrolin.kotlin.api.model.DatabaseEntry
import db.rule.RefreshRuleRegionSource
import db.rule.RefreshRuleSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repo.DatabaseRepository
import repo.OperatorsRepository
import cz.lorrolin.netmonster.imports.DatabaseVM
import java.util.Locale

class DownloadListVM(
    private val repo: DatabaseRepository,
    private val rulesDao: RefreshRuleSource,
    private val rulesRegionsDao: RefreshRuleRegionSource,
    private val opRepo: OperatorsRepository,
) : ViewModel() {

    /**
     * Every change goes through update, so writes from the IO collector and from selection calls
     * replace the state atomically without dropping each other's fields.
     */
    private val state = MutableStateFlow(DownloadListUiState())

    // Last downloaded entries, reused when the UI is rebuilt without fresh data
    @Volatile
    private var entries: List<DatabaseEntry> = emptyList()

    init {
        // combine emits once both tables have produced a value, then again whenever either one
        // changes, so any rule or region edit triggers a full rebuild and refetch.
        viewModelScope.launch(Dispatchers.IO) {
            rulesDao
                .getAll()
                .combine(rulesRegionsDao.getAll()) { rules, regions -> Pair(rules, regions) }
                .collect { (rules, regions) ->
                    buildUiState(rules, regions)
                    // Runs after the cached-entry build, so the list appears at once and is then
                    // replaced with fresh data.
                    applyRulesAndRegions(rules, regions)
                }
        }
        viewModelScope.launch {
            DatabaseVM.working.collect { event ->
                state.update { it.copy(databaseDownloading = event) }
            }
        }
    }

    /**
     * Child regions are removed before their parent rule.
     */
    fun deleteEntry(id: Int) = viewModelScope.launch(Dispatchers.IO) {
        rulesRegionsDao.deleteByParentId(id)
        rulesDao.delete(id)
    }

    fun toggleSelection(holder: DownloadListItem) {
        if (holder.expanded) clearSelection(holder.id) else selectEntry(holder.id)
    }

    /**
     * expandedItemIndex stores the rule id, not a list position: selecting id 7 expands only the
     * item with id 7 and collapses all others.
     */
    fun selectEntry(itemId: Int) = state.update { state ->
        state.copy(rules = state.rules.map { item ->
            item.copy(expanded = item.id == itemId)
        }, expandedItemIndex = itemId)
    }

    fun clearSelection(itemId: Int) = state.update { state ->
        state.copy(
            rules = state.rules.map { item ->
                item.copy(expanded = false)
            },
            expandedItemIndex = null,
        )
    }

    fun getUiState() = state.asStateFlow()

    /**
     * Takes one snapshot of each table instead of collecting, then refetches entries without
     * waiting for a table change.
     */
    fun refresh() = viewModelScope.launch {
        val rules = rulesDao.getAll().first()
        val regions = rulesRegionsDao.getAll().first()
        applyRulesAndRegions(rules, regions)
    }

    private suspend fun applyRulesAndRegions(rules: List<RefreshRule>, regions: List<RefreshRuleRegion>) {
        state.update { it.copy(loadingFromServer = true) }
        val data = repo.getDataForRules(rules, regions)
        buildUiState(rules, regions, data)
        state.update { it.copy(loadingFromServer = false) }
    }

    /**
     * With data null, the cached entries fill each row; every rule must have a non-null operator
     * or the !! throws.
     */
    private suspend fun buildUiState(rules: List<RefreshRule>, regions: List<RefreshRuleRegion>, data: List<DatabaseEntry>? = null) {
        val operators = opRepo.getByIds(rules.map { it.operator!! }.distinct())
        state.update { current ->
            current.copy(
                rules = rules.map { rule ->
                    val entry = (data ?: entries).firstOrNull {
                        // An entry matches on MCC and MNC only; if several entries share them, the
                        // first one wins.
                        it.operator.mcc == rule.operator!!.mcc &&
                                it.operator.mnc == rule.operator!!.mnc
                    }
                    DownloadListItem(
                        rule = rule.copy(regions = regions.filter { it.parent == rule.ruleId }),
                        expanded = current.expandedItemIndex == rule.ruleId,
                        country = Locale(
                            Locale.getDefault().isO3Language,
                            operators.firstOrNull { it.id == rule.operator!!.id }?.info?.iso ?: "us"
                        ),
                        entry = entry,
                        provider = operators.firstOrNull { it.id == rule.operator!!.id },
                    )
                },
            )
        }
        // Only fresh fetches replace the cache, so a rebuild from cached entries never overwrites
        // it.
        if (data != null) entries = data
    }

}
