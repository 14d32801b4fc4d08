/*
 * Turns one LiveCell into the MonitorPrimaryModel that a monitor card shows: a list of identity
 * items, a list of radio measurement items, and the header texts. buildCellItem is the main path:
 * it builds the header strings with CellTextFormatter, then calls buildPrimaryItems for the start
 * column and buildSignalItems for the end column, and works out whether the manta offer applies.
 * Both item builders branch on the cell's technology and add a labelled item only for values that
 * are non-null. When a comparison cell is given, each measurement gets a color range built from
 * the comparison value and the current value. The object holds no state, so each call depends only
 * on its arguments, AppPreferences and the shared StatsModelFactory MCC list.
 */
package app.monitor2

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import androidx.annotation.StringRes
import app.cursor.relativeSize
import app.model2.IdentifiedBandwidth
import app.ui.settings.AppPreferences
import cell.CellIdentity2
import cell.LiveCell
import cell3.parenthesizeLastDigit
import cz.lorrolin.netmonster.R
import monitor.model.MonitorMainItem
import monitor.model.MonitorPrimaryModel
import stats.StatsModelFactory
import text.CellTextFormatter

/**
 * Stateless singleton; the list builders it uses (addText, addInteger, addLong, addDecimal,
 * addFormattedInt, createRange) are called as in-scope helpers.
 */
object CellToMonitorPrimary: MapperHelper() {

