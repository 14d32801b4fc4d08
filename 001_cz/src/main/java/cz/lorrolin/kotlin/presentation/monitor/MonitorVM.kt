package cz.lorrolin.kotlin.presentation.monitor

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.monitor.model.ListItem
import app.monitor.model.MonitorDatabaseOfferModel
import listitem.MonitorIndicator
import app.monitor.model.MonitorNeighbouringModel
import listitem.MonitorRulesModel
import cz.lorrolin.kotlin.ad.AdController
import cz.lorrolin.kotlin.core.Processor
import cz.lorrolin.kotlin.manta.Manta
import cz.lorrolin.kotlin.model.Network2
import cz.lorrolin.kotlin.model.PlmnCode
import cz.lorrolin.kotlin.model.cell.Cell
import cz.lorrolin.kotlin.presentation.monitor.mapper.CellToMonitorNeighbouring
import cz.lorrolin.kotlin.presentation.monitor.mapper.CellToMonitorPrimary
import cz.lorrolin.kotlin.presentation.monitor.mapper.CellToMonitorSecondary
import cz.lorrolin.kotlin.presentation.monitor.mapper.CellToMonitorSecondaryCollapsed
import cz.lorrolin.kotlin.presentation.monitor.mapper.MonitorUpdateMapper
import cz.lorrolin.kotlin.repo.CellLocationRepo
import cz.lorrolin.kotlin.repo.DatabaseRepository
import cz.lorrolin.kotlin.repo.OperatorsRepository
import cz.lorrolin.kotlin.util.isAirplaneModeOn
import cz.lorrolin.kotlin.util.isNetworkLocationDisabled
import cz.lorrolin.netmonster.model.CellType
import cz.lorrolin.netmonster.model.NetworkType
import cz.lorrolin.netmonster.utils.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.math.min

