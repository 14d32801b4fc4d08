/*
 * Maps each cell to a JsonCell and writes it with a Moshi adapter; the header, separator and
 * footer are "[", "," and "]", so the header, the cells joined by next and the footer make up one
 * JSON array.
 */
package cz.lorrolin.kotlin.repo.cell.io

import com.squareup.moshi.Moshi
import cz.lorrolin.kotlin.model.cell.AbstractCell
import cz.lorrolin.kotlin.model.cell.JsonCell
import cz.lorrolin.netmonster.model.toDisplayName

/**
 * Serializes cells as JSON fields.
 */
class ExportJsonSerializer(moshi: Moshi) : CellExportSource {

    private val adapter = moshi.adapter<JsonCell>(JsonCell::class.java)

    override fun getFooter(): String = "]"

    override fun next(): String = ","

    override fun getHeader(): String = "["
    override fun formatCell(cell: AbstractCell): String {
        // Each nullable field falls back to Int.MAX_VALUE, so a cell with no pci exports pci
        // 2147483647, and one with no location exports that value as both coordinates.
        val json = JsonCell(
                JsonCell.Network(
                        mnc = cell.sectorCode ?: Int.MAX_VALUE,
                        areaCode = cell.areaCode ?: Int.MAX_VALUE
                ),
                type = cell.networkType.toDisplayName(),
                cid = cell.cid ?: Int.MAX_VALUE.toLong(),
                pci = cell.pci ?: Int.MAX_VALUE,
                signal = cell.signal ?: Int.MAX_VALUE,
                cellId = cell.cellId ?: Int.MAX_VALUE.toLong(),
                latitude = cell.location?.latitude ?: Int.MAX_VALUE.toDouble(),
                longitude = cell.location?.longitude ?: Int.MAX_VALUE.toDouble(),
                text = cell.safeName
        )
        return adapter.toJson(json)
    }

}
