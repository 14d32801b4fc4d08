package text

import android.content.Context
import android.text.SpannedString
import androidx.core.text.buildSpannedString
import app.annotations3.RadioTechnology
import cell.Cell
import cz.lorrolin.netmonster.R
import nr.NrNsaState

/**
 * Texts of the monitor cards that describe a cell as a whole.
 */
object CellTextFormatter {

    /** Operator of the cell: its name, or its MCC and MNC. */
    fun formatTitle(cell: Cell, context: Context): String =
        cell.cellPosition?.let { it.name ?: it.toPlmn(" ") } ?: cell.plmn?.toPlmn(" ") ?: context.getString(cell.technology.getName())

    /** Technology of the cell with its band, e.g. "4G 1800". */
    fun formatSubtitle(cell: Cell, context: Context): String =
        listOfNotNull(context.getString(cell.technology.getName()), cell.band?.name).joinToString(" ")

    /**
     * The connection next to the cell: the 5G NSA state of an LTE cell, or the technology of
     * [other] (the NR cell paired with it).
     */
    fun formatOtherSim(cell: Cell, context: Context, other: Cell?): String? {
        val network = cell.network
        if (network is RadioTechnology.Nr.Nsa && network.nrNsaState.connection == NrNsaState.Connection.Connected) {
            return context.getString(R.string.technology_5g_nsa)
        }
        return other?.let { formatSubtitle(it, context) }
    }

    /** The location the log holds for the cell. */
    fun format(cell: Cell, context: Context): SpannedString? = formatConstellation(cell, context, null)

    /**
     * The location the log holds for the cell, followed by [constellationText] if given.
     */
    fun formatConstellation(cell: Cell, context: Context, constellationText: String?): SpannedString? {
        val parts = listOfNotNull(cell.description?.takeIf { it.isNotBlank() }, constellationText)
        if (parts.isEmpty()) return null
        return buildSpannedString { append(parts.joinToString(" \u2022 ")) }
    }
}
