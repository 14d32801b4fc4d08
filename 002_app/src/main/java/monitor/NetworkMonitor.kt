package monitor

import android.content.Context
import environment.CellEnvironment
import scan.collectCells

/**
 * The scanning core's view of one SIM, as the debug report prints it: the network it is on and its
 * cells.
 */
class NetworkMonitor(private val context: Context, private val netMonster: NetMonster) {

    /**
     * PLMN of the network the SIM is registered to, as its service state gives it; null without one.
     */
    fun getPlmn(subscriptionId: Int): String? =
        CellEnvironment.stateOf(context, subscriptionId).serviceState?.operatorNumeric

    /**
     * The SIM's cells from a fresh scan, one a line.
     */
    fun getCellState(subscriptionId: Int): String = collectCells(netMonster)
        .let { it.main + it.neighbour }
        .filter { it.subscriptionId == subscriptionId }
        .joinToString("\r\n")
}
