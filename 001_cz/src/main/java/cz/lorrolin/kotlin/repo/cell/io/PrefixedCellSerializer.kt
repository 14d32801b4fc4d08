/*
 * Writes each cell as one semicolon-separated line whose first field tags its generation, followed
 * by codes, identifiers, signal, mcc, mnc, name and cellId; lines are joined by the CRLF from
 * next, with no header or footer.
 */
package cz.lorrolin.kotlin.repo.cell.io

import cz.lorrolin.kotlin.model.cell.AbstractCell
import cz.lorrolin.kotlin.model.cell.mcc
import cz.lorrolin.kotlin.model.cell.mnc
import cz.lorrolin.netmonster.model.NetworkType

/**
 * Serializes cells as lines prefixed by network generation.
 */
class PrefixedCellSerializer : CellExportSource {

    /**
     * With no else branch, this when must list each NetworkType value, so a new type will not
     * compile until it gets a line; null fields appear as the text null.
     */
    override fun formatCell(cell: AbstractCell): String = when (cell.networkType) {
        NetworkType.UMTS -> "3G;${cell.sectorCode};${cell.areaCode};${cell.tertiaryId};${cell.pci};${cell.secondaryId};${cell.signal};${cell.mcc()};${cell.mnc()};${cell.safeName};${cell.cellId}"
        NetworkType.GSM -> "2G;${cell.sectorCode};${cell.areaCode};${cell.cid};${cell.pci};0;${cell.signal};${cell.mcc()};${cell.mnc()};${cell.safeName};${cell.cellId}"
        // LTE puts frequency and areaId where GSM, NR, CDMA and TD-SCDMA write cid and 0.
        NetworkType.LTE -> "4G;${cell.sectorCode};${cell.areaCode};${cell.frequency};${cell.pci};${cell.areaId};${cell.signal};${cell.mcc()};${cell.mnc()};${cell.safeName};${cell.cellId}"
        NetworkType.NR -> "5G;${cell.sectorCode};${cell.areaCode};${cell.cid};${cell.pci};0;${cell.signal};${cell.mcc()};${cell.mnc()};${cell.safeName};${cell.cellId}"
        NetworkType.CDMA -> "CD2;${cell.sectorCode};${cell.areaCode};${cell.cid};${cell.pci};0;${cell.signal};${cell.mcc()};${cell.mnc()};${cell.safeName};${cell.cellId}"
        NetworkType.TDSCDMA -> "TD;${cell.sectorCode};${cell.areaCode};${cell.cid};${cell.pci};0;${cell.signal};${cell.mcc()};${cell.mnc()};${cell.safeName};${cell.cellId}"
        NetworkType.UNKNOWN -> "" // Not supported
    }

    override fun getFooter(): String? = null

    override fun getHeader(): String? = null

    override fun next(): String = "\r\n"

}
