/*
 * Guides the user through creating a refresh rule for one downloadable cell database entry, then
 * saves it. Entries loaded in init are combined with existing rules and the suggested networks to
 * pick one entry. That entry feeds country, operator, region and frequency options, which
 * adapterData assembles into the UI list and buttonPurpose reads back. Nothing is picked until
 * setSuggestions has been called, because the suggestions LiveData starts without a value.
 * Selection state lives in the shared state flows, which expand, toggleRegion, onFrequencySelected
 * and saveRule change.
 */
package app.setup

import android.app.Application
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.dashboard.ButtonPurposes
import app.database2.toGroup
import app.download2.CountryModel
import app.download2.DisplayableItem
import app.download2.OperatorModel
import app.download2.SelectionOption
import app.model.StateHolder
import app.model.Network2
import app.model.Plmn
import app.ui.settings.AppPreferences
import cell.lookup.RefreshRule
import cell.lookup.RefreshRuleRegion
import cz.lorrolin.kotlin.api.model.DatabaseEntry
import cz.lorrolin.netmonster.model.RefreshFrequency
import db.rule.RefreshRuleRegionSource
import db.rule.RefreshRuleSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import repo.DatabaseRepository
import repo.OperatorsRepository

/**
 * repo is used only for the initial load in init, while rulesDao is both read, to skip networks
 * that already have rules, and written when saving.
 */
