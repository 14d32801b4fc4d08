/*
 * Reads the device's current cells and turns them into the group published through dataFlow.
 * readCells takes NetMonster's cells, drops neighbours that repeat a main cell, and lists the
 * subscriptions of main cells that are roaming. refreshData runs each read through a fixed
 * pipeline: dual-SIM priority, PLMN fix, database resolution, NSA sibling updates, merging,
 * bandwidth guessing and locating of LTE cells. Only then does it write cellsState. cellsState and
 * telephonyCache are the shared state, and onSimChanged republishes the current group without
 * reading new cells.
 */
package cz.lorrolin.kotlin.core

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresPermission
import cz.lorrolin.kotlin.core.dual.CellPostprocessor
import cz.lorrolin.kotlin.core.plmn.FixPlmnPostprocessor
import cz.lorrolin.kotlin.db.manager.CellManager
import cz.lorrolin.kotlin.db.manager.CellRelationManager
import cz.lorrolin.kotlin.db.manager.resolveCells
import cz.lorrolin.kotlin.model.CellGroup
import cz.lorrolin.kotlin.model.cell.AndroidCell
import cz.lorrolin.kotlin.model.cell.LiveCell
import cz.lorrolin.kotlin.util.getCells
import cz.lorrolin.netmonster.core.NetMonster
import cz.lorrolin.netmonster.core.telephony.TelephonyParser
import cz.lorrolin.netmonster.model.CellType
import cz.lorrolin.netmonster.model.NetworkType
import cz.lorrolin.netmonster.utils.isQuirkyDevice
import cz.lorrolin.netmonster.utils.setNotificationSim
import core.feature.GuessBandwidth
import core.feature.PhysicalChannelMerger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import core.priority.Priority
import reader.CellReader

