package cell

import android.telephony.SubscriptionManager
import app.model.Network2
import app.model.Plmn
import app.model2.IdentifiedItem
import cell3.CellIdDecoder
import cell3.Meta3G
import cell3.Meta4G
import cell3.Meta5G
import cell3.RangeDecoder
import cell3.SectorDecoder
import cell3.formatCid
import cz.lorrolin.netmonster.model.Technology

/**
 * Identity of a cell: network, cell id, area, physical code and channel, and what can be decoded
 * from them.
 */
interface CellIdentity2 {
    val technology: Technology

    val id: Long?

    val subscriptionId: Int get() = SubscriptionManager.INVALID_SUBSCRIPTION_ID

    val mcc: Int? get() = plmn?.mcc

    val mnc: Int? get() = plmn?.mnc

    val plmn: Plmn? get() = Network2.ofIntegers(mcc, mnc)

    /**
     * Cell id: CID (GSM), UTRAN CI (UMTS, TD-SCDMA), ECI (LTE), NCI (NR), base station id (CDMA).
     */
    val cid: Long? get() = null

    /**
     * Cell id as the log detail and the import's matching read it: the same as [cid].
     */
    val cid2: Long? get() = cid

    /**
     * LAC, TAC, or NID (CDMA).
     */
    val area: Int? get() = null

    /**
     * BSIC, PSC, PCI or CPID.
     */
    val code: Int? get() = null

    /**
     * ARFCN, UARFCN, EARFCN or NR-ARFCN; by default the channel the band was found for.
     */
    val frequency: Long? get() = band?.size?.toLong()

    val band: IdentifiedItem? get() = null

    val cellLocation: Plmn? get() = plmn

    val cellInfo: CellReference? get() = null

    /**
     * eNB and cell of an LTE cell id.
     */
    val cellIdentity: Meta4G? get() = cid?.takeIf { technology == Technology.LTE }?.let { SectorDecoder.decode(it) }

    /**
     * RNC and cell of a UMTS cell id.
     */
    val cellRegistration: Meta3G? get() = cid?.takeIf { technology == Technology.UMTS }?.let { CellIdDecoder.decode(it, plmn) }

    /**
     * gNB and cell of an NR cell id, for a gNB id of [gnbLength] bits.
     */
    fun getCellSignal(gnbLength: Int): Meta5G? = cid?.takeIf { technology == Technology.NR }?.let { RangeDecoder.decode(it, gnbLength) }

    val cellIdLong: Long? get() = cid

    val pci: Long? get() = code?.takeIf { technology == Technology.LTE || technology == Technology.NR }?.toLong()

    val tac: Long? get() = area?.takeIf { technology == Technology.LTE || technology == Technology.NR }?.toLong()

    val rawCode: Long? get() = code?.toLong()

    /**
     * Parts of the identity by position: mcc, mnc, area, cid, code, frequency.
     */
    fun getValueAt(index: Int): Long? = when (index) {
        0 -> mcc?.toLong()
        1 -> mnc?.toLong()
        2 -> area?.toLong()
        3 -> cid
        4 -> code?.toLong()
        5 -> frequency
        else -> null
    }

    /**
     * Channel of this cell when [index] is 0; a cell has only one.
     */
    fun getFrequency(index: Int): Long? = frequency.takeIf { index == 0 }

    /**
     * Cell id as shown to the user; [gnbLength] splits NR ids into gNB and cell.
     */
    fun formatCell(gnbLength: Int?, wrapIcon: Boolean): String? = cid?.let { formatCid(it, plmn, technology, gnbLength) }

    @Deprecated("Use with bracketing param")
    fun formatWithBrackets(gnbLength: Int?): String? = formatCell(gnbLength, false)
}
