/*
 * Formats a cell as one semicolon-separated line for GSM, UMTS, LTE and TD-SCDMA, and as an empty
 * string for any other type; with no header or footer, the output is just these lines joined by
 * the CRLF from next.
 */
package cz.lorrolin.kotlin.repo.cell.io

import cz.lorrolin.kotlin.model.cell.AbstractCell
import cz.lorrolin.kotlin.model.cell.csvPrefix
import cz.lorrolin.kotlin.model.cell.mcc
import cz.lorrolin.kotlin.model.cell.mnc
import cz.lorrolin.netmonster.model.NetworkType

/**
 * Serializes cells as CSV line.
 *
 */
class CsvCellSerializer : CellExportSource {

    override fun formatCell(cell: AbstractCell): String = when (cell.networkType) {
        NetworkType.GSM -> cell.csvPrefix() + ";${cell.cid};${cell.pci};0;${cell.mcc()};${cell.mnc()};0;${cell.safeName};0"
        // Unlike the GSM and LTE rows, which write cid and a literal 0, UMTS puts tertiaryId and
        // secondaryId in those two columns.
        NetworkType.UMTS -> cell.csvPrefix() + ";${cell.tertiaryId};${cell.pci};${cell.secondaryId};${cell.mcc()};${cell.mnc()};0;${cell.safeName};0"
        NetworkType.LTE, NetworkType.TDSCDMA -> cell.csvPrefix() + ";${cell.cid};${cell.pci};0;${cell.mcc()};${cell.mnc()};0;${cell.safeName};0"
        else -> "" // Not supported
    }

    override fun getFooter(): String? = null

    override fun getHeader(): String? = null

    override fun next(): String = "\r\n"

}
