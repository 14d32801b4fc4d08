/*
 * Precomputes string forms of a cell's technology, network codes, identifier and CDMA NID, ready
 * to use as query arguments.
 */
package cell.lookup

import app.model.Plmn
import cell3.CellIdDecoder
import cz.lorrolin.netmonster.model.Technology

data class FullMatchRequest(
    val technology: Technology,
    val cellIdentifier: Long,
    val cdmaNid: Int,
    val plmn: Plmn
) {
    val technologyName = technology.id().toString()
    val mcc = plmn.mcc.toString()
    val mnc = plmn.mnc.toString()
    val cellIdText = cellIdentifier.toString()
    /**
     * The site id is decoded from the full identifier, with a null second argument, when the
     * object is constructed.
     */
    val cellSiteId = CellIdDecoder.decode(cellIdentifier, null).cid.toString()
    val cdmaNidText = cdmaNid.toString()
}
