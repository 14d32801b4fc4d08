package cz.lorrolin.netmonster.model

/**
 * What the platform reported for a cell in one scan, before any correction: its raw identity
 * (mcc, mnc and cell id as read) and the measured signal.
 *
 * @property value main signal strength in dBm (RSSI, RSCP, RSRP or SS-RSRP by technology)
 * @property timingAdvance timing advance, when the technology reports one
 * The other properties are the technology's own signal values, when the platform reports them.
 */
data class CellIdentityParts(
    val mcc: String? = null,
    val mnc: String? = null,
    val cellId: Long? = null,
    val value: Double? = null,
    val timingAdvance: Int? = null,
    val rssi: Int? = null,
    val rscp: Int? = null,
    val ecno: Int? = null,
    val ecio: Int? = null,
    val rsrp: Double? = null,
    val rsrq: Double? = null,
    val snr: Double? = null,
    val cqi: Int? = null,
    val csiRsrp: Int? = null,
    val csiRsrq: Int? = null,
    val csiSnr: Int? = null,
    val ssRsrp: Int? = null,
    val ssRsrq: Int? = null,
    val ssSnr: Int? = null,
    val cdmaEcio: Double? = null,
    val evdoDbm: Int? = null,
    val evdoEcio: Double? = null,
)