class DownloadSetupViewModel(
    repo: DatabaseRepository,
    private val rulesDao: RefreshRuleSource,
    private val regionsDao: RefreshRuleRegionSource,
    private val opRepository: OperatorsRepository,
    private val context: Application,
) : ViewModel() {

    /**
     * List of entries of databases
     */
    private val entries: MutableStateFlow<List<DatabaseEntry>> = MutableStateFlow(emptyList())

    /**
     * List of suggested PLMNs
     */
    private val suggestions: MutableLiveData<List<Plmn>> = MutableLiveData()

    /**
     * Rule that was saved
     */
    private val _result: MutableLiveData<StateHolder<RefreshRule>> = MutableLiveData()

    /**
     * Show loading state rather than data
     */
    private val loading = MutableStateFlow(true)

    /**
     * TRUE if database entries could not be loaded
     */
    private val noData = MutableStateFlow(false)

    /**
     * Currently expanded step of the UI, null when everything is collapsed.
     * 2 expands region selection (or frequency when there are no regions), 3 expands frequency selection.
     */
    private val attempt = MutableStateFlow<Int?>(2)

    /**
     * List of selected regions
     */
    private val selectedRegions = MutableStateFlow<List<DatabaseEntry.Region>?>(emptyList())

    /**
     * Selected frequency
     */
    private val frequency = MutableStateFlow<RefreshFrequency?>(null)

    /**
     * TRUE if works automatically
     */
    private val enabled = MutableStateFlow(true)

    /**
     * First entry without a rule whose network is among the suggestions
     */
    private val currentPlmn: Flow<DatabaseEntry?> = combine(
        rulesDao.getAll(),
        entries,
        suggestions.asFlow()
    ) { rules, entries, suggestions ->
        entries
            .filter { entry ->
                rules.firstOrNull { it.operator!!.mcc == entry.operator.mcc && it.operator!!.mnc == entry.operator.mnc } == null
            }
            .sortedWith(compareBy<DatabaseEntry> { it.operator.mcc }.thenBy { it.operator.mnc })
            .firstOrNull {
                // Entries are checked in mcc-then-mnc order, so with no rule yet for 230/01 or
                // 230/03 and both suggested, 230/01 is picked.
                suggestions!!.contains(Network2.ofIntegers(it.operator.mcc, it.operator.mnc))
            }
            .also {
                // postValue is needed because this block runs on Dispatchers.Default; the flag
                // stays false while loading or when no entries exist, so it only reports a real
                // mismatch.
                noSuggestion.postValue(!loading.value && it == null && entries.isNotEmpty())
            }
    }.flowOn(Dispatchers.Default)

    /**
     * Yields null when no entry was picked; the operator name is looked up in opRepository.
     */
    private val countryFlow: Flow<CountryModel?> = currentPlmn.map { entry ->
        entry?.let { it.toGroup(opRepository.get(it.operator).name) }
    }

    /**
     * Only the first operator of the country group is ever offered.
     */
    private val operatorFlow: Flow<OperatorModel?> = countryFlow.map { it?.operators?.firstOrNull() }

    /**
     * A null selection is shown as an empty one.
     */
    private val regionSelection: Flow<SelectionOption.MultiSelection.Region> =
        operatorFlow.combine(selectedRegions) { operator, selected ->
            SelectionOption.MultiSelection.Region(
                options = operator?.regions ?: emptyList(),
                selectedItems = selected ?: emptyList()
            )
        }

    /**
     * Every RefreshFrequency value is offered, whatever the operator.
     */
    private val frequencySelection: Flow<SelectionOption.SingleSelection.Frequency> = frequency.map {
        SelectionOption.SingleSelection.Frequency(
            options = RefreshFrequency.values().toList(),
            selectedItem = it
        )
    }

    val loadingState: LiveData<Boolean> = loading.asLiveData()

    val noDataState: LiveData<Boolean> = noData.asLiveData()

    /**
     * TRUE when entries are loaded but none of them matches the suggestions
     */
    val noSuggestion: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Empty string when no entry was picked.
     */
    val title: LiveData<String> = currentPlmn.map { entry ->
        entry?.operator?.toPlmn(" ") ?: ""
    }.asLiveData()

    val adapterData: LiveData<List<SelectionOption<*>>> = combine(
        countryFlow,
        operatorFlow,
        regionSelection,
        frequencySelection,
        attempt
    ) { country, operator, regions, frequencyOption, step ->
        val list = mutableListOf<SelectionOption<*>>()
        if (country != null) {
            list.add(SelectionOption.SingleSelection.Country(options = listOf(country), selectedItem = country))
        }
        if (operator != null) {
            list.add(SelectionOption.SingleSelection.Operator(options = listOf(operator), selectedItem = operator))
        }
        // A null operator counts as having no regions, so no region option is added.
        if (!operator?.regions.isNullOrEmpty()) {
            list.add(regions.copy(expanded = step == 2))
        }

        // Without regions the frequency is the second step
        if (operator?.regions?.isEmpty() == true) {
            // With an operator that has no regions, the list is Country, Operator, Frequency, and
            // frequency opens at step 2; with regions, frequency appears only after at least one
            // region is checked and opens at step 3.
            list.add(frequencyOption.copy(expanded = step == 2))
        } else if (!selectedRegions.value.isNullOrEmpty()) {
            list.add(frequencyOption.copy(expanded = step == 3))
        }

        // enabled is read rather than combined, so changing it alone does not rebuild the list;
        // the header is left out for NEVER.
        if (isSaveable(list) && frequency.value != RefreshFrequency.NEVER) {
            list.add(SelectionOption.Header(enabled.value))
        }
        list
    }.asLiveData()

    val buttonPurpose: LiveData<ButtonPurposes> = combine(regionSelection, attempt, adapterData.asFlow()) { regions, step, data ->
        if (regions.options.isNotEmpty() && step == 2) {
            // NEXT shows only while the region step is open and the operator has regions.
            ButtonPurposes.NEXT
        } else {
            // Uses the latest list delivered by adapterData, so it follows the current step.
            if (data != null && isSaveable(data)) {
                ButtonPurposes.SAVE
            } else {
                ButtonPurposes.NONE
            }
        }
    }.asLiveData()

    val result: LiveData<StateHolder<RefreshRule>>
        get() = _result

    init {
        // Runs on IO; a null result from getAllData sets noData and publishes an empty list, so
        // currentPlmn still emits.
        viewModelScope.launch(Dispatchers.IO) {
            loading.value = true
            val data = repo.getAllData()
            loading.value = false
            noData.value = data == null
            entries.emit(data ?: emptyList())
        }
    }

    /**
     * TRUE if country, operator and frequency are present and all options are valid
     */
    private fun isSaveable(selection: List<SelectionOption<*>>): Boolean {
        var result = true
        // All three single-selection kinds must be present before all items are checked with
        // isValid.
        result = result && selection.any { it is SelectionOption.SingleSelection.Country }
        result = result && selection.any { it is SelectionOption.SingleSelection.Operator }
        result = result && selection.any { it is SelectionOption.SingleSelection.Frequency }

        result = result && if (selection.isEmpty()) {
            true
        } else {
            selection.all { it.isValid() }
        }

        return result
    }

    /**
     * Sets whether the rule should be enabled
     */
    fun setEnabled(enabled: Boolean) {
        this.enabled.value = enabled
    }

    fun collapse() {
        // Null matches neither 2 nor 3 in adapterData, so every section closes.
        attempt.value = null
    }

    @WorkerThread
    private fun saveRule(
        operator: OperatorModel,
        regions: List<DatabaseEntry.Region>,
        frequency: RefreshFrequency,
        enabled: Boolean
    ) {
        // The rule stores no download link, so the first download takes the catalogue's.
        val rule = rulesDao.insert(operator.mccMnc, frequency, operator.source, operator.sourceLink, enabled)?.copy(url = operator.url)
        // Stays false if the insert returns null or the region count does not match, in which case
        // no result is posted.
        var saved = false

        if (rule != null && regions.isNotEmpty()) {
            // Publish only when all regions were stored
            if (regionsDao.insertAll(rule.id, regions) == regions.size) {
                // Builds the rule's region list from the same selected regions, so the published
                // rule carries them without a reload.
                val ruleRegions = regions.map { RefreshRuleRegion(rule.id, it.name, it.code) }
                _result.postValue(StateHolder(rule.copy(regions = ruleRegions)))
                saved = true
            }
        } else if (rule != null) {
            _result.postValue(StateHolder(rule))
            saved = true
        }

        // The selection is reset to step 2 whether or not the save succeeded.
        selectedRegions.value = emptyList()
        this.frequency.value = null
        attempt.value = 2
        // Stops suggesting this PLMN once its rule is saved, so it is not offered again.
        if (saved) {
            AppPreferences.setOfferUpdate(operator.mccMnc.toPlmn(""), false)
        }
    }

    fun expand(step: Int) {
        // Values below 2 are ignored, so the country and operator rows cannot be opened.
        if (step >= 2) {
            attempt.value = step
        }
    }

    fun onMultiSelected(t: SelectionOption.MultiSelection<*>, it: DisplayableItem, checked: Boolean) {
        // Only region selections are handled; the item is cast to a region.
        when (t) {
            is SelectionOption.MultiSelection.Region -> toggleRegion(it as DatabaseEntry.Region, checked)
        }
    }

    fun nextStep() {
        // A null step stays null, so after collapse this does nothing; from 2 it opens frequency
        // at 3.
        attempt.value = attempt.value?.plus(1)
    }

    fun onSaveRule(): Job = viewModelScope.launch(Dispatchers.Default) {
        // Both the operator and a frequency must exist by now, otherwise !! throws inside the
        // coroutine and nothing is saved.
        val operator = operatorFlow.first()!!
        val regions = selectedRegions.value ?: emptyList()
        val frequency = frequency.value!!
        saveRule(operator, regions, frequency, enabled.value)
    }

    fun onSingleSelected(t: SelectionOption.SingleSelection<*>, it: DisplayableItem) {
        // Other single-selection kinds are ignored.
        if (t is SelectionOption.SingleSelection.Frequency) {
            onFrequencySelected(it as RefreshFrequency)
        }
    }

    fun onFrequencySelected(frequency: RefreshFrequency) {
        this.frequency.value = frequency
        // Picking a frequency closes every section.
        attempt.value = null
    }

    fun toggleRegion(region: DatabaseEntry.Region, checked: Boolean) {
        // A null list stays null; checking adds without a duplicate check, and unchecking removes
        // one equal element.
        selectedRegions.value = selectedRegions.value?.let {
            if (checked) {
                it.toMutableList().apply { add(region) }
            } else {
                it.toMutableList().apply { remove(region) }
            }
        }
    }

    /**
     * Accepts only the first list of suggestions
     */
    fun setSuggestions(suggestions: List<Plmn>) {
        // setValue requires the main thread; the list is sorted by mcc then mnc, and later calls
        // have no effect.
        if (this.suggestions.value == null) {
            this.suggestions.value = suggestions.sortedWith(compareBy<Plmn> { it.mcc }.thenBy { it.mnc })
        }
    }

}