    /**
     * Builds the identity column in a fixed order for each technology, such as cell id, area code
     * and then physical id. Items are appended in the order written below, so reordering these
     * blocks reorders the rows on screen. Any getter that returns null simply skips its row. For
     * example, a GSM cell with a null BSIC yields just CID and LAC.
     */
    private fun buildPrimaryItems(cell: LiveCell, context: Context): List<MonitorMainItem> {
        val ret = mutableListOf<MonitorMainItem>()
        // The when covers every Technology value listed here, UNKNOWN included, so each branch
        // only appends to ret and none returns early.
        when (cell.source.technology) {
            // For GSM the CID comes from formatCell(null, false) as ready-made text rather than a
            // number. A null result from formatCell drops the row.
            cz.lorrolin.netmonster.model.Technology.GSM -> {

                // GSM: Cell id (CID)
                cell.formatCell(null, false)?.let { cid ->
                    ret.addText(context,R.string.cell_CID,cid)
                }

                // GSM: LAC
                cell.areaCode()?.let { lac ->
                    val blacklist =   cell.areaCodeBlacklist()
                    // The area code blacklist from the cell goes to addInteger together with the
                    // value, so that helper decides how a listed value is shown.
                    ret.addInteger(context, R.string.cell_LAC, lac,
                        blacklist)
                }
                // GSM: BSIC
                cell.physicalId()?.let { bsic ->
                    val blacklist =    cell.physicalIdBlacklist()
                    ret.addInteger(context, R.string.cell_BSIC, bsic,
                        blacklist)
                }
            }
            // UMTS shows both the full cell id (CI) and the shorter encoded CID. Both rows reuse
            // different getters on the same cell, and either can be absent on its own.
            cz.lorrolin.netmonster.model.Technology.UMTS -> {

                // UMTS: Cell id (CI)
                cell.cellId()?.let { cid ->
                    ret.addLong(context, R.string.cell_CI, cid.toLong())
                }

                // UMTS: Encoded Cell id (CID)
                cell.umtsShortCid()?.let { cid ->
                    ret.addText(context,R.string.cell_CID, cid.toLong().toString().parenthesizeLastDigit())
                }

                // UMTS: RNC
                cell.rnc()?.let { rnc ->
                    val blacklist =  cell.rncBlacklist()
                    // The RNC is widened to Long so that it goes through addLong with its own
                    // blacklist, the same way the LAC and PSC rows pass theirs.
                    ret.addLong(context,R.string.cell_RNC, rnc.toLong(),blacklist)
                }

                // UMTS: LAC
                cell.areaCode()?.let { lac ->
                    val blacklist =    cell.areaCodeBlacklist()
                    ret.addInteger(context, R.string.cell_LAC, lac,
                        blacklist)
                }

                // UMTS: PSC
                cell.physicalId()?.let { psc ->
                    val blacklist =    cell.physicalIdBlacklist()
                    ret.addInteger(context, R.string.cell_PSC, psc,
                        blacklist)
                }
            }
            // LTE adds eNodeB, a short CID and a bandwidth row on top of the usual CI, TAC and
            // PCI. The TAC and PCI use the same areaCode and physicalId getters as the other
            // technologies, only under LTE labels.
            cz.lorrolin.netmonster.model.Technology.LTE -> {

                // LTE: Cell id (CI)
                cell.cellId()?.let { cid ->
                    ret.addLong(context, R.string.cell_CI, cid.toLong())
                }

                // LTE: eNodeB
                cell.enb()?.let { enb ->
                    ret.addLong(context, R.string.cell_ENB, enb)
                }

                // LTE: short Cell id
                cell.lteShortCid()?.let { sCid ->
                    ret.addText(context,R.string.cell_CID, sCid.toString().parenthesizeLastDigit())
                }

                // LTE: TAC
                cell.areaCode()?.let { tac ->
                    val blacklist = cell.areaCodeBlacklist()
                    ret.addInteger(context, R.string.cell_TAC, tac,
                        blacklist)
                }

                // LTE: PCI
                cell.physicalId()?.let { pci ->
                    val blacklist = cell.physicalIdBlacklist()
                    ret.addInteger(context, R.string.cell_PCI, pci,
                        blacklist)
                }

                // LTE: bandwidth
                val bwMhz = cell.bandwidth
                // The row is gated on the raw bandwidth field, but the text shown comes from
                // getFormattedBandwidth().
                if ((bwMhz != null) ) {
                    // The value is followed by a thin space (U+2009) and then the localized MHz
                    // unit.
                    val spannable = SpannableStringBuilder().apply {
                        append(cell.getFormattedBandwidth())
                        append("\u2009")
                        // Only the unit text carries the relativeSize(12) span.
                        // INCLUSIVE_EXCLUSIVE means text inserted at the span's start would take
                        // the span, while text added at its end would not.
                        append(context.getString(R.string.cell_MHZ), relativeSize(12), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }.let { SpannedString(it) }
                    ret.addText(context,R.string.cell_Bandwidth, spannable)
                }
            }
            // NR first tries to split the NCI into gNB and local cell id using the gNB id length
            // from nrIdentity().
            cz.lorrolin.netmonster.model.Technology.NR -> {

                // NR: gNB and Cell id, falls back to the formatted cell id
                val cidAdded = cell
                    .nrIdentity()?.gnbIdLength()?.toInt()?.let {
                        // splitNci gets the gNB id length as an Int. If nrIdentity, gnbIdLength or
                        // splitNci returns null, the chain stops and cidAdded is null.
                        cell.splitNci(it)
                    }?.let { nr ->
                        ret.addLong(context, R.string.cell_GNB, nr.gnb)
                        // When the split works, both gnb and lcid go in as Long rows. cidAdded
                        // then holds whatever this last addLong call returns.
                        ret.addLong(context, R.string.cell_CID, nr.lcid)
                    }
                // Fallback path: when the split chain produced null, the formatted cell text is
                // shown under the CID label instead. Without it, an NR cell with no gNB length
                // would show no cell id at all.
                if (cidAdded == null) {
                    cell.formatCell(null, false)?.let {
                        ret.addText(context, R.string.cell_CID, it)
                    }
                }

                // NR: TAC
                cell.areaCode()?.let { tac ->
                    val blacklist = cell.areaCodeBlacklist()
                    ret.addInteger(context, R.string.cell_TAC, tac,
                        blacklist)
                }

                // NR: PCI
                cell.physicalId()?.let { pci ->
                    val blacklist = cell.physicalIdBlacklist()
                     ret.addInteger(context, R.string.cell_PCI, pci,
                        blacklist)
                }

                // NR: bandwidth
                if ( cell.pairedBandwidths.isNotEmpty()) {
                    // The NR bandwidth is built the same way as the LTE one, but its text comes
                    // from getFormattedNrBandwidth, and the row is gated on pairedBandwidths being
                    // non-empty.
                    SpannableStringBuilder().apply {
                        append(getFormattedNrBandwidth(cell))
                        append("\u2009")
                        append(context.getString(R.string.cell_MHZ), relativeSize(12), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }.let {
                        SpannedString(it)
                    }.let {

                        // The immutable SpannedString copy is what gets stored, so the builder is
                        // not shared with the item.
                        ret.addText(context,R.string.cell_Bandwidth, it)
                    }
                }

            }
            // CDMA maps its identifiers onto the same getters: areaCode gives the NID, formatCell
            // the BID and physicalId the SID. Only the SID is passed a blacklist.
            cz.lorrolin.netmonster.model.Technology.CDMA -> {

                // CDMA: Network id
                cell.areaCode()?.let { nid ->
                    ret.addInteger(context, R.string.cell_NID, nid)
                }

                // CDMA: Base station id
                cell.formatCell(null, false)?.let { bid ->
                    ret.addText(context,R.string.cell_BID,bid)
                }

                // CDMA: System id
                cell.physicalId()?.let { sid ->
                    val blacklist =  cell.physicalIdBlacklist()
                    ret.addInteger(context, R.string.cell_SID, sid,
                        blacklist)
                }
            }

            // TD-SCDMA follows the UMTS pattern without the RNC and short CID rows, and labels the
            // physical id as CPID.
            cz.lorrolin.netmonster.model.Technology.TDSCDMA -> {

                // TD-SCDMA: Cell id (CI)
                cell.cellId()?.let { cid ->
                    ret.addLong(context, R.string.cell_CI, cid.toLong())
                }

                // TD-SCDMA: LAC
                cell.areaCode()?.let { lac ->
                    val blacklist =    cell.areaCodeBlacklist()
                    ret.addInteger(context, R.string.cell_LAC, lac,
                        blacklist)
                }

                // TD-SCDMA: CPID
                cell.physicalId()?.let { cpid ->
                    val blacklist =    cell.physicalIdBlacklist()
                    ret.addInteger(context, R.string.cell_CPID, cpid,
                        blacklist)
                }
            }
            // An UNKNOWN technology adds nothing, so the start column comes back empty.
            cz.lorrolin.netmonster.model.Technology.UNKNOWN -> {}
        }
        // The list comes back as the read-only List type even though it was built as mutable.
        return ret
    }

    /**
     * Builds the measurement column: the channel number first, then signal values for the
     * technology, and timing advance where supported. compareCell may be null. Each color range is
     * built only when compareCell has the same metric, with the comparison value first and the
     * current value second.
     */
    fun buildSignalItems(cell: LiveCell,compareCell:LiveCell?,context:Context): List<MonitorMainItem> {
        val ret = mutableListOf<MonitorMainItem>()
        // Each branch reads only the signal fields that technology fills in. A field not read
        // here, such as rsrp for a GSM cell, is never shown even if it is set.
        when (cell.source.technology) {
            // GSM passes the ARFCN with its blacklist, and shows RXLev from the rssi field in dBm.
            cz.lorrolin.netmonster.model.Technology.GSM -> {

                // ARFCN
                cell.arfcn()?.let { arfcn ->
                    ret.addLong(context,R.string.cell_ARFCN,arfcn,cell.arfcnBlacklist())
                }

                // RXLev
                cell.source.signal.rssi?.let { rxLev ->
                    ret.addFormattedInt(context,
                        label = R.string.cell_RXL,
                        value = rxLev,
                        unit = R.string.cell_DBM,
                        colorRange = if(compareCell?.source?.signal?.rssi!=null) {
                            // This branch tests rssi for null before building the range and then
                            // asserts it non-null with !!, rather than using the ?.let form the
                            // other branches use.
                            createRange(compareCell.source.signal.rssi!!,rxLev)
                        } else null
                    )
                }

                // Timing advance, each step is roughly 554 m
                cell.source.signal.timingAdvance?.let { ta ->
                    val meters = ta * 554
                    // With 554 m per step, TA 1 gives 554, which is shown in metres. TA 2 gives
                    // 1108, which is over 1000 and is shown as 1.108 km through the km string with
                    // meters / 1000F.
                    val desc = if (meters > 1000)
                        context.getString(R.string.monitor_ta_km,ta,meters / 1000F)
                    else
                        context.getString(R.string.monitor_ta_m,ta,meters)
                    ret.addText(context,R.string.cell_TA, desc,
                        colorRange = compareCell?.source?.signal?.timingAdvance?.let { createRangeInclusive(it,ta) } )
                }
            }
            // UMTS shows UARFCN, then RSSI, RSCP, EcNo and EcIo. The first three use the dBm unit
            // for RSSI and RSCP, and the last two use the dB unit.
            cz.lorrolin.netmonster.model.Technology.UMTS -> {

                // UARFCN
                cell.arfcn()?.let { uarfcn ->
                    ret.addLong(context,R.string.cell_UARFCN,uarfcn,cell.arfcnBlacklist())
                }

                // RSSI
                cell.source.signal.rssi?.let { rssi ->
                    ret.addFormattedInt(context,
                        label = R.string.cell_RSSI,
                        value = rssi,
                        unit = R.string.cell_DBM,
                        colorRange = compareCell?.source?.signal?.rssi?.let { createRange(it,rssi) }
                        )
                }

                // RSCP
                cell.source.signal.rscp?.let { rscp ->
                    ret.addFormattedInt(context,
                        label = R.string.cell_RSCP,
                        value = rscp,
                        unit = R.string.cell_DBM,
                        colorRange = compareCell?.source?.signal?.rscp?.let { createRange(it,rscp) }
                        )
                }

                // ECNO
                cell.source.signal.ecno?.let { ecno ->
                    ret.addFormattedInt(context,
                        label = R.string.cell_ecno,
                        value = ecno,
                        unit = R.string.cell_DB,
                        colorRange = compareCell?.source?.signal?.ecno?.let { createRange(it,ecno) }
                        )
                }

                // ECIO
                cell.source.signal.ecio?.let { ecio ->
                    ret.addFormattedInt(context,
                        label = R.string.cell_ecio,
                        value = ecio,
                        unit = R.string.cell_DB,
                        colorRange = compareCell?.source?.signal?.ecio?.let { createRange(it,ecio) }
                        )
                }
            }
            // For LTE, RSRP, RSRQ and SNR go through addDecimal, while RSSI goes through
            // addFormattedInt and CQI through addInteger, so the field types differ between these
            // rows.
            cz.lorrolin.netmonster.model.Technology.LTE -> {
                // EARFCN
                cell.arfcn()?.let { earfcn ->
                    ret.addLong(context,R.string.cell_EARFCN,earfcn,cell.arfcnBlacklist())
                }

                // RSSI
                cell.source.signal.rssi?.let { rssi ->
                    ret.addFormattedInt(context,
                        label = R.string.cell_RSSI,
                        value = rssi,
                        unit = R.string.cell_DBM,
                        colorRange =    compareCell?.source?.signal?.rssi?.let { createRange(it,rssi)  }
                        )
                }

                // RSRP
                cell.source.signal.rsrp?.let { rsrp ->
                    ret.addDecimal(context,
                        label = R.string.cell_RSRP,
                        value = rsrp,
                        unit = R.string.cell_DBM,
                        colorRange = compareCell?.source?.signal?.rsrp?.let { createRange(it,rsrp)  }
                        )
                }

                // RSRQ
                cell.source.signal.rsrq?.let { rsrq ->
                    ret.addDecimal(context,
                        label = R.string.cell_RSRQ,
                        value = rsrq,
                        unit = R.string.cell_DB,
                        colorRange = compareCell?.source?.signal?.rsrq?.let { createRange(it,rsrq)  }
                        )
                }

                // SNR
                cell.source.signal.snr?.let { snr ->
                    ret.addDecimal(context, R.string.cell_SNR, snr, R.string.cell_DB,
                        colorRange = compareCell?.source?.signal?.snr?.let { createRange(it,snr)  }
                        )
                }

                // CQI
                cell.source.signal.cqi?.let { cqi ->
                    ret.addInteger(context, R.string.cell_CQI, cqi,
                        colorRange = compareCell?.source?.signal?.cqi?.let { createRange(it,cqi) }
                        )
                }

                // Timing advance
                cell.source.signal.timingAdvance?.let { ta ->
                    val meters = ta * AppPreferences.getTaLte()
                    // The metres per step come from AppPreferences.getTaLte(), so the same TA can
                    // read differently when that preference changes. The threshold at 1000 works
                    // as in the GSM branch.
                    val desc = if (meters > 1000)
                        context.getString(R.string.monitor_ta_km,ta,meters / 1000F)
                    else
                        context.getString(R.string.monitor_ta_m,ta,meters)
                    ret.addText(context,R.string.cell_TA, desc,
                        colorRange = compareCell?.source?.signal?.timingAdvance?.let { createRangeInclusive(it,ta) } )
                }
            }
            // NR shows the NARFCN under the plain ARFCN label, followed by the CSI and then the SS
            // variants of RSRP, RSRQ and SNR, all through addFormattedInt.
            cz.lorrolin.netmonster.model.Technology.NR -> {
                // NARFCN
                cell.arfcn()?.let { narfcn ->
                    ret.addLong(context,R.string.cell_ARFCN,narfcn,cell.arfcnBlacklist())
                }

                // CSI-RSRP
                cell.source.signal.csiRsrp?.let { rsrp ->
                    ret.addFormattedInt(context,
                        label = R.string.cell_CSI_RSRP,
                        value = rsrp,
                        unit = R.string.cell_DBM,
                        colorRange = compareCell?.source?.signal?.csiRsrp?.let { createRange(it,rsrp)  }
                    )
                }

                // CSI-RSRQ
                cell.source.signal.csiRsrq?.let { rsrq ->
                    ret.addFormattedInt(context,
                        label = R.string.cell_CSI_RSRQ,
                        value = rsrq,
                        unit = R.string.cell_DB,
                        colorRange = compareCell?.source?.signal?.csiRsrq?.let { createRange(it,rsrq)  }
                    )
                }

                // CSI-SNR
                cell.source.signal.csiSnr?.let { snr ->
                    ret.addFormattedInt(context, R.string.cell_CSI_SNR, snr, R.string.cell_DB,
                        colorRange = compareCell?.source?.signal?.csiSnr?.let { createRange(it,snr)  })
                }

                // SS-RSRP
                cell.source.signal.ssRsrp?.let { rsrp ->
                    ret.addFormattedInt(context,
                        label = R.string.cell_SS_RSRP,
                        value = rsrp,
                        unit = R.string.cell_DBM,
                        colorRange = compareCell?.source?.signal?.ssRsrp?.let { createRange(it,rsrp)  }
                    )
                }

                // SS-RSRQ
                cell.source.signal.ssRsrq?.let { rsrq ->
                    ret.addFormattedInt(context,
                        label = R.string.cell_SS_RSRQ,
                        value = rsrq,
                        unit = R.string.cell_DB,
                        colorRange = compareCell?.source?.signal?.ssRsrq?.let { createRange(it,rsrq)  }
                    )
                }

                // SS-SNR
                cell.source.signal.ssSnr?.let { snr ->
                    ret.addFormattedInt(context, R.string.cell_SS_SNR, snr, R.string.cell_DB,
                        colorRange = compareCell?.source?.signal?.ssSnr?.let { createRange(it,snr)  })
                }

                // Timing advance, distance is known only when the band resolution is available
                cell.source.signal.timingAdvance?.let { ta ->
                    val blizzardBandwithRes = (cell.source.band as? IdentifiedBandwidth)?.resolution
                    // Metres per step are 2343.75 divided by the band resolution. A resolution of
                    // 15 gives 156.25 m per step, so TA 10 gives 1562.5 m. The result is null when
                    // the band is not an IdentifiedBandwidth or has no resolution.
                    val meters = blizzardBandwithRes?.let { 2343.75/it*ta  }
                    // A null distance shows only the bare TA number. Otherwise 1562.5 goes to the
                    // km string as 1.5625, and values up to 1000 are cut to whole metres with
                    // toInt().
                    val desc = if (meters == null) ta.toString() else if (meters > 1000)
                        context.getString(R.string.monitor_ta_km,ta,meters / 1000F)
                    else
                        context.getString(R.string.monitor_ta_m,ta,meters.toInt())
                    // The TA color range uses createRangeInclusive, unlike the other measurements,
                    // which use createRange.
                    ret.addText(context,R.string.cell_TA, desc,
                        colorRange = compareCell?.source?.signal?.timingAdvance?.let { createRangeInclusive(it,ta) } )
                }
            }
            // CDMA mixes addFormattedInt for the dBm values with addDecimal for cdmaEcio and
            // evdoEcio, and shows the EVDO metrics next to the 1x ones.
            cz.lorrolin.netmonster.model.Technology.CDMA -> {
                // RSSI
                cell.source.signal.rssi?.let { rssi ->
                    ret.addFormattedInt(context,
                        label = R.string.cell_RSSI,
                        value = rssi,
                        unit = R.string.cell_DBM,
                        colorRange = compareCell?.source?.signal?.rssi?.let { createRange(it,rssi)  }
                    )
                }

                // ecio
                cell.source.signal.cdmaEcio?.let { ecio ->
                    ret.addDecimal(context, R.string.cell_ecio, ecio, R.string.cell_DB,
                        colorRange = compareCell?.source?.signal?.cdmaEcio?.let { createRange(it,ecio)  }
                    )
                }

                // EVDO dbm
                cell.source.signal.evdoDbm?.let { dbm ->
                    ret.addFormattedInt(context,
                        label = R.string.cell_evdo_dbm,
                        value = dbm,
                        unit = R.string.cell_DBM,
                        colorRange = compareCell?.source?.signal?.evdoDbm?.let { createRange(it,dbm)  }
                    )
                }

                // EVDO ecio
                cell.source.signal.evdoEcio?.let { ecio ->
                    ret.addDecimal(context, R.string.cell_evdo_ecio, ecio, R.string.cell_DB,
                        colorRange = compareCell?.source?.signal?.evdoEcio?.let { createRange(it,ecio)  }
                    )
                }
            }
            // TD-SCDMA shows only RSSI and RSCP, and adds no channel number row.
            cz.lorrolin.netmonster.model.Technology.TDSCDMA -> {

                // RSSI
                cell.source.signal.rssi?.let { rssi ->
                    ret.addFormattedInt(context,
                        label = R.string.cell_RSSI,
                        value = rssi,
                        unit = R.string.cell_DBM,
                        colorRange = compareCell?.source?.signal?.rssi?.let { createRange(it,rssi)  }
                        )
                }

                // RSCP
                cell.source.signal.rscp?.let { rscp ->
                    ret.addFormattedInt(context,
                        label = R.string.cell_RSCP,
                        value = rscp,
                        unit = R.string.cell_DBM,
                        colorRange = compareCell?.source?.signal?.rscp?.let { createRange(it,rscp)  }
                    )
                }
            }
            // As in the identity builder, UNKNOWN leaves the measurement column empty.
            cz.lorrolin.netmonster.model.Technology.UNKNOWN -> {}
        }
        return ret
    }

    @JvmStatic
    fun getText(context: Context, @StringRes res: Int): CharSequence {
        return context.getString(res)
    }

    /**
     * Entry point that reorders its arguments into buildCellItem. tower defaults to null and
     * mantaCollecting to false, while manta and mantaPending must always be passed.
     */
    fun toCellItem(slot:Int,cell: LiveCell, compareTo: LiveCell?,otherSlot: LiveCell?,context: Context,tower: String? = null,mantaCollecting: Boolean = false,manta: Boolean,mantaPending:Boolean):MonitorPrimaryModel {
        return buildCellItem(cell,slot,context,compareTo,otherSlot,tower,mantaCollecting,manta,mantaPending)
    }

    /**
     * Puts together the full card model. It builds the header texts first, then both item columns,
     * then the manta flags, which decide whether the location text is built at all.
     */
    fun buildCellItem(cell: LiveCell,slot:Int,context: Context,compareTo: LiveCell?,otherSlot:LiveCell?,tower: String?,mantaCollecting: Boolean,manta: Boolean,mantaPending:Boolean): MonitorPrimaryModel {
        val technologies = mutableListOf<Int>()
        // The sibling flags are checked in a fixed order, 2G, 3G, 4G then 5G, so the joined text
        // always lists them in that order no matter which are present.
        if (cell.siblings.has2g) {
            technologies.add(R.string.technology_2g)
        }
        if (cell.siblings.has3g) {
            technologies.add(R.string.technology_3g)
        }
        if (cell.siblings.has4g) {
            technologies.add(R.string.technology_4g)
        }
        if (cell.siblings.has5g) {
            technologies.add(R.string.technology_5g)
        }
        // The labels are joined with a normal space followed by a thin space. With 2G and 4G
        // present the text reads like "2G  4G", and with no siblings it is an empty string.
        val technologyText = technologies.joinToString(" \u2009") { getText(context, it) }
        val primaryText = CellTextFormatter.formatTitle(cell, context)
        val secondaryText = CellTextFormatter.formatSubtitle(cell, context)
        val otherSim = CellTextFormatter.formatOtherSim(cell,context,otherSlot)
        // The identity column becomes startColumn, and the measurement column, compared against
        // compareTo, becomes endColumn.
        val primaryItems = buildPrimaryItems(cell,context)
        val signalItems = buildSignalItems(cell,compareTo,context)
        // True only for an LTE or NR cell that reports a timing advance. This is a precondition
        // for showing the collecting text.
        val hasSignal = cell.source.run { signal.timingAdvance != null && (technology == cz.lorrolin.netmonster.model.Technology.LTE || technology == cz.lorrolin.netmonster.model.Technology.NR) }
        // The manta offer needs all of these: LTE with a timing advance, neither manta nor
        // mantaPending set, a PLMN whose MCC is in StatsModelFactory.supportedMccs, and a
        // locationId that is null or empty. A null PLMN fails the MCC check, because null is
        // compared against each supported MCC.
        val mantaQuality = cell.source.technology == cz.lorrolin.netmonster.model.Technology.LTE &&  cell.source.signal.timingAdvance != null && !mantaPending && !manta &&   StatsModelFactory.supportedMccs.any { cell.source.plmn?.mcc  == it } && cell.locationId().let {it == null || it.isEmpty() }
        // The collecting text is shown only while collecting, for a cell that has hasSignal, and
        // when manta or mantaPending is set. Because mantaQuality needs both of those to be false,
        // the offer and the collecting text cannot both be active.
        val collectingText = if (mantaCollecting && hasSignal && (manta || mantaPending)) context.getString(R.string.manta_collecting) else null
        // When the offer is available, the location text is skipped and comes out as null.
        // Otherwise formatConstellation gets the collecting text, which may be null.
        val constellationText = if (!mantaQuality) CellTextFormatter.formatConstellation(cell, context, constellationText = collectingText) else null
        // unique id built from slot, subscription and technology
        val identifier = 10000000000000L + (slot * 100000000000L) + (cell.source.technology.code() * 10000000000L) + (cell.source.subscriptionId * 1000000000000L)
        // Worked identifier: slot 1, technology code 3 and subscription 2 give 10000000000000 +
        // 100000000000 + 30000000000 + 2000000000000 = 12130000000000. Each term adds at a
        // different power of ten, so the parts stay apart only while the slot and technology code
        // are below 10.
        return MonitorPrimaryModel(
            identityCode = identifier,
            otherTechnologies = technologyText,
            operatorName = primaryText,
            currentTechnology = secondaryText,
            secondaryTechnology = otherSim,
            startColumn = primaryItems,
            endColumn = signalItems,
            location = constellationText,
            cell = cell,
            roaming = tower,
            mantaOfferAvailable = mantaQuality
        )
    }
}
