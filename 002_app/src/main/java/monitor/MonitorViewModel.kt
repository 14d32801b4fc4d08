/*
 * Builds the monitor screen's list of items from the processor's live cells and keeps it in one
 * MonitorUiState, held in a MutableStateFlow and exposed as LiveData. Coroutines started in init
 * collect ad settings, pending database rule updates, cell data, Manta's running flag, Manta
 * passes and subscription status, and each merges its value into the state. Those whose values
 * shape the list call buildState, which rebuilds the content from the whole current state. The
 * public handlers for database offers, Manta and the secondary-cell toggle change the state or the
 * preferences in the same way.
 */
package monitor

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.ads.AdController
import app.belterix.Processor
import app.cursor.isAirplaneModeOn
import app.cursor.isNetworkLocationDisabled
import app.manta.PassDao
import cz.lorrolin.kotlin.manta.Manta
import app.model.Network2
import app.model.Plmn
import app.monitor2.CellToMonitorNeighbouring
import app.monitor2.CellToMonitorPrimary
import app.monitor2.CellToMonitorSecondary
import app.monitor2.CellToMonitorSecondaryCollapsed
import app.monitor2.MonitorUpdateMapper
import app.ui.settings.AppPreferences
import cell.LiveCell
import cz.lorrolin.netmonster.model.CellRole
import cz.lorrolin.netmonster.model.Technology
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import monitor.model.MonitorDatabaseOfferModel
import monitor.model.MonitorModel
import monitor.model.MonitorNeighbouringModel
import monitor.model.MonitorStaticModel
import monitor.model.MonitorUpdateModel
import repo.DatabaseRepository
import repo.OperatorsRepository
import repo.SubscriptionRepository
import kotlin.math.min

