package monitor

import android.app.Application
import android.content.Context
import android.location.LocationManager
import android.provider.Settings
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.db.PassEntity
import app.model.CellGroup
import app.monitor2.CellToMonitorNeighbouring
import app.monitor2.CellToMonitorPrimary
import app.monitor2.CellToMonitorSecondary
import app.monitor2.CellToMonitorSecondaryCollapsed
import app.ui.settings.AppPreferences
import cell.LiveCell
import cz.lorrolin.netmonster.model.CellRole
import cz.lorrolin.netmonster.model.Technology
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import monitor.model.MonitorDatabaseOfferModel
import monitor.model.MonitorModel
import monitor.model.MonitorNeighbouringModel
import monitor.model.MonitorStaticModel
import monitor.model.MonitorUpdateModel

/**
 * State of the Monitor tab: the cells of each SIM as the scan reports them, turned into rows, plus
 * ads, subscription and Manta state (001 `MonitorVM`).
 *
 * @param cells cell groups of the scan (`Processor.dataFlow`)
 * @param showAds whether an ad may be shown (`AdController.showAdsFlow`)
 * @param subscribed whether a subscription is active (`SubscriptionRepository.isSubscribed`)
 * @param passes Manta passes (`PassDao.observeAllPasses()`)
 */
class MonitorViewModel(
    private val context: Application,
    cells: Flow<CellGroup<LiveCell>>,
    showAds: Flow<Boolean>,
    subscribed: Flow<Boolean>,
    passes: Flow<List<PassEntity>>,
) : ViewModel() {

    private val mutableState = MutableStateFlow(MonitorUiState(secondaryCellCollapsed = AppPreferences.isSecondaryCollapsed()))
    val state: LiveData<MonitorUiState> = mutableState.asLiveData()

    /** Colour of values that differ from the log; set by the UI. */
    var errorColor: Int = 0

    /** Colour of values that are new to the log; set by the UI. */
    var infoColor: Int = 0

    init {
        viewModelScope.launch(Dispatchers.Default) {
            cells.collect { group ->
                mutableState.update { buildState(it.copy(cells = group)) }
            }
        }
        viewModelScope.launch(Dispatchers.Default) {
            showAds.collect { ads -> mutableState.update { it.copy(showAds = ads) } }
        }
        viewModelScope.launch(Dispatchers.Default) {
            subscribed.collect { active -> mutableState.update { it.copy(hasSubscription = active) } }
        }
        viewModelScope.launch(Dispatchers.Default) {
            passes.collect { list -> mutableState.update { it.copy(mantaPasses = list) } }
        }
    }

    private fun buildState(current: MonitorUiState): MonitorUiState {
        val content = mutableListOf<MonitorModel>()
        val group = current.cells

        if (group == null) {
            content.add(MonitorStaticModel.unknown)
        } else if (group.isEmpty() || isAirplaneModeOn(context)) {
            content.add(createEmptyIndicator())
        } else {
            current.rulesToUpdate?.let { content.add(it) }

            // Serving cells first (primary before secondary), then neighbours by technology
            val served = group.main.sortedWith(compareBy({ it.cellIndex }, { it.connection !is CellRole.Primary }))
            val neighbours = group.neighbour.sortedWith(compareBy({ -it.technology.ordinal }, { -(it.arfcnOrZero()) }))

            served.withIndex().forEach { (index, cell) ->
                when (cell.connection) {
                    is CellRole.Primary -> content.add(mapPrimary(index, cell, served, current))
                    is CellRole.Secondary -> content.add(
                        if (current.secondaryCellCollapsed) {
                            CellToMonitorSecondaryCollapsed.map(cell, context)
                        } else {
                            CellToMonitorSecondary.map(cell, context)
                        }
                    )
                    is CellRole.Neighbour -> Unit
                }
            }
            val firstNeighbour = content.size
            neighbours.forEach { cell ->
                content.add(CellToMonitorNeighbouring.map(cell, context, errorColor, infoColor))
            }
            // A divider separates the neighbouring cells from what precedes them
            if (firstNeighbour in 1 until content.size && content[firstNeighbour] is MonitorNeighbouringModel) {
                content.add(firstNeighbour, MonitorStaticModel.empty)
            }
        }

        return current.copy(
            content = content.distinctBy { it.identityCode },
            oldCellData = if (current.oldCellData !== current.cells) current.cells else current.oldCellData,
        )
    }

    private fun mapPrimary(index: Int, cell: LiveCell, served: List<LiveCell>, current: MonitorUiState) =
        CellToMonitorPrimary.buildCellItem(
            cell = cell,
            slot = index,
            context = context,
            // The same cell in the previous scan, for the signal deltas
            compareTo = current.oldCellData?.main?.firstOrNull {
                it.connection is CellRole.Primary && it.cellIndex == cell.cellIndex && it.cid == cell.cid && it.code == cell.code
            },
            // 5G NR cell of the same SIM next to an LTE anchor
            otherSlot = if (cell.technology == Technology.LTE) {
                served.firstOrNull { it.technology == Technology.NR && it.cellIndex == cell.cellIndex }
            } else {
                null
            },
            tower = roamingOperator(cell, current.cells),
            mantaCollecting = current.mantaRunning,
            manta = current.mantaRunning,
            mantaPending = false,
        )

    /** MCC and MNC of the network the SIM roams in, if it roams. */
    private fun roamingOperator(cell: LiveCell, group: CellGroup<LiveCell>?): String? {
        val roaming = group?.roaming?.firstOrNull { it.subscriptionId == cell.cellIndex }?.network ?: return null
        return roaming.format(" ")
    }

    private fun LiveCell.arfcnOrZero(): Long = source.channel?.toLong() ?: 0L

    /** Why no cells are shown. */
    private fun createEmptyIndicator(): MonitorModel = when {
        isAirplaneModeOn(context) -> MonitorStaticModel.airplaneMode
        isLocationDisabled(context) -> MonitorStaticModel.locationOff
        else -> MonitorStaticModel.noData
    }

    private fun isAirplaneModeOn(context: Context): Boolean =
        Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0

    private fun isLocationDisabled(context: Context): Boolean {
        val manager = context.getSystemService(LocationManager::class.java) ?: return false
        return !manager.isLocationEnabled
    }

    /** Switches between the short and the full form of secondary cells. */
    fun switchSecondaryCellCollapsed() = viewModelScope.launch(Dispatchers.Default) {
        val collapsed = !AppPreferences.isSecondaryCollapsed()
        AppPreferences.setMonitorSecondaryCollapsed(collapsed)
        mutableState.update { buildState(it.copy(secondaryCellCollapsed = collapsed)) }
    }

    /** The user postponed the database update. */
    fun onDbPostpone() = viewModelScope.launch(Dispatchers.Default) {
        mutableState.update { buildState(it.copy(rulesToUpdate = null)) }
    }

    /** The database downloads were submitted. */
    fun onDbDownload() = viewModelScope.launch(Dispatchers.Default) {
        mutableState.update { buildState(it.copy(rulesToUpdate = null)) }
    }

    /** Future updates of these databases are downloaded without asking. */
    fun onDbDownloadAutomatically(model: MonitorUpdateModel) = viewModelScope.launch(Dispatchers.Default) {
        mutableState.update { buildState(it.copy(rulesToUpdate = null)) }
    }

    /** The database offer was seen: it is not offered again. */
    fun dismissAll(data: MonitorDatabaseOfferModel) = viewModelScope.launch(Dispatchers.Default) {
        data.offers.forEach { AppPreferences.setOfferUpdate(it.toPlmn(""), false) }
        mutableState.update { buildState(it) }
    }

    /** Starts Manta collecting timing advance for the serving cells. */
    fun requestRefresh() {
        mutableState.update { buildState(it.copy(mantaRunning = true)) }
    }

    /** The user confirmed stopping Manta. */
    fun onMantaConfirmed() {
        mutableState.update { buildState(it.copy(mantaRunning = false)) }
    }
}