class Processor(
    private val databaseManager: CellManager,
    private val nsaNrManager: CellRelationManager,
    private val netmonster: NetMonster,
    private val guessBandwidth: GuessBandwidth,
    private val mergerLte: LteAdvancedMerger,
    private val dualSimPostprocessor: CellPostprocessor,
    private val fixPlmnPostprocessor: FixPlmnPostprocessor,
    private val lteMatcher: LteMatcher,
    private val context: Context
) {

    /**
     * Starts as an empty group, so data and dataFlow have a value before the first refresh.
     */
    private val cellsState = MutableStateFlow(CellGroup<LiveCell>(
        emptyList(), emptyList(), true, roaming = emptyList()
    ))

    /**
     * When enabled, the body's result replaces the receiver, and a null result keeps the receiver.
     * When disabled, the body is never run. For example, if mergeCells returns null, the group
     * from the previous step passes on unchanged.
     */
    private fun <T> T.applyIfEnabled(enabled: Boolean, body: (T) -> T?): T =
        if (enabled) body(this) ?: this else this

    /**
     * Keyed by cellCode, which readCells passes to CellReader as the subscription to read.
     */
    private val telephonyCache = mutableMapOf<Int, TelephonyParser>()

    val data: CellGroup<LiveCell>
        get() = cellsState.value

    val dataFlow: StateFlow<CellGroup<LiveCell>>
        get() = cellsState

    @RequiresPermission(allOf = [
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ])
    fun readCells(): CellGroup<AndroidCell> {
        val cells = netmonster.getCells()

        // Remove neighbours that duplicate main cells
        val ids = cells.mainCells.mapNotNull { it.cidValue }
        // The ids hold only non-null cidValues, so a neighbour with a null cidValue is always
        // kept. A neighbour whose cid equals any main cell's cid is dropped, for example main 100
        // with neighbours 100 and 200 keeps only 200.
        val neighbours = cells.neighbourCells.filter { !ids.contains(it.cidValue) }

        // Read roaming states
        val mainCellCodes = cells.mainCells.map { it.cellCode }
        val cellsRoaming = mainCellCodes.filter { cellCode ->
            // Telephony instances are cached per subscription
            val tel = telephonyCache.getOrPut(cellCode) {
                CellReader.getTelephony(context, cellCode)
            }
            // A missing serviceState counts as not roaming.
            return@filter tel.serviceState?.roaming == true
        }
        // Subscriptions are read only when some main cell is roaming. From the pair's second list,
        // those whose subscriptionId matches a roaming cellCode are kept.
        val roaming = if (cellsRoaming.isNotEmpty()) {
            CellReader.readSubscriptions(context).second.filter {
                cellsRoaming.contains(it.subscriptionId)
            }
        } else {
            emptyList()
        }

        return CellGroup(cells.mainCells, neighbours, roaming = roaming)
    }

    /**
     * Sends request for new cells, fetches data from DB and refreshes [dataFlow]
     */
    @RequiresPermission(allOf = [
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ])
    /**
     * Returns null without changing cellsState when the priority is Highest or resolveCells gives
     * null.
     */
    fun refreshData(): CellGroup<LiveCell>? {
        var read = readCells()
        var current = cellsState.value

        // Dual-sim check - cells of the prioritized subscription are taken
        // from the currently shown group
        read = when (val priority = dualSimPostprocessor.postprocess(read.mainCells, current.mainCells)) {
            is Priority.Highest -> return null
            is Priority.Subscription -> {
                // For the prioritized subscription, freshly read main and neighbour cells are
                // swapped for the shown ones, unwrapped through sourceCellB, while other
                // subscriptions keep the new read.
                read.copy(
                    read.mainCells.filter { it.cellCode != priority.id } +
                            current.mainCells.filter { it.cellCode == priority.id }.map { it.sourceCellB },
                    read.neighbourCells.filter { it.cellCode != priority.id } +
                            current.neighbourCells.filter { it.cellCode == priority.id }.map { it.sourceCellB }
                )
            }
            is Priority.Lowest -> read
        }

        // Fix PLMN of cells
        read = fixPlmnPostprocessor.fixPlmn(read) ?: read

        val connected = resolveCells(databaseManager, read) {
            val now = System.currentTimeMillis()
            // With now = 1000 and two main cells, neighbours are saved with 998. With three cells
            // in allCells, main cells are loaded with 1003 and 1004, in cellCode order.
            val allCellsOffset = now - read.mainCells.size

            // Load main cells from DB and store neighbours with reference to them
            read.mainCells.sortedBy { it.cellCode }
                .mapIndexedNotNull { index, it ->
                    val loadedCell = databaseManager.loadCell(it, now + read.allCells.size + index)
                    // Main cells not found in the database are left out, so their neighbours are
                    // saved with a null reference.
                    if (loadedCell != null) it.cellCode to loadedCell else null
                }
                .toMap()
                .also { referencedCells ->
                    read.neighbourCells.forEach { cell ->
                        databaseManager.saveCell(referencedCells[cell.cellCode], cell, allCellsOffset)
                    }
                }
        } ?: return null

        // Update NSA relations between LTE main cells and NR secondary cells
        val relations =
            connected.mainCells.filter { it.networkInfo == NetworkType.LTE }.mapNotNull { lteMain ->
                val secondary = connected.neighbourCells.filter {
                    // Only NR secondary neighbours on the same cellCode as the LTE main cell count
                    // as its NSA siblings.
                    it.networkInfo == NetworkType.NR && it.connectionInfo is CellType.Secondary && it.cellCode == lteMain.cellCode
                }

                if (secondary.isNotEmpty()) {
                    lteMain to secondary
                } else {
                    null // main cell does not have 5G sibling
                }
        }
        relations.forEach { (main, secondary) ->
            nsaNrManager.updateSiblings(main, secondary)
        }


        var final = connected

        // Runs only on API 28 and up, and keeps the connected group if the merge gives null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            PhysicalChannelMerger.mergeCells(connected)?.also {
                final = it
            }
        }

        // Merge cells
        final = final.applyIfEnabled(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !isQuirkyDevice()) {
            // Skipped below API 24 or on a quirky device.
            mergerLte.mergeCells(it)
        }
        // Works on the output of the LTE merge when that ran.
        final = final.applyIfEnabled(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            guessBandwidth.guessBandwidths(it)
        }

        // Locate inactive LTE cells without operator name
        final.mainCells.forEach { cell ->
            if (!cell.isActive && cell.networkInfo == NetworkType.LTE && cell.operatorInfo.operatorName.isNullOrEmpty()) {
                // Only inactive LTE main cells with a null or empty operator name reach the
                // matcher.
                lteMatcher.locateAndSave(cell)
            }
        }

        // Published only after every step, so observers never see a partly processed group.
        cellsState.value = final
        return final
    }

    @SuppressLint("MissingPermission")
    fun onSimChanged(sim: Int) {
        // Only the timestamp of the current group changes, and no cells are read.
        setNotificationSim(sim)
        // A new timestamp makes the state differ, so observers pick the cell of the new SIM
        cellsState.value = data.copy(timestamp = System.currentTimeMillis())
    }

}
