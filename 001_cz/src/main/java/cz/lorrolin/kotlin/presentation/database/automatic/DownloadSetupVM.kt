/*
 * Drives a screen that sets up an automatic database download rule for one operator. The stored
 * database entries, the saved rules and the suggested PLMNs are combined in plmnFlow, which picks
 * one operator. That operator's country, operator, region and frequency selectors are merged with
 * the step counter into adapterItems, and buttonPurpose derives the button action from that list.
 * The step StateFlow decides which selector is expanded. setSuggestions must supply a value before
 * anything is picked, because combine waits for the suggestions LiveData, which starts empty.
 * saveRule writes the rule and its regions, posts the result as an Event and resets the selection
 * back to MIN_STEP.
 */
package cz.lorrolin.kotlin.presentation.database.automatic

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.operator.CountryModel
import app.operator.DownloadEditOption
import app.operator.Frequency
import app.operator.OperatorModel
import app.operator.SelectorState
import app.request.RefreshRule
import app.request.RefreshRuleRegion
import cz.lorrolin.kotlin.api.model.DatabaseEntry
import cz.lorrolin.kotlin.model.Event
import cz.lorrolin.kotlin.model.Network2
import cz.lorrolin.kotlin.model.PlmnCode
import cz.lorrolin.kotlin.presentation.database.detail.DetailState
import cz.lorrolin.kotlin.presentation.database.util.wrapModel
import cz.lorrolin.kotlin.repo.DatabaseRepository
import cz.lorrolin.kotlin.repo.OperatorsRepository
import cz.lorrolin.netmonster.utils.AppPreferences
import db.rule.DatabaseWrapper
import db.rule.RefreshRuleRegionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * First step of the selection
 */
private const val MIN_STEP = 2

/**
 * Selection state is kept in StateFlows so the derived flows recompute when any of them changes;
 * repo is used only in init and is not kept as a property.
 */
