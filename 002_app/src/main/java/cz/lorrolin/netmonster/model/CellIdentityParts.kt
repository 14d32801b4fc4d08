package cz.lorrolin.netmonster.model

/**
 * What the platform reported for a cell in one scan, before any correction: its raw identity
 * (mcc, mnc and cell id as read) and the measured signal.
 *
 * @property value main signal strength in dBm (RSSI, RSCP, RSRP or SS-RSRP by technology)
 * @property timingAdvance timing advance, when the technology reports one
 */
data class CellIdentityParts(
    val mcc: String? = null,
    val mnc: String? = null,
    val cellId: Long? = null,
    val value: Double? = null,
    val timingAdvance: Int? = null,
)
