package cz.lorrolin.kotlin.model

import cz.lorrolin.kotlin.model.cell.CellIdentity2
import cz.lorrolin.netmonster.utils.getNotificationSim
import roaming.RoamingEntry

data class CellGroup<T : CellIdentity2>(
    /**
     * Current cells
     */
    val main: List<T>,

    /**
     * Cells to-be-acquired/nearby
     */
    val neighbour: List<T>,

    /**
     * All main cells were found and thus we mustn't create new ones
     */
    val complete: Boolean = false,

    /**
     * When cell was discovered.
     */
    val timestamp: Long = System.currentTimeMillis(),

    val roaming: List<RoamingEntry> = listOf()
) {

    override fun toString(): String =
        "--> main <--\r\n" + main.joinToString("\r\n\r\n") +
                "\r\n\r\n" +
                "--> neighbours <--\r\n" + neighbour.joinToString("\r\n\r\n")

    /**
     * Main cells always come before neighbours in the result.
     */
    fun getAllCells(): List<T> {
        return mutableListOf<T>().apply {
            addAll(main)
            addAll(neighbour)
        }
    }

    /**
     * Main cell at the notification SIM's index, otherwise the first main cell
     */
    fun getPrimaryCell(): T? {
        // Out-of-range SIM index falls back to the first main cell; null only when main is empty.
        val simIndex = getNotificationSim()
        return if (main.size > simIndex) main[simIndex] else if (main.isNotEmpty()) main[0] else null
    }

    /**
     * True only when both lists are empty; complete plays no part.
     */
    val isEmpty: Boolean
        get() = main.isEmpty() && neighbour.isEmpty()

}