class DownloadSetupVM(
    repo: DatabaseRepository,
    private val rulesDao: DatabaseWrapper,
    private val regionsDao: RefreshRuleRegionRepository,
    private val opRepository: OperatorsRepository,
    private val context: Application
) : ViewModel() {

    /**
     * Empty until init finishes loading; a null repository result is stored here as an empty list,
     * with noResults set instead.
     */
    private val entries = MutableStateFlow<List<DatabaseEntry>>(emptyList())

    /**
     * Suggested PLMNs, the first stored entry matching one of them is offered to the user
     */
    private val suggestions = MutableLiveData<List<PlmnCode>>()

    /**
     * Shows what to download
     */
    private val _downloadResult = MutableLiveData<Event<RefreshRule>>()
    val downloadResult: LiveData<Event<RefreshRule>>
        get() = _downloadResult

    /**
     * If we are currently loading database to show in the list
     */
    private val loading = MutableStateFlow(true)

    /**
     * If there are no results from [DatabaseRepository]
     */
    private val noResults = MutableStateFlow(false)

    /**
     * Current selection step that happens to the user. Is null if user is not in any step and
     * should not be changed automatically.
     * Otherwise value must be at least [MIN_STEP]
     */
    private val step = MutableStateFlow<Int?>(MIN_STEP)

    /**
     * A null value makes toggleRegion do nothing; starts empty and is reset to empty after each
     * save attempt.
     */
    private val selectedRegions = MutableStateFlow<List<DatabaseEntry.Region>?>(emptyList())
    private val selectedFrequency = MutableStateFlow<Frequency?>(null)
    /**
     * Read directly when adapterItems is built and not observed, so changing it alone does not
     * rebuild the list.
     */
    private val autoDownloadEnabled = MutableStateFlow(true)

    /**
     * Picking the first stored [DatabaseEntry] without a rule that contains suggested PLMN
     */
    private val plmnFlow = combine(
        rulesDao.observeRules(),
        entries,
        suggestions.asFlow()
    ) { rules, entries, suggestions ->
        val entry = entries
            .filter { foundEntry ->
                rules.firstOrNull { foundEntry.network.mcc == it.operatorNonNull.mcc && foundEntry.network.mnc == it.operatorNonNull.mnc } == null
            }
            .sortedWith(compareBy<DatabaseEntry> { it.network.mcc }.thenBy { it.network.mnc })
            .firstOrNull { suggestions.contains(Network2(it.network.mcc, it.network.mnc)) }

        // Init clears loading before emitting entries, so the first real list is judged with
        // loading false; true means data exists but every entry already has a rule or matches no
        // suggestion.
        closeA.postValue(!loading.value && entry == null && entries.isNotEmpty())
        // Example: entries 230/03, 230/01, 230/02, a rule for 230/01 and suggestions [230/02,
        // 230/03] leave 230/03 and 230/02, which sort to 230/02 first, so 230/02 is returned.
        entry
    }.flowOn(Dispatchers.Default)

    /**
     * Country of the operator visible in list.
     */
    private val plmnEntriesFlow = plmnFlow.map { entry ->
        entry?.let { CountryModel.from(context, opRepository, it) }
    }

    /**
     * Operator picked by the user to be used in a rule
     */
    private val pickedPlmnFlow = plmnEntriesFlow.map { country -> country?.operator }

    /**
     * Options come from the picked operator's region list, or are empty with no operator; a null
     * selection is shown as empty.
     */
    private val regionFlow = combine(
        pickedPlmnFlow,
        selectedRegions
    ) { picked, regions ->
        SelectorState.MultiSelector.RegionSelector(
            options = picked?.regionList.orEmpty(),
            selectedItem = regions.orEmpty()
        )
    }

    /**
     * Every Frequency value is offered; the selected item stays null until selectFrequency is
     * called.
     */
    private val frequencyFlow = selectedFrequency.map { frequency ->
        SelectorState.SingleSelector.FrequencySelector(
            options = Frequency.values().toList(),
            selectedItem = frequency
        )
    }

    /**
     * Items are added in display order: country, operator, regions, frequency, then the
     * auto-download flag.
     */
    val adapterItems = combine(
        plmnEntriesFlow,
        pickedPlmnFlow,
        regionFlow,
        frequencyFlow,
        step
    ) { countries, operatoR, regionItems, frequencyItems, step ->
        buildList {
            if (countries != null) {
                add(
                    SelectorState.SingleSelector.CountrySelector(
                        options = listOf(countries),
                        selectedItem = countries
                    )
                )
            }

            if (operatoR != null) {
                add(
                    SelectorState.SingleSelector.OperatorSelector(
                        options = listOf(operatoR),
                        selectedItem = operatoR
                    )
                )
            }

            // Case 1: Show data for region selection only if called first or after operator change
            if (operatoR?.regionList?.isNotEmpty() == true) {
                // At step 2 the region list is open; after nextStep moves to 3 it collapses and
                // the frequency selector below opens instead.
                add(
                    regionItems.copy(
                        expanded = step == MIN_STEP
                    )
                )
            }

            // Case 2: Show frequency selection on:
            //  - selected operator with 0 custom regions
            //  - first selection of major region
            if (operatoR?.regionList?.isEmpty() == true) {
                add(
                    frequencyItems.copy(
                        expanded = step == MIN_STEP
                    )
                )
            } else if (selectedRegions.value?.isNotEmpty() == true) {
                // With regions available, frequency only appears once at least one region is
                // checked. Example: two regions checked at step 3 give collapsed regions and
                // expanded frequency.
                add(
                    frequencyItems.copy(
                        expanded = step == MIN_STEP + 1
                    )
                )
            }

            // isSaveAllowed runs on the list built so far, before the flag is appended, so the
            // flag never counts toward its own visibility; NEVER hides it.
            if (this.isSaveAllowed() && selectedFrequency.value != Frequency.NEVER) {
                add(SelectorState.FlagSelector(autoDownloadEnabled.value))
            }
        }
    }.asLiveData()

    val buttonPurpose = combine(
        regionFlow,
        step,
        adapterItems.asFlow()
    ) { regions, step, items ->
        when {
            // NEXT wins while on the region step with a region checked, even if the list would
            // already allow saving.
            regions.selectedItem.isNotEmpty() && step == MIN_STEP -> DetailState.SaveAction.NEXT
            // Uses the latest list emitted by adapterItems, which is an input here, so it is
            // re-read whenever the list changes.
            items.isSaveAllowed() -> DetailState.SaveAction.SAVE
            else -> DetailState.SaveAction.NONE
        }
    }.asLiveData()

    /**
     * Country, operator and frequency selectors must all be present, and every item, including a
     * shown region selector, must report a selection; an empty list fails the any checks.
     */
    private fun List<SelectorState<*>>.isSaveAllowed(): Boolean {
        return any { it is SelectorState.SingleSelector.CountrySelector }
                && any { it is SelectorState.SingleSelector.OperatorSelector }
                && any { it is SelectorState.SingleSelector.FrequencySelector }
                && all { it.hasSelection() }
    }

    val loadingState = loading.asLiveData()
    val noResultsState = noResults.asLiveData()

    /**
     * Written from plmnFlow, which runs on Dispatchers.Default, hence postValue there.
     */
    val closeA = MutableLiveData<Boolean>()

    /**
     * Dynamic title
     */
    val title = plmnFlow.map { entry ->
        entry?.name ?: suggestions.value?.joinToString().orEmpty()
    }
        .asLiveData()

    init {
        viewModelScope.launch(Dispatchers.Default) {
            // Set before the fetch so observers of loadingState see the load in progress.
            loading.value = true
            val list = repo.getAllData()
            loading.value = false
            // Only a null result counts as no results; an empty list is not flagged.
            noResults.value = list == null
            entries.emit(list ?: emptyList())
        }
    }

    /**
     * A null step collapses every selector, since the expanded checks only match MIN_STEP or
     * MIN_STEP + 1.
     */
    fun selectFrequency(frequency: Frequency) {
        selectedFrequency.value = frequency
        step.value = null
    }

    fun setSuggestions(suggestions: List<PlmnCode>) {
        // Only the first call takes effect; later lists are ignored even if different. The stored
        // list is sorted by mcc, then mnc.
        if (this.suggestions.value == null) {
            this.suggestions.value = suggestions.sortedWith(compareBy<PlmnCode> { it.mcc }.thenBy { it.mnc })
        }
    }

    /**
     * Runs on Dispatchers.Default via saveRule, which is why results go through postValue.
     */
    private fun applyRule(
        operator: OperatorModel,
        regions: List<DatabaseEntry.Region>,
        frequency: Frequency,
        autoDownload: Boolean
    ) {
        var saved = false
        // If createRule returns null nothing is posted and saved stays false; otherwise the
        // returned rule's url is replaced with the operator's urlValue.
        rulesDao.createRule(
            mccMnc = operator.mccMncValue,
            freq = frequency,
            name = operator.sourceValue,
            urlFormat = operator.sourceLinkValue,
            autoDownload = autoDownload
        )
            ?.copy(url = operator.urlValue)
            ?.let {
                if (regions.isNotEmpty()) {
                    // Posting requires the inserted count to equal the region count; e.g. three
                    // regions with two reported inserted post nothing and leave saved false.
                    if (regionsDao.insertRegions(it.ruleIdValue, regions) == regions.size) {
                        // everything done
                        _downloadResult.postValue(
                            wrapModel(
                                it.copy(
                                    regions = regions.map { region ->
                                        RefreshRuleRegion(
                                            id = it.ruleIdValue,
                                            regionShort = region.shortName,
                                            regionName = region.name
                                        )
                                    }
                                )
                            )
                        )
                        saved = true
                    }
                } else {
                    _downloadResult.postValue(wrapModel(it))
                    saved = true
                }
            }

        // Restore original state
        selectedRegions.value = emptyList()
        // The reset happens whether or not the save succeeded, returning the screen to its first
        // step.
        selectedFrequency.value = null
        step.value = MIN_STEP
        // After a rule is saved, stop offering updates for this operator's PLMN.
        if (saved) {
            AppPreferences.setOfferUpdate(operator.mccMncValue.formatPlmn(""), false)
        }
    }

    private fun toggleRegion(region: DatabaseEntry.Region, isChecked: Boolean) {
        // A new list is assigned so the StateFlow sees a changed value. add does not check for
        // duplicates, and remove drops one occurrence.
        selectedRegions.value = selectedRegions.value
            ?.toMutableList()?.apply {
                if (isChecked) add(region) else remove(region)
            }
    }

    fun nextStep() {
        // A null step stays null, so this does nothing after selectFrequency or clearStep.
        step.value = step.value?.plus(1)
    }

    /**
     * pickedPlmnFlow.first() suspends until plmnFlow emits, which needs suggestions set; the
     * non-null assertions expect a picked operator and a selected frequency.
     */
    fun saveRule() = viewModelScope.launch(Dispatchers.Default) {
        applyRule(
            operator = pickedPlmnFlow.first()!!,
            regions = selectedRegions.value ?: emptyList(),
            frequency = selectedFrequency.value!!,
            autoDownload = autoDownloadEnabled.value
        )
    }

    /**
     * Only frequency selector clicks act, and the option is cast to Frequency.
     */
    fun onFrequencyClicked(t: SelectorState.SingleSelector<*>, it: DownloadEditOption) {
        when (t) {
            is SelectorState.SingleSelector.FrequencySelector -> selectFrequency(it as Frequency)
            else -> {} // No action
        }
    }

    /**
     * Only region selector toggles act, and the option is cast to DatabaseEntry.Region.
     */
    fun onRegionToggled(t: SelectorState.MultiSelector<*>, it: DownloadEditOption, isChecked: Boolean) {
        when (t) {
            is SelectorState.MultiSelector.RegionSelector -> toggleRegion(it as DatabaseEntry.Region, isChecked)
            else -> {} // No action
        }
    }

    fun setAutoDownloadEnabled(value: Boolean) {
        autoDownloadEnabled.value = value
    }

    fun clearStep() {
        step.value = null
    }

    fun setStep(newStep: Int) {
        // Values below MIN_STEP are ignored, so step stays null or at least MIN_STEP.
        if (newStep >= MIN_STEP) {
            step.value = newStep
        }
    }

}
