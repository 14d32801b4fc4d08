/*
 * Holds one snapshot of main and neighbouring cells, stamped with its creation time, along with a
 * connection flag and roaming networks. getAll and allCells build a fresh list on each call, with
 * main cells ahead of neighbours.
 */
package app.model

import app.ui.settings.notificationSim
import cell.CellIdentity2
import network.model.SubscribedNetwork

data class CellGroup<T: CellIdentity2>(
    val main: List<T>,
    val neighbour: List<T>,
    private val connected: Boolean = false,
    val timestampMillis: Long = System.currentTimeMillis(),
    val roaming: List<SubscribedNetwork> = emptyList(),
) {
    fun getAll(): List<T> {
        return ArrayList<T>().apply {
            addAll(main)
            addAll(neighbour)
        }
    }

    val allCells: List<T> get() = getAll()

    fun isConnected() = connected

    fun getMainList(): List<T> = main

    fun getNeighbourList(): List<T> = neighbour

    // Cell of the SIM chosen for notifications, falls back to the first main cell
    fun getPrimary(): T? {
        // notificationSim is read on every call, so the result can change while the group stays
        // the same. For example, index 2 with one main cell returns main[0], and an empty main
        // list returns null.
        val simIndex = notificationSim
        return if (simIndex < main.size) {
            main[simIndex]
        } else {
            main.getOrNull(0)
        }
    }

    fun isEmpty() = main.isEmpty() && neighbour.isEmpty()

    override fun toString(): String {
        return buildString {
            append("--> main <--\r\n")
            append(main.joinToString(separator = "\r\n\r\n"))
            append("\r\n\r\n--> neighbours <--\r\n")
            append(neighbour.joinToString(separator = "\r\n\r\n"))
        }
    }
}
