/*
 * Runs one cell scan cycle and publishes the result. Cells are scanned, one subscription's cells
 * may be swapped for the previous result, the group is postprocessed and persisted in a database
 * transaction, and operators are filled in. NR secondaries are then linked to their LTE anchors,
 * LTE cells are merged, bandwidth steps run on Android P and later, and LTE cells are located
 * before the group is emitted. dataHolder keeps the last published group, which refreshData reads
 * back. serviceStates caches one telephony source per subscription across scans.
 */
package app.belterix

import android.annotation.SuppressLint
import android.app.backup.BackupManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresPermission
import androidx.annotation.WorkerThread
import bandwidth.BandwidthPreprocessor
import bandwidth.GuessBandwidth
import cell.AndroidCell
import cell.LiveCell
import cz.lorrolin.netmonster.model.CellRole
import cz.lorrolin.netmonster.model.Technology
import app.cell.db.CellTransaction
import app.cell.db.CellUpdater
import app.cell.db.updateInTransaction
import ao.PostprocessorSelector
import environment.CellEnvironment
import app.history.CellHistory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.model.CellGroup
import monitor.NetMonster
import plmn.FixPlmnPostprocessor
import scan.collectCells
import app.mode.SubscriptionKey
import app.ui.settings.notificationSim
import telephony.CellInfoSource