class MonitorViewModel internal constructor(
    private val dbRepo: DatabaseRepository,
    private val opRepository: OperatorsRepository,
    private val context: Application,
    passDao: PassDao,
    private val manta: Manta,
    private val subscription: SubscriptionRepository,
    adsController: AdController,
    processor: Processor
) : ViewModel() {

    companion object {

        /**
         * Used only by buildCellGroup: a serving cell whose PLMN equals placeholderCell is offered
         * as replacementCell.
         */
        private val placeholderCell = Network2(222, 99) // replaced by [replacementCell] for database offers
        private val replacementCell = Network2(222, 88)
    }

    /**
     * Every change goes through update, which retries its lambda if another coroutine changed the
     * state first, so a lambda such as buildState may run more than once.
     */
    private val mutableState = MutableStateFlow(MonitorUiState())
    val state = mutableState.asLiveData()

    /**
     * Colours passed to neighbouring cell items (values that differ from the log, values new to
     * it), set from the UI.
     */
    var errorColor = 0
    /**
     * Both colours stay 0 until the UI sets them, and a change takes effect only at the next
     * rebuild.
     */
    var infoColor = 0

    init {

        // Ad settings
        viewModelScope.launch(Dispatchers.Default) {
            // The ads flag does not shape the list, so the state is copied without a rebuild.
            adsController.showAdsFlow.collect { ads ->
                mutableState.update { it.copy(showAds = ads) }
            }
        }

        // Do we have pending database updates?
        viewModelScope.launch(Dispatchers.Default) {
            // A null result means there is nothing to check. Rules marked for automatic download
            // are downloaded at once. The other rules, together with whatever
            // downloadAutomatically returns, are offered to the user. This runs once per view
            // model.
            dbRepo.getDataForUpdatableRules()?.let { all ->

                val (updatable, other) = MonitorUpdateMapper
                    .mapComposite(all)
                    .partition { it.automaticDownload }

                val updated = dbRepo.downloadAutomatically(updatable)
                val result = other.toMutableList()
                result.addAll(updated)

                // We have some rules to update
                if (result.isNotEmpty()) {
                    // The summary is built outside update so that a retry of the lambda does not
                    // rebuild it.
                    val summary = MonitorUpdateMapper.getMessage(context, result, opRepository)
                    mutableState.update {
                        val data = MonitorUpdateModel(result, summary)
                        buildState(it.copy(rulesToUpdate = data))
                    }
                }
            }
        }

        // Cell data
        viewModelScope.launch(Dispatchers.Default){
            // Each cell emission rebuilds the whole list.
            processor.dataFlow.collect {
                mutableState.update { prev -> buildState(prev.copy(cells = it)) }
            }
        }

        // Manta collecting?
        viewModelScope.launch(Dispatchers.Default) {
            manta.running.collect { running ->
                mutableState.update { buildState(it.copy(mantaRunning = running)) }
            }
        }

        // Manta passes
        viewModelScope.launch(Dispatchers.Default) {
            // Passes are stored without a rebuild, since the content does not use them.
            passDao.observeAllPasses().collect { passes ->
                mutableState.update { it.copy(mantaPasses = passes) }
            }
        }

        // We have active subscription?
        viewModelScope.launch(Dispatchers.Default){
            subscription.isSubscribed.collect {
                mutableState.update { prev -> prev.copy(hasSubscription = it) }
            }
        }
    }

    /**
     * Callers pass the state with their change already copied in. Null cells, or cells for which
     * isConnected() is true, yield only the unknown item. Empty cells or airplane mode yield one
     * empty indicator. Otherwise the list is the pending rule update, the database offer, the
     * served cells and then the neighbours.
     */
    private fun buildState(current: MonitorUiState): MonitorUiState {
        val content = mutableListOf<MonitorModel>()

        // Any data? if so what to show?
        if (current.cells == null || current.cells.isConnected()) {
            content.add(MonitorStaticModel.unknown)
        } else if (current.cells.isEmpty() || context.isAirplaneModeOn) {

            content.add(createEmptyIndicator())

        } else {

            // Pending rule updates come first in the list.
            current.rulesToUpdate?.let { content.add(it) }

            buildCellGroup(current.cells.main)?.let { content.add(it) }

            val main = current.cells.getPrimary()
            val allCells = current.cells.allCells
            // Served cells sort by score, then by cellIndex, technology and highest channel. With
            // a main cell of index 0, a primary of the same PLMN and index 0 scores -102, a
            // matching secondary -101, and a primary of another PLMN with index 1 scores -3.
            val served = allCells
                .filterNot { it.connection is CellRole.Neighbour }
                .sortedWith(compareBy(
                    { computeCellScore(it, main?.plmn, main?.cellIndex) },
                    { it.cellIndex },
                    { it.technology },
                    { -(it.source.channel ?: 0) }
                ))
            // Neighbours follow the served cells, with higher technology ordinals and then higher
            // channels first. The index comes from the position in this combined list. After
            // mapping, distinctBy keeps only the first item of each identityCode.
            val all = served
                .plus(
                    allCells
                        .filter { it.connection is CellRole.Neighbour }
                        .sortedWith(compareBy(
                            { -it.technology.ordinal }, /* higher priority first */
                            { -(it.source.channel ?: 0) }
                        ))
                )
                .withIndex()
                .map {
                    val (index, cell) = it
                    // Only primary cells get a previous-state match, an NR partner, a roaming
                    // label and the list index.
                    when (cell.connection) {
                        is CellRole.Neighbour -> CellToMonitorNeighbouring.map(
                            cell,
                            context,
                            errorColor,
                            infoColor
                        )
                        is CellRole.Primary -> {

                            // Existing similar cell that might be the same one?
                            val old = current.oldCellData?.main?.firstOrNull {
                                // A previous primary counts as the same cell only when both
                                // `cid` and `cellIndex` match.
                                it.cid == cell.cid && it.cellIndex == cell.cellIndex
                            }

                            // 5G connected cell with LTE and similar code?
                            val secondaryCell = if (cell.technology == Technology.LTE) {
                                // For an LTE primary, this takes the first NR served cell with the
                                // same cellIndex, in sorted order.
                                served.find {
                                    it.technology == Technology.NR &&
                                            it.cellIndex == cell.cellIndex
                                }
                            } else {
                                null
                            }

                            // Roaming is matched by subscriptionId against cellIndex; when nothing
                            // matches, roamingOperator is null.
                            val roaming = current.cells.roaming
                                .find { it.subscriptionId == cell.cellIndex }?.network

                            // The raw MCC and MNC of the roaming network are shown, separated by
                            // a space.
                            val roamingOperator = roaming?.format(" ")

                            // Both Manta flags take mantaRunning, and mantaPending is always false
                            // here.
                            CellToMonitorPrimary.buildCellItem(
                                cell,
                                index,
                                context,
                                old,
                                secondaryCell,
                                roamingOperator,
                                mantaCollecting = current.mantaRunning,
                                manta = current.mantaRunning,
                                mantaPending = false
                            )
                        }
                        is CellRole.Secondary -> {
                            // This toggle is flipped by switchSecondaryCellCollapsed.
                            if (current.secondaryCellCollapsed) {
                                CellToMonitorSecondaryCollapsed.map(
                                    cell,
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
            // The static empty item is inserted as a header before the first neighbour. The check
            // skips it when there is no neighbour (-1) or when a neighbour is first (0). For the
            // list [offer, primary, neighbour], it goes in at index 2.
            val firstNeighbourIndex = content.indexOfFirst { it is MonitorNeighbouringModel }
            if (firstNeighbourIndex > 0) {
                content.add(firstNeighbourIndex, MonitorStaticModel.empty)
            }

        }

        // supportsManta is false when cells is null.
        return current.copy(
            content = content.toList(),
            // Manta needs a serving LTE cell that reports its timing advance
            supportsManta = current.cells?.main.orEmpty().any { it.technology == Technology.LTE && it.signal.timingAdvance != null },
            oldCellData = if (current.oldCellData !== current.cells) {
                // Both branches leave oldCellData as the same instance as cells. The next rebuild
                // therefore compares primaries with the cells of this one, and a rebuild without
                // new cells compares them with themselves.
                current.cells
            } else {
                current.oldCellData
            }
        )
    }

    /**
     * Creates [MonitorIndicator] representing what is the reason of absence of cell information.
     */
    private fun createEmptyIndicator(): MonitorModel {
        // Airplane mode wins over location being off, which wins over a plain lack of data.
        return when {
            context.isAirplaneModeOn -> MonitorStaticModel.airplaneMode
            context.isNetworkLocationDisabled -> MonitorStaticModel.locationOff
            else -> MonitorStaticModel.noData
        }
    }

    /**
     * Score to sort cells properly. Lower is better.
     */
    private fun computeCellScore(cell: LiveCell, primaryPlmn: Plmn?, primaryCode: Int?): Int {
        // The index is capped at 99. A higher index subtracts more and so sorts earlier: a primary
        // of the main PLMN and code with index 1 scores -100 - 2 - 1 = -103.
        val cellCodeLimited = min(cell.cellIndex, 99)

        var score = 0

        // Cells matching the primary cell's network and code go first
        if (primaryPlmn == cell.plmn && primaryCode == cell.cellIndex) {
            score -= 100
        }

        when (cell.connection) {
            is CellRole.Primary -> score -= 2
            is CellRole.Secondary -> --score
            is CellRole.Neighbour -> return 0
        }

        return score - cellCodeLimited
    }

    private fun buildCellGroup(cells: List<LiveCell>): MonitorDatabaseOfferModel? {
        // Cells with a null PLMN are dropped, and the placeholder network is swapped for its
        // replacement.
        val allCodes = cells.mapNotNull {
            if (it.plmn == placeholderCell) replacementCell else it.plmn
        }
        // Only networks dbRepo allows are kept, without duplicates and in first-seen order.
        val relevant = allCodes.filter { dbRepo.isAllowedNetwork(it) }.distinct()

        // Null means the list gets no offer item.
        return if (relevant.isEmpty()) null else MonitorDatabaseOfferModel(relevant)
    }

    /**
     * User has clicked that he will postpone download
     */
    fun onDbPostpone() = viewModelScope.launch(Dispatchers.Default) {
        // This clears the rules only from the state and persists nothing. Because the init check
        // does not run again, the offer stays hidden for the life of this view model.
        mutableState.update { buildState(it.copy(rulesToUpdate = null)) }
    }

    /**
     * Clears the offer flag in shared prefs for every network of [model].
     */
    fun dismissAll(data: MonitorDatabaseOfferModel) {
        // Each offered network is converted with toPlmn and its offer flag set to false. The state
        // is not rebuilt here.
        data.offers.forEach {
            AppPreferences.setOfferUpdate(
                it.toPlmn(""),
                false
            )
        }
    }

    /**
     * Starts Manta collecting timing advance for the serving cells.
     */
    fun requestRefresh() = manta.start()

    /**
     * The user confirmed stopping Manta.
     */
    fun onMantaConfirmed() = manta.stop()

    /**
     * Changes state of [MonitorUiState.secondaryCellCollapsed]
     */
    fun switchSecondaryCellCollapsed() = viewModelScope.launch(Dispatchers.Default) {
        // The new value comes from the stored preference, not from the state, and is saved before
        // the rebuild uses it.
        val collapsed = !AppPreferences.isSecondaryCollapsed()
        AppPreferences.setMonitorSecondaryCollapsed(collapsed)
        mutableState.update { buildState(it.copy(secondaryCellCollapsed = collapsed)) }
    }

    fun onDbDownload() = viewModelScope.launch(Dispatchers.Default) {
        // In the state, this acts like onDbPostpone: the rule item is removed from the list.
        mutableState.update { buildState(it.copy(rulesToUpdate = null)) }
    }

    fun onDbDownloadAutomatically(model: MonitorUpdateModel) = viewModelScope.launch(Dispatchers.Default) {
        // This deletes the model's rules by ruleId and leaves the state unchanged.
        val ids = model.operators.map { it.ruleId }
        dbRepo.deleteByIds(ids)
    }
}
