/*
 * Holds the log filter screen's editable state: the chosen filter option, selected networks and
 * technologies, and the countries and technologies that can be offered. On creation it copies
 * saved preferences into a single state flow and watches the log database for logged PLMNs and
 * technologies. User actions change only this in-memory state until saveFilters writes it back to
 * prefs. An empty stored selection stands for everything selected, so saving a full selection
 * stores an empty list.
 */
package app.log.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cell.ui.Prefs
import app.model.Plmn
import app.model.formattedName
import app.model.nameOrNull
import cz.lorrolin.netmonster.utils.FilterOption
import cz.lorrolin.netmonster.model.FilterTechnology
import cz.lorrolin.netmonster.model.filterTechnology
import cz.lorrolin.netmonster.model.getLegacyCode
import cz.lorrolin.netmonster.model.technology
import cz.lorrolin.netmonster.model.toFilterTechnologies
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repo.LogRepository
import repo.OperatorsRepository

class LogFiltersViewModel(
        private val prefs: Prefs,
        private val operators: OperatorsRepository,
        private val logs: LogRepository
) : ViewModel() {

    /**
     * Every coroutine below writes through update on this one flow, so each changes only its own
     * fields without losing the others.
     */
    private val filterState = MutableStateFlow(LogFiltersUiState())
    val filterFlow: StateFlow<LogFiltersUiState> = filterState.asStateFlow()

    init {
        // Pass filters from Prefs to filter state
        viewModelScope.launch {
            // These pref collectors run for the ViewModel's lifetime, so a later pref emission
            // overwrites unsaved selection edits.
            prefs.logTechnologies.collect { tech ->
                filterState.update {
                    it.copy(selectedTechnologies = tech.toFilterTechnologies().toSet())
                }
            }
        }

        viewModelScope.launch {
            prefs.logOperators.collect { op ->
                filterState.update {
                    it.copy(selectedNetworks = op.toSet())
                }
            }
        }

        viewModelScope.launch {
            prefs.logFiltering.collect { filter ->
                filterState.update {
                    it.copy(selectedFilter = filter)
                }
            }
        }

        // Observe networks to populate countries
        viewModelScope.launch(Dispatchers.IO) {
            // Each emission rebuilds all countries: PLMNs are resolved through operators and
            // grouped by ISO. Within a country they are grouped by display name, so several PLMNs
            // sharing one name become one Network entry, sorted by name. Countries keep first-seen
            // order.
            logs.dao.observePlmns().collect { networks ->
                val countries = networks
                    .map { operators.get(it) }
                    .groupBy { it.info.iso }
                    .map { (country, plmns) ->
                        val items = plmns
                            .groupBy { it.nameOrNull() ?: it.formattedName() }
                            .toList()
                            .sortedBy { (name, _) -> name }
                            .map { (name, plmns) -> LogFiltersUiState.Network(name, plmns) }

                        LogFiltersUiState.Country(country, items)
                    }

                filterState.update {
                    it.copy(
                        countries = countries
                    )
                }
            }
        }

        // Observe logged technologies, NR NSA is added when the second flow emits true
        viewModelScope.launch(Dispatchers.IO) {
            // combine emits only after both database flows have emitted once, then again on each
            // change of either; technologies without a filterTechnology are dropped.
            logs.dao.observeTechnologies()
                .combine(logs.dao.observeHasNsa()) { tech, lteA ->
                    tech
                        .mapNotNull { it.filterTechnology }
                        .let {
                            if (lteA) it + FilterTechnology.NR_NSA
                            else it
                        }.sortedBy {
                            // Sorting by legacy code keeps the list order the same across
                            // emissions.
                            it.getLegacyCode()
                        }
                }.collect { technology ->
                    filterState.update {
                        it.copy(technologies = technology)
                    }
                }
        }
    }

    fun updateOption(option: FilterOption) {
        filterState.update {
            it.copy(selectedFilter = option)
        }
    }

    /**
     * Networks are matched by id, not by object equality. Example: nothing selected and known
     * PLMNs A, B, C; removing [B] leaves {A, C}.
     */
    fun updateNetworks(networks: List<Plmn>, add: Boolean) {
        filterState.update {
            it.copy(
                selectedNetworks = if (add) {
                    it.selectedNetworks + networks
                } else {
                    // If nothing was selected we should assume that everything significant was selected
                    val selection = it.selectedNetworks.ifEmpty { it.countries.flatMap { it.networks.flatMap { it.networks } } }
                    val ids = networks.map { it.id }
                    selection.filterNot {
                        it.id in ids
                    }.toSet()
                }
            )
        }
    }

    /**
     * Unlike networks, an empty technology selection is not expanded before removal, so it stays
     * empty.
     */
    fun updateTechnology(technology: FilterTechnology, add: Boolean) {
        filterState.update {
            it.copy(
                selectedTechnologies = if (add) it.selectedTechnologies + technology else it.selectedTechnologies - technology
            )
        }
    }

    /**
     * Works on the current state snapshot; the filter option is always saved.
     */
    fun saveFilters() {
        filterFlow.value.also { filters ->
            prefs.setLogFiltering(filters.selectedFilter)

            // If user selected everything we should clear the prefs as well
            val selectedOperators = filters.selectedNetworks.map { it.id }
            val allOperators = filters.countries.flatMap { it.networks.flatMap { it.networks.map { it.id } } }

            // If all known ids are selected, an empty list is stored, meaning no operator filter.
            // If nothing is selected and networks exist, neither branch runs, so the stored
            // operators stay as they were.
            if (selectedOperators.containsAll(allOperators)) {
                prefs.setLogOperators(emptyList())
            } else if (filters.selectedNetworks.isNotEmpty()) {
                prefs.setLogOperators(filters.selectedNetworks)
            }

            // This is true when every available technology is selected or none are available. If
            // the selection misses all available ones, the prefs stay unchanged. Selected entries
            // without a technology are dropped when stored.
            if (filters.selectedTechnologies.containsAll(filters.technologies)) {
                prefs.setLogTechnologies(emptyList())
            } else if ((filters.selectedTechnologies intersect filters.technologies).isNotEmpty()) {
                // Save filters only when the selection covers some available technology
                prefs.setLogTechnologies(filters.selectedTechnologies.mapNotNull { it.technology })
            }
        }
    }
}
