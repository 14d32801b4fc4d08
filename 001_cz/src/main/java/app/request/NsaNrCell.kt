package app.request

/**
 * The id defaults to -1 when none is given.
 */
data class NsaNrCell(
    val id: Long = -1L,
        /** Parent cell id of this NR cell */
    val parentCell: Long,
    val pci: Int?,

    /** NR-ARFCN */
    val arfcn: Int?,

    val band: Int?,

    val lastCaught: Long
)
