/*
 * Turns live cells into multi-line text for debug reports: each cell becomes one pipe-separated
 * line of identifiers and radio values, followed on the next line by its raw source text. Both
 * public builders delegate each cell to describeCell, which relies on appendField to skip null
 * values and to put separators only between fields.
 */
package app.presentation.lifecycle

import app.model.CellGroup
import cell.LiveCell
import cz.lorrolin.netmonster.model.getRoleCode

/**
 * Helper methods that converts [CellGroup] into log debug friendly [String]
 */
object CellToDebugLog {

    /**
     * Creates a report listing main cells followed by neighbouring cells.
     */
    fun buildReport(data: CellGroup<LiveCell>): String {
        return "--> main <--\r\n" +
                data.main.joinToString("\r\n\r\n", transform = { describeCell(it) }) +
                "\r\n\r\n--> neighbours <--\r\n" +
                data.neighbour.joinToString("\r\n\r\n", transform = { describeCell(it) })
    }

    fun buildCellsReport(cells: List<LiveCell>): String {
        return cells.joinToString("\r\n\r\n", transform = { describeCell(it) })
    }

    /**
     * Fields are written in a fixed order, and a null value such as a missing PLMN leaves no gap
     * or extra separator behind.
     */
    private fun describeCell(cell: LiveCell): String {
        return with(StringBuilder()) {
            appendField(cell.source.id, last = false)
            appendField(cell.connection.getRoleCode(), last = false)
            appendField(cell.source.plmn?.format(" "), last = false)
            appendField(cell.source.radio.name, last = false)
            appendField(cell.cid(), "CID: ", last = false)
            appendField(cell.area(), "AREA: ", last = false)
            appendField(cell.code(), "CODE: ", last = false)
            appendField(cell.frequency(), "FREQ: ", last = false)

            appendField(cell.source.bandwidth, "BW: ", last = false)
            // COORDS prints only true or false, never the coordinates themselves; it closes the
            // line unless paired data follows.
            appendField(
                cell.coordinates() != null, "COORDS: ",
                last = cell.pairedBandwidths.isEmpty()
                        && cell.pairedCells.isEmpty()
            )
            // Both counts are printed when either list is non-empty, so two paired bandwidths and
            // no paired cells give "P-BW: 2 | CA: 0".
            if (cell.pairedBandwidths.isNotEmpty() || cell.pairedCells.isNotEmpty()) {
                appendField(cell.pairedBandwidths.size, "P-BW: ", last = false)
                appendField(cell.pairedCells.size, "CA: ", last = true)
            }

            append("\r\n")
                .append(cell.source.raw)

            this
        }.toString()
    }

    /**
     * A null value writes nothing, prefix included. The final field of every line (COORDS or CA)
     * is never null, so a line never ends with a dangling separator.
     */
    private fun StringBuilder.appendField(
        value: Any?,
        prefix: String? = null,
        last: Boolean = false
    ) = value?.let {
        prefix?.let { append(prefix) }
        append(it.toString())
        if (!last) {
            this.appendSeparator()
        }
    }

    private fun StringBuilder.appendSeparator() = append(" | ")
}
