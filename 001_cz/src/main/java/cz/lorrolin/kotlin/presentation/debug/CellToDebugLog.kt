/*
 * Renders live cells as text blocks for debugging, separated by CRLF. Each cell goes through
 * buildCellLine, which writes a " | "-separated header line built from the cell's non-null fields
 * and then a second line holding the network type. formatCellData lists main cells and neighbour
 * cells under two headers, and formatCellList joins a flat list the same way. The object keeps no
 * state.
 */
package cz.lorrolin.kotlin.presentation.debug

import cz.lorrolin.kotlin.model.CellGroup
import cz.lorrolin.kotlin.model.cell.LiveCell
import cz.lorrolin.netmonster.model.CellTypeCodes

/**
 * Builds plain-text debug descriptions of cells.
 */
internal object CellToDebugLog {

    private fun StringBuilder.sep() = append(" | ")

    // Appends the value (with optional prefix and trailing separator) only when it is not null
    private fun StringBuilder.appendValue(value: Any?, prefix: String? = null, separator: Boolean = true) = value?.let {
        if (prefix != null) {
            append(prefix)
        }
        append(it.toString())
        if (separator) {
            sep()
        }
    }

    private fun buildCellLine(cell: LiveCell): String = buildString {
        appendValue(cell.cellCode)
        appendValue(CellTypeCodes.toCode(cell.connectionInfo))
        appendValue(cell.cellInfo?.formatPlmn(" "))
        appendValue(cell.networkInfo.name)
        appendValue(cell.longSource, "CID: ")
        appendValue(cell.primaryIntegerOrLocal, "AREA: ")
        appendValue(cell.integerSource, "CODE: ")
        appendValue(cell.secondaryLong, "FREQ: ")
        appendValue(cell.primaryInteger, "BW: ")
        // The Boolean is never null, so COORDS always prints as true or false. It ends with a
        // separator only when a paired section follows. Without paired cells or bandwidths, the
        // header line ends with "COORDS: false" and no trailing " | ".
        appendValue(cell.location != null, "COORDS: ", separator = cell.pairedBandwidths.isNotEmpty() || cell.pairedCells.isNotEmpty())

        // This condition must match the separator condition above, so the header line never ends
        // with a dangling separator.
        if (cell.pairedBandwidths.isNotEmpty() || cell.pairedCells.isNotEmpty()) {
            appendValue(cell.pairedBandwidths.size, "P-BW: ")
            appendValue(cell.pairedCells.size, "CA: ", separator = false)
        }
        append("\r\n")
        append(cell.networkType)
    }

    fun formatCellData(data: CellGroup<LiveCell>): String = "--> main <--\r\n" +
        data.mainCells.joinToString("\r\n\r\n") { buildCellLine(it) } +
        "\r\n\r\n--> neighbours <--\r\n" +
        data.neighbourCells.joinToString("\r\n\r\n") { buildCellLine(it) }

    fun formatCellList(cells: List<LiveCell>): String = cells
        .joinToString("\r\n\r\n") { buildCellLine(it) }
}