class Processor(
    private val databaseManager: CellTransaction,
    private val nsaNrManager: CellUpdater,
    private val netmonster: NetMonster,
    private val guessBandwidth: GuessBandwidth,
    private val mergerLte: LteAdvancedMerger,
    private val dualSimPostprocessor: PostprocessorSelector,
    private val fixPlmnPostprocessor: FixPlmnPostprocessor,
    private val fixCodePostprocessor: CellHistory,
    private val lteMatcher: LteMatcher,
    private val fillOperators: FillOperators,
    private val context: Context,
    private val backup: BackupManager = BackupManager(context),
) {
    /**
     * Starts as an empty group, so the first refreshData has a previous result to read.
     */
    private val dataHolder = MutableStateFlow(CellGroup<LiveCell>(emptyList(), emptyList(), true, roaming = emptyList()))
    /** Cache of telephony sources for each subscription. */
    private val serviceStates = mutableMapOf<Int, CellInfoSource>()

    /**
     * Main cells are sorted by subscription and get timestamps allCells.size + now + index, all
     * later than neighbourTimestamp. For now=1000 with two main cells, neighbours get 998 and main
     * cells get 1000+N and 1001+N, where N is allCells.size.
     */
    private fun CellGroup<AndroidCell>.persistScan() {
        val now = System.currentTimeMillis()
        val neighbourTimestamp = now - this.main.size
        // Only resolved main cells enter the map. If a subscription has several, toMap keeps the
        // last, and a neighbour whose subscription is missing is replicated with a null parent.
        this.main.sortedBy { it.subscriptionId }.mapIndexedNotNull { index, cell ->
            databaseManager.resolveCell(cell, this.allCells.size + now + index)?.let { saved -> cell.subscriptionId to saved }
        }.toMap().let { mappedSources ->
            this.neighbour.forEach { databaseManager.replicateCell(mappedSources[it.subscriptionId], it, neighbourTimestamp) }
        }
    }

    /**
     * This is the last published group, read without suspending.
     */
    val data get() = dataHolder.value

    val dataFlow: StateFlow<CellGroup<LiveCell>> get() = dataHolder

    @RequiresPermission(allOf = ["android.permission.READ_PHONE_STATE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"])
    @WorkerThread
    private fun scanCells(): CellGroup<AndroidCell> {
        val scannedCells = collectCells(netmonster)
        val mainCells = scannedCells.main
        val neighbourCells = scannedCells.neighbour
        val knownMainIds = mainCells.mapNotNull { cell -> cell.cid }
        // Neighbours with a null cid are kept, because knownMainIds holds no nulls.
        val filteredNeighbours = neighbourCells.filterNot { cell -> cell.cid in knownMainIds }
        val activeSubscriptions = mainCells.map { it.subscriptionId }
        val roamingIds = activeSubscriptions.filter {
            // getOrPut creates the telephony source once per subscription id and reuses it on
            // later scans.
            val info = serviceStates.getOrPut(it) {
                CellEnvironment.telephonyFor(context, it)
            }
            info.serviceState?.roaming == true
        }
        // Subscriptions are queried only when at least one main subscription reports roaming.
        val roamingCells = if (roamingIds.isNotEmpty()) CellEnvironment.subscriptionsOf(context)
            .activeSubscriptions().filter { it.subscriptionId in roamingIds } else emptyList()
        return CellGroup(mainCells, filteredNeighbours, roaming = roamingCells)
    }

    /**
     * If function returns null, the receiver passes through unchanged, so the chain never loses
     * its group here.
     */
    private inline fun <T> T.applyIf(boolean: Boolean, function: T.() -> T?): T = if (boolean) {
        this.run(function) ?: this
    } else this

    @RequiresPermission(allOf = ["android.permission.READ_PHONE_STATE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"])
    suspend fun refreshData(): CellGroup<LiveCell>? {
        val scan = scanCells()
        val data = data

        // AnySubscription returns null from refreshData, so nothing is persisted, emitted or
        // backed up. NoSubscription keeps the scan as it is.
        return when (val key = dualSimPostprocessor.postprocess(scan.main, data.main)) {
            is SubscriptionKey.AnySubscription -> return null
            is SubscriptionKey.NoSubscription -> scan
            is SubscriptionKey.SubscriptionId -> {
                val subId = key.subscriptionId

                // If subscription 2 is returned while the scan holds cells of subscriptions 1 and
                // 2, the result is the fresh cells of subscription 1 plus the previously published
                // sources of subscription 2.
                val newMain = scan.main.filterNot { it.subscriptionId == subId } +
                        data.main.filter { it.source.subscriptionId == subId }.map { it.source }

                val newNeighbour = scan.neighbour.filterNot { it.subscriptionId == subId } +
                        data.neighbour.filter { it.source.subscriptionId == subId }.map { it.source }

                scan.copy(main = newMain, neighbour = newNeighbour)
            }
        }.applyIf(true) { fixPlmnPostprocessor.fixCellData(this) }
            .applyIf(true) { fixCodePostprocessor.enrich(this) }
            .let { cells -> databaseManager.updateInTransaction(cells) { cells.persistScan() } }
            .let { fillOperators(it) }.also {
                // This runs before the null checks that follow, so it always receives the result
                // of fillOperators.
                fixCodePostprocessor.deleteCells(it)
            }?.also {
                // Now matching 5G to its parent 4G for NSA
                for (main4G in it.main) {
                    if (main4G.source.technology != Technology.LTE) continue
                    // An NR neighbour counts only when its role is Secondary and it has the same
                    // subscription as the LTE main cell.
                    val connectedNrCells = it.neighbour.filter { nr ->
                        nr.source.technology == Technology.NR &&
                                nr.connection is CellRole.Secondary &&
                                nr.source.subscriptionId == main4G.source.subscriptionId
                    }
                    // LTE cells without such neighbours never reach nsaNrManager.
                    if (connectedNrCells.isEmpty()) continue
                    nsaNrManager.update(main4G, connectedNrCells)
                }
            }?.applyIf(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { BandwidthPreprocessor.process(this) }
            ?.let { mergerLte.mergeAll(it) }
            ?.applyIf(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { guessBandwidth.guess(this) }?.also { cells ->
                cells.main.forEach {
                    // Only LTE main cells without available data and without a position label are
                    // handed to lteMatcher.
                    if (!it.isDataAvailable && it.source.technology == Technology.LTE) {
                        val cellSource = it.positions
                        if (cellSource.getLabel().isNullOrEmpty()) {
                            lteMatcher.locate(it)
                        }
                    }
                }
            }?.also {
                // A MutableStateFlow accepts tryEmit without suspending. After that, the backup
                // manager is told that data changed.
                dataHolder.tryEmit(it)
                backup.dataChanged()
            }
    }

    @SuppressLint("MissingPermission")
    fun onSubscriptionChanged(subscriptionId: Int) {
        // Stores the chosen SIM in the notificationSim setting before the state is re-emitted.
        notificationSim = subscriptionId
        // A new timestamp makes the state differ, so observers pick the cell of the new SIM
        dataHolder.value = data.copy(timestampMillis = System.currentTimeMillis())
    }
}
