package app.request

import app.util.primitives.LongNumber
import cz.lorrolin.kotlin.model.PlmnCode
import cz.lorrolin.netmonster.model.NetworkType

/**
 * Cell request with its values prepared as text.
 */
data class FullMatchRequest(
    val technology: NetworkType,
    private val cellIdentifier: Long,
    val cdmaNid: Int,
    private val plmn: PlmnCode
) {
    /**
     * Network type code
     */
    val technologyText = technology.code.toString()

    /**
     * MCC code as text
     */
    val mccText = plmn.operatorCode

    /**
     * MNC code as text
     */
    val mncText = plmn.plmnString

    /**
     * Cell code as text
     */
    val cellIdText = cellIdentifier.toString()

    /**
     * Cell code converted through [LongNumber]
     */
    val eciText = LongNumber.of(cellIdentifier, null).value.toString()

    /**
     * Network id code for CDMA networks
     */
    val cdmaNidText = cdmaNid.toString()
}
