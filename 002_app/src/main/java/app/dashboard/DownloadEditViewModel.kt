/*
 * Backs a step-by-step rule editor. The catalogue loaded in init becomes a list of countries, and
 * each user action rewrites a single Choice value. Combining the countries with that Choice
 * rebuilds both the rows and the action button's purpose. setRuleId fills the Choice from a stored
 * rule once loading ends. onSave writes the rule and its regions, then posts the result to
 * savedRule.
 */
package app.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.database2.groupEntries
import app.download2.CountryModel
import app.download2.DisplayableItem
import app.download2.OperatorModel
import app.download2.SelectionOption
import cell.lookup.RefreshRule
import cell.lookup.RefreshRuleRegion
import cz.lorrolin.kotlin.api.model.DatabaseEntry
import cz.lorrolin.netmonster.model.RefreshFrequency
import db.rule.RefreshRuleRegionSource
import db.rule.RefreshRuleSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repo.DatabaseRepository
import repo.OperatorsRepository

/**
 * The rule editor of [DownloadEditFragment]: country, operator, regions and frequency of a new
 * download rule, or of the stored rule given to [setRuleId], chosen from the server's catalogue.
 */
class DownloadEditViewModel(
    repo: DatabaseRepository,
    private val rulesDao: RefreshRuleSource,
    private val regionsDao: RefreshRuleRegionSource,
    opRepository: OperatorsRepository,
) : ViewModel() {

    /** What is chosen so far; [step] is the position of the expanded row, null when all are collapsed */
    private data class Choice(
        val country: CountryModel? = null,
        val operator: OperatorModel? = null,
        val regions: List<DatabaseEntry.Region> = emptyList(),
        val frequency: RefreshFrequency? = null,
        val enabled: Boolean = true,
        val step: Int? = 0,
    )

    /**
     * Starts with serverLoading true; init replaces this state once the catalogue has been read.
     */
    private val state = MutableStateFlow(DownloadEditUiState(serverLoading = true))
    private val countries = MutableStateFlow<List<CountryModel>>(emptyList())
    private val choice = MutableStateFlow(Choice())
    /**
     * Set only by setRuleId; when it is non-null, onSave updates this rule instead of inserting a
     * new one.
     */
    private var rule: RefreshRule? = null

    val uiState: LiveData<DownloadEditUiState> = state.asLiveData()

    /**
     * Each row appears only once the choice before it is made. The region row exists only for
     * operators that have regions.
     */
    private val rows = combine(countries, choice) { countries, c ->
        val list = mutableListOf<SelectionOption<*>>(
            SelectionOption.SingleSelection.Country(options = countries, selectedItem = c.country, expanded = c.step == 0)
        )
        if (c.country != null) {
            list.add(SelectionOption.SingleSelection.Operator(options = c.country.operators, selectedItem = c.operator, expanded = c.step == 1))
        }
        if (c.operator != null) {
            if (c.operator.regions.isNotEmpty()) {
                list.add(SelectionOption.MultiSelection.Region(options = c.operator.regions, selectedItems = c.regions, expanded = c.step == 2))
            }
            // With regions the frequency comes once one is chosen
            if (c.operator.regions.isEmpty() || c.regions.isNotEmpty()) {
                // The frequency row's position is list.size at this point. It is therefore
                // expanded at step 3 when a region row comes before it, and at step 2 when the
                // operator has no regions.
                list.add(SelectionOption.SingleSelection.Frequency(options = RefreshFrequency.values().toList(), selectedItem = c.frequency, expanded = c.step == list.size))
            }
        }
        // The enabled header is added only once the rule can be saved and its frequency is not
        // NEVER.
        if (isSaveable(list) && c.frequency != RefreshFrequency.NEVER) {
            list.add(SelectionOption.Header(c.enabled))
        }
        list to c
    }

    val items: LiveData<List<SelectionOption<*>>> = rows.map { it.first }.asLiveData()

    val saveMode: LiveData<ButtonPurposes> = rows.map { (list, c) ->
        when {
            // At step 2 with a region row, the button moves on to the frequency instead of saving.
            // Without regions, step 2 is the frequency row, so SAVE or NONE applies.
            c.step == 2 && list.any { it is SelectionOption.MultiSelection.Region } -> ButtonPurposes.NEXT
            isSaveable(list) -> ButtonPurposes.SAVE
            else -> ButtonPurposes.NONE
        }
    }.asLiveData()

    val savedRule: MutableLiveData<RefreshRule> = MutableLiveData()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            val data = repo.getAllData()
            // Maps each operator id to its name from OperatorsRepository; groupEntries receives
            // this map as its name lookup.
            val names = data.orEmpty().associate { it.operator.id to opRepository.get(it.operator).name }
            countries.value = data.orEmpty().groupBy { it.countryName }.values.map { entries -> entries.groupEntries { names[it.id] } }
            // A null result is reported as an error, and the lists stay empty.
            state.value = DownloadEditUiState(error = data == null, data = data.orEmpty(), processingData = false)
        }
    }

    private fun isSaveable(list: List<SelectionOption<*>>) =
        list.any { it is SelectionOption.SingleSelection.Frequency } && list.all { it.isValid() }

    /**
     * Edits the stored rule [id]: its choices are selected once the catalogue is in
     */
    fun setRuleId(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Suspends until state reports isBusy false; the lookups below search countries, which
            // init fills.
            state.first { !it.isBusy }
            // Takes the first emission of all rules. An unknown id ends the call quietly with
            // nothing selected.
            val rule = rulesDao.getAll().first().firstOrNull { it.id == id } ?: return@launch
            this@DownloadEditViewModel.rule = rule
            val codes = regionsDao.getByParentId(id.toLong()).map { it.code }
            val country = countries.value.firstOrNull { c -> c.operators.any { it.mccMnc.id == rule.operator?.id } }
            // first cannot fail here, because the country was chosen for having an operator with
            // this id. With no such country, both values stay null.
            val operator = country?.operators?.first { it.mccMnc.id == rule.operator?.id }
            // Only regions whose code was stored for this rule are kept. A null step starts with
            // all rows collapsed.
            choice.value = Choice(
                country, operator, operator?.regions.orEmpty().filter { it.code in codes },
                rule.frequency, rule.downloadAutomatically, step = null
            )
        }
    }

    fun onPageSelected(position: Int) = choice.update { it.copy(step = position) }

    fun onAction() = choice.update { it.copy(step = null) }

    /**
     * A null step stays null, so Next does nothing while all rows are collapsed.
     */
    fun onNext() = choice.update { it.copy(step = it.step?.plus(1)) }

    fun setEnabled(enabled: Boolean) = choice.update { it.copy(enabled = enabled) }

    /**
     * Picking a country clears every other choice except enabled. Picking an operator clears its
     * regions. Picking a frequency collapses all rows.
     */
    fun onItemClicked(selection: SelectionOption.SingleSelection<*>, item: DisplayableItem) = choice.update {
        when (selection) {
            is SelectionOption.SingleSelection.Country -> Choice(country = item as CountryModel, enabled = it.enabled, step = 1)
            is SelectionOption.SingleSelection.Operator -> it.copy(operator = item as OperatorModel, regions = emptyList(), step = 2)
            is SelectionOption.SingleSelection.Frequency -> it.copy(frequency = item as RefreshFrequency, step = null)
        }
    }

    fun onItemChanged(selection: SelectionOption.MultiSelection<*>, item: DisplayableItem, checked: Boolean) = choice.update {
        it.copy(regions = if (checked) it.regions + (item as DatabaseEntry.Region) else it.regions - (item as DatabaseEntry.Region))
    }

    /**
     * Stores the rule (a new one, or the edited one with its regions replaced) and hands it to [savedRule]
     */
    fun onSave() {
        // The choice is read before the coroutine starts, so later edits do not change what is
        // saved. Without an operator or a frequency, nothing is saved.
        val c = choice.value
        val operator = c.operator ?: return
        val frequency = c.frequency ?: return
        viewModelScope.launch(Dispatchers.IO) {
            val edited = rule
            val saved = if (edited == null) {
                // Regions need the new rule's id, so they are written only if the insert returned
                // a rule.
                rulesDao.insert(operator.mccMnc, frequency, operator.source, operator.sourceLink, c.enabled)
                    ?.also { regionsDao.insertAll(it.id, c.regions) }
            } else {
                rulesDao.update(edited.id.toLong(), operator.mccMnc, frequency, c.enabled)
                    ?.also { regionsDao.replaceAll(it.id, c.regions) }
            }
            // The rule stores no download link, so its first download takes the catalogue's
            saved?.let { savedRule.postValue(it.copy(url = operator.url, regions = c.regions.map { r -> RefreshRuleRegion(it.id, r.name, r.code) })) }
        }
    }
}