class MonitorVM constructor(
    private val dbRepo: DatabaseRepository,
    private val opRepository: OperatorsRepository,
    private val context: Application,
    private val manta: Manta,
    private val subscription: CellLocationRepo,
    adsController: AdController,
    processor: Processor
) : ViewModel() {

    companion object {

        /**
         * Cells reporting this network are offered under `replacementCell` instead.
         */
        private val placeholderCell = Network2(222, 99) // replaced by [replacementCell] for database offers
        private val replacementCell = Network2(222, 88)
    }

    private val mutableState = MutableStateFlow(MonitorUiState())
    val state = mutableState.asLiveData()

    /**
     * Accent colour passed to neighbouring cell items, can be replaced from the UI.
     */
    var accentColor = ContextCompat.getColor(context, R.color.primary)

    init {

        // Ad settings
        viewModelScope.launch(Dispatchers.Default) {
            adsController.showAds.collect { ads ->
                mutableState.update { it.copy(showAds = ads) }
            }
        }

        // Do we have pending database updates?
        viewModelScope.launch(Dispatchers.Default) {
            dbRepo.getDataForUpdatableRules()?.let { all ->

                val (updatable, other) = MonitorUpdateMapper
                    .getMonitorItems(all)
                    .partition { it.isUpdatable }

                // Only updatable rules are passed to downloads. The returned items are appended
                // after the non-updatable ones.
                val updated = dbRepo.startAutomaticDownloads(updatable)
                val result = other.toMutableList()
                result.addAll(updated)

                // We have some rules to update
                if (result.isNotEmpty()) {
                    // `update` may rerun this lambda when another writer races it, so `buildState`
                    // must stay free of side effects.
                    mutableState.update {
                        val data = MonitorRulesModel(
                            result,
                            MonitorUpdateMapper.buildSummary(
                                context,
                                result,
                                opRepository
                            )
                        )
                        // Only rule and cell changes rebuild `content`. Ads, Manta and
                        // subscription updates just copy their flag.
                        buildState(it.copy(rulesToUpdate = data))
                    }
                }
            }
        }

        // Cell data
        viewModelScope.launch(Dispatchers.Default){
            processor.dataFlow.collect {
                mutableState.update { prev -> buildState(prev.copy(cells = it)) }
            }
        }

        // Manta state
        viewModelScope.launch(Dispatchers.Default) {
            manta.running.collect { running ->
                mutableState.update { it.copy(mantaRunning = running) }
            }
        }

        // We have active subscription?
        viewModelScope.launch(Dispatchers.Default){
            subscription.hasActiveSubscription().collect {
                mutableState.update { prev -> prev.copy(hasSubscription = it) }
            }
        }
    }

    private fun buildState(current: MonitorUiState): MonitorUiState {
        val content = mutableListOf<ListItem>()

        // Any data? if so what to show?
        if (current.cells == null || current.cells.hasComplete()) {
            content.add(MonitorIndicator.loading())
        } else if (current.cells.isEmpty() || isAirplaneModeOn(context)) {

            content.add(createEmptyIndicator())

        } else {

            current.rulesToUpdate?.let { content.add(it) }

            buildCellGroup(current.cells.mainCells)?.let { content.add(it) }

            val main = current.cells.primaryCell
            val allCells = current.cells.allCells
            val served = allCells
                .filterNot { it.connectionInfo is CellType.Neighbour }
                .sortedWith(compareBy(
                    { computeCellScore(it, main?.cellInfo, main?.cellCode) },
                    { it.cellCode },
                    { it.networkInfo },
                    { -it.networkType.channel }
                ))
            // Served cells come before neighbours, so the index passed to the primary mapper
            // counts positions across both groups.
            val all = served
                .plus(
                    allCells
                        .filter { it.connectionInfo is CellType.Neighbour }
                        .sortedWith(compareBy(
                            { -it.networkInfo.priority }, /* higher priority first */
                            { -it.networkType.channel }
                        ))
                )
                .withIndex()
                .map {
                    val (index, cell) = it
                    when (cell.connectionInfo) {
                        is CellType.Neighbour -> CellToMonitorNeighbouring.map(
                            cell,
                            context,
                            opRepository,
                            accentColor
                        )
                        is CellType.Primary -> {

                            // Existing similar cell that might be the same one?
                            val old = current.oldCellData?.mainCells?.firstOrNull {
                                // A previous primary counts as the same cell only when both
                                // `longSource` and `cellCode` match.
                                it.longSource == cell.longSource && it.cellCode == cell.cellCode
                            }

                            // 5G connected cell with LTE and similar code?
                            val secondaryCell = if (cell.networkInfo == NetworkType.LTE) {
                                // NR pairing applies only when the primary is LTE, and it takes
                                // the first served NR cell with an equal code.
                                served.find {
                                    it.networkInfo == NetworkType.NR &&
                                            it.cellCode == cell.cellCode
                                }
                            } else {
                                null
                            }

                            val roaming = current.cells.roamingList
                                .find { it.cellCode == cell.cellCode }?.cellData

                            // The roaming operator's name and ISO are used when the PLMN resolves
                            // to a known operator. Otherwise the raw MCC and MNC are shown,
                            // separated by a space.
                            val roamingOperator = roaming?.let { data ->
                                Network2.fromMccMnc(data.mcc, data.mnc)
                                    ?.let { opRepository.getOperator(it)?.longNameAndIso }
                                    ?: data.formatMccMnc(" ")
                            }

                            CellToMonitorPrimary.map(
                                index,
                                cell,
                                old,
                                secondaryCell,
                                context,
                                opRepository,
                                roamingOperator,
                                isMantaRunning = mutableState.value.isMantaActive
                            )
                        }
                        is CellType.Secondary -> {
                            // The collapsed flag is read from state, which
                            // `switchSecondaryCellCollapsed` keeps in step with preferences.
                            if (current.secondaryCellCollapsed) {
                                CellToMonitorSecondaryCollapsed.toMonitorItem(
                                    cell,
                                    opRepository,
                                    context
                                )
                            } else {
                                CellToMonitorSecondary.map(cell, context)
                            }
                        }
                    }
                }
                .distinctBy { it.identityCode }

            // Special case - let's insert "Neighbouring cells" title
            content.addAll(all)
            val i = content.indexOfFirst { it is MonitorNeighbouringModel }
            // A divider is added only when something precedes the first neighbour. Inserting at
            // that index pushes the neighbour down one place.
            if (i > 0) {
                content.add(i, MonitorIndicator.divider())
            }

        }

        return current.copy(
            content = content.toList(),
            oldCellData = if (current.oldCellData !== current.cells) {
                current.cells
            } else {
                current.oldCellData
            }
        )
    }

    /**
     * Creates [MonitorIndicator] representing what is the reason of absence of cell information.
     */
    private fun createEmptyIndicator(): ListItem {
        return when {
            isAirplaneModeOn(context) -> MonitorIndicator.airplaneMode()
            isNetworkLocationDisabled(context) -> MonitorIndicator.locationDisabled()
            else -> MonitorIndicator.noSignal()
        }
    }

    /**
     * Score to sort cells properly. Lower is better.
     */
    private fun computeCellScore(cell: Cell, primaryPlmn: PlmnCode?, primaryCode: Int?): Int {
        // Codes are capped at 99 so they rank cells within the primary-match bonus without
        // outweighing it. For example, a matching primary with code 3 scores -100 - 2 - 3 = -105,
        // and a non-matching secondary with code 150 scores -1 - 99 = -100.
        val cellCodeLimited = min(cell.cellCode, 99)

        var score = 0

        // Cells matching the primary cell's network and code go first
        if (primaryPlmn == cell.cellInfo && primaryCode == cell.cellCode) {
            score -= 100
        }

        when (cell.connectionInfo) {
            is CellType.Primary -> score -= 2
            is CellType.Secondary -> --score
            is CellType.Neighbour -> return 0
        }

        return score - cellCodeLimited
    }

    private fun buildCellGroup(cells: List<Cell>): MonitorDatabaseOfferModel? {
        // `mapNotNull` drops cells without `cellInfo`. The placeholder swap happens before the
        // relevance check, so only the replacement network is checked.
        val allCodes = cells.mapNotNull {
            if (it.cellInfo == placeholderCell) replacementCell else it.cellInfo
        }
        // `distinct` ensures each network is offered once, even when several cells share it.
        val relevant = allCodes.filter { dbRepo.isRelevant(it) }.distinct()

        return if (relevant.isEmpty()) null else MonitorDatabaseOfferModel(relevant)
    }

    /**
     * User has clicked that he will postpone download
     */
    fun onDbPostpone() = viewModelScope.launch(Dispatchers.Default) {
        mutableState.update { buildState(it.copy(rulesToUpdate = null)) }
    }

    /**
     * Clears the offer flag in shared prefs for every network of [model].
     */
    fun onModelPresented(model: MonitorDatabaseOfferModel) {
        // Each offered network's flag is cleared individually, keyed by its formatted PLMN.
        model.offers.forEach {
            AppPreferences.setOfferUpdate(
                it.formatPlmn(""),
                false
            )
        }
    }

    fun refreshManta() {
        manta.stop()
    }

    /**
     * Changes state of [MonitorUiState.secondaryCellCollapsed]
     */
    fun switchSecondaryCellCollapsed() = viewModelScope.launch(Dispatchers.Default) {
        // The new value is derived from the stored preference, not from the UI state, and is saved
        // before the state is rebuilt.
        val collapsed = !AppPreferences.isSecondaryCellCollapsed()
        AppPreferences.updateSecondaryCellCollapsed(collapsed)
        mutableState.update { buildState(it.copy(secondaryCellCollapsed = collapsed)) }
    }

    fun onDbDownload() = viewModelScope.launch(Dispatchers.Default) {
        mutableState.update { buildState(it.copy(rulesToUpdate = null)) }
    }

    fun onDbDownloadAutomatically(model: MonitorRulesModel) = viewModelScope.launch(Dispatchers.Default) {
        val ids = model.items.map { it.id }
        dbRepo.deleteRules(ids)
    }
}
