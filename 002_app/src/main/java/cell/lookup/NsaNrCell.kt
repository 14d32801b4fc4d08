/*
 * A row for an NR cell linked to a parent cell; id defaults to -1.
 */
package cell.lookup

data class NsaNrCell(
    val id: Long = -1,
    val parentCell: Long,
    val pci: Int?,
    val arfcn: Int?,
    val band: Int?,
    val lastCaught: Long,
)
