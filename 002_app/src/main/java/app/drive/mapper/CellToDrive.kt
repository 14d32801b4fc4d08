/*
 * Turns one LiveCell into a CellState.Cell row for the drive view, with a header line, identity
 * items, signal items and a footer. The map entry point forwards to createRow, which builds the
 * header text and then calls identityItems and signalItems. Both of those choose their fields by
 * the cell's technology and append formatted entries through helpers inherited from MapperHelper.
 * The object holds no state of its own, and every call builds new lists from the Context and the
 * cell passed in.
 */
package app.drive.mapper

import android.content.Context
import app.model.baseName
import app.ui.settings.AppPreferences
import app.geo.distanceBetween
import app.model2.IdentifiedBandwidth
import app.monitor2.MapperHelper
import app.monitor2.arfcn
import app.monitor2.arfcnBlacklist
import app.monitor2.areaCodeBlacklist
import app.monitor2.gnbIdLength
import app.monitor2.physicalIdBlacklist
import app.monitor2.rnc
import app.monitor2.rncBlacklist
import cell.LiveCell
import cell3.getShortNetworkName
import cell3.scannerBarLevel
import cell3.parenthesizeLastDigit
import cell4.CellState
import cell4.MonitorDriveItem
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.model.Technology
import cz.lorrolin.netmonster.model.technologyLabelRes
import geo.GeoPoint
import monitor.model.MonitorMainItem

/**
 * A stateless singleton, so one instance serves every caller. Its add* list helpers and blacklist
 * lookups come from MapperHelper.
 */
object CellToDrive : MapperHelper() {

    /**
     * Returns signal metrics for a cell, dispatching by technology.
     */
    fun signalItems(cell: LiveCell, context: Context, neighbour: LiveCell?, userLocation: GeoPoint?): List<MonitorMainItem> {
        // Entries appear in the order of the steps below, and a null metric is skipped, not shown
        // as blank.
        val result = ArrayList<MonitorMainItem>()

        // A technology outside the listed branches gets an empty list.
        when (cell.source.technology) {
            Technology.GSM -> {
                cell.source.signal.rssi?.let {
                    val rssi = it.toInt()
                    result.addFormattedInt(context, R.string.cell_RXL, rssi, R.string.cell_DBM)
                }
                cell.source.signal.timingAdvance?.let {
                    val ta = it.toInt()
                    // Each GSM timing advance step is about 554 m
                    val taD = ta * 554
                    val p: String
                    // When both the user location and the cell site are known, only the raw step
                    // count is shown, because createRow adds a separate distance row in that case.
                    // For example, ta 3 gives 1662 m, which is more than 1000, so the km text
                    // shows 1.662; ta 1 gives 554 m, shown in metres.
                    if (userLocation != null && cell.cellSite != null) {
                        p = ta.toString()
                    } else {
                        p = if (taD > 1000) {
                            context.getString(R.string.monitor_ta_km, ta, taD / 1000f)
                        } else {
                            context.getString(R.string.monitor_ta_m, ta, taD)
                        }
                    }
                    result.addText(context, R.string.cell_TA, p)
                } ?: return result
            }
            Technology.UMTS -> {
                cell.source.signal.rssi?.let {
                    val rssi = it.toInt()
                    result.addFormattedInt(context, R.string.cell_RSSI, rssi, R.string.cell_DBM)
                }
                cell.source.signal.rscp?.let {
                    val rscp = it.toInt()
                    result.addFormattedInt(context, R.string.cell_RSCP, rscp, R.string.cell_DBM)
                }
                cell.source.signal.ecno?.let {
                    val ecno = it.toInt()
                    result.addFormattedInt(context, R.string.cell_ecno, ecno, R.string.cell_DB)
                } ?: return result
            }
            Technology.LTE -> {
                cell.source.signal.rssi?.let {
                    val rssi = it.toInt()
                    result.addFormattedInt(context, R.string.cell_RSSI, rssi, R.string.cell_DBM)
                }
                cell.source.signal.rsrp?.let {
                    val rsrp = it.toDouble()
                    result.addDecimal(context, R.string.cell_RSRP, rsrp, R.string.cell_DBM)
                }
                cell.source.signal.rsrq?.let {
                    val rsrq = it.toDouble()
                    result.addDecimal(context, R.string.cell_RSRQ, rsrq, R.string.cell_DB)
                }
                cell.source.signal.snr?.let {
                    val snr = it.toDouble()
                    result.addDecimal(context, R.string.cell_SNR, snr, R.string.cell_DB)
                }
                cell.source.signal.cqi?.let {
                    val cqi = it.toInt()
                    result.addInteger(context, R.string.cell_CQI, cqi)
                }
                cell.source.signal.timingAdvance?.let {
                    val ta = it.toInt()
                    // The metres per step come from a user preference, not a constant. For
                    // example, a preference of 78 with ta 20 gives 1560, which is shown in km as
                    // 1.56, while ta 10 gives 780, shown in metres.
                    val taD = AppPreferences.getTaLte() * ta
                    val p: String
                    // This branch uses the same rule as the GSM branch: when the site and the user
                    // are both known, the distance row built in createRow replaces this estimate.
                    if (userLocation != null && cell.cellSite != null) {
                        p = ta.toString()
                    } else {
                        p = if (taD > 1000) {
                            context.getString(R.string.monitor_ta_km, ta, taD / 1000f)
                        } else {
                            context.getString(R.string.monitor_ta_m, ta, taD)
                        }
                    }
                    result.addText(context, R.string.cell_TA, p)
                }
                // These SS values are read from the neighbour argument, not from the cell itself.
                // Each line is added only when a neighbour is given and it reports that value.
                neighbour?.source?.signal?.ssRsrp?.let {
                    val ssRsrp = it.toInt()
                    result.addFormattedInt(context, R.string.cell_SS_RSRP, ssRsrp, R.string.cell_DBM)
                }
                neighbour?.source?.signal?.ssRsrq?.let {
                    val ssRsrq = it.toInt()
                    result.addFormattedInt(context, R.string.cell_SS_RSRQ, ssRsrq, R.string.cell_DB)
                }
                neighbour?.source?.signal?.ssSnr?.let {
                    val ssSinr = it.toInt()
                    result.addFormattedInt(context, R.string.cell_SS_SNR, ssSinr, R.string.cell_DB)
                } ?: return result
            }
            Technology.NR -> {
                cell.source.signal.csiRsrp?.let {
                    val csiRsrp = it.toInt()
                    result.addFormattedInt(context, R.string.cell_CSI_RSRP, csiRsrp, R.string.cell_DBM)
                }
                cell.source.signal.csiRsrq?.let {
                    val csiRsrq = it.toInt()
                    result.addFormattedInt(context, R.string.cell_CSI_RSRQ, csiRsrq, R.string.cell_DB)
                }
                cell.source.signal.csiSnr?.let {
                    val csiSnr = it.toInt()
                    result.addFormattedInt(context, R.string.cell_CSI_SNR, csiSnr, R.string.cell_DB)
                }
                cell.source.signal.ssRsrp?.let {
                    val ssRsrp = it.toInt()
                    result.addFormattedInt(context, R.string.cell_SS_RSRP, ssRsrp, R.string.cell_DBM)
                }
                cell.source.signal.ssRsrq?.let {
                    val ssRsrq = it.toInt()
                    result.addFormattedInt(context, R.string.cell_SS_RSRQ, ssRsrq, R.string.cell_DB)
                }
                cell.source.signal.ssSnr?.let {
                    val ssSinr = it.toInt()
                    result.addFormattedInt(context, R.string.cell_SS_SNR, ssSinr, R.string.cell_DB)
                }
                cell.source.signal.timingAdvance?.let {
                    val ta = it.toInt()
                    // The distance per timing advance step depends on the band's subcarrier spacing
                    val nrTas = if (cell.source.band is IdentifiedBandwidth) (cell.source.band as IdentifiedBandwidth).resolution.let {
                        2343.75 / it * ta
                    } else null
                    val p: String
                    // If no distance can be worked out (nrTas is null), or if the distance row
                    // will come from createRow, only the step count is shown.
                    if (userLocation != null && cell.cellSite != null || nrTas == null) {
                        p = ta.toString()
                    } else {
                        // The cutoff is above 1000, so exactly 1000 m is still shown in metres.
                        p = if (nrTas > 1000) {
                            context.getString(R.string.monitor_ta_km, ta, nrTas / 1000f)
                        } else {
                            context.getString(R.string.monitor_ta_m, ta, nrTas)
                        }
                    }
                    result.addText(context, R.string.cell_TA, p)
                } ?: return result
            }
            Technology.CDMA -> {
                cell.source.signal.rssi?.let {
                    val rssi = it.toInt()
                    result.addFormattedInt(context, R.string.cell_RSSI, rssi, R.string.cell_DBM)
                }
                cell.source.signal.cdmaEcio?.let {
                    val ecio = it.toDouble()
                    result.addDecimal(context, R.string.cell_ecio, ecio, R.string.cell_DB)
                }
                cell.source.signal.evdoDbm?.let {
                    val evdoDbm = it.toInt()
                    result.addFormattedInt(context, R.string.cell_evdo_dbm, evdoDbm, R.string.cell_DBM)
                }
                cell.source.signal.evdoEcio?.let {
                    val evdoEcio = it.toDouble()
                    result.addDecimal(context, R.string.cell_evdo_ecio, evdoEcio, R.string.cell_DB)
                } ?: return result
            }
            Technology.TDSCDMA -> {
                cell.source.signal.rssi?.let {
                    val rssi = it.toInt()
                    result.addFormattedInt(context, R.string.cell_RSSI, rssi, R.string.cell_DBM)
                }
                cell.source.signal.rscp?.let {
                    val rscp = it.toInt()
                    result.addFormattedInt(context, R.string.cell_RSCP, rscp, R.string.cell_DBM)
                } ?: return result
            }
            else -> return result
        }

        // The list may be empty if the cell reported none of the metrics for its technology.
        return result
    }

    /**
     * Returns identity fields for a cell, dispatching by technology.
     */
    fun identityItems(cell: LiveCell, context: Context): List<MonitorMainItem> {
        // The entries follow the order of the checks in each branch. Every field is optional, and
        // a null field is left out.
        val result = ArrayList<MonitorMainItem>()

        when (cell.source.technology) {
            Technology.GSM -> {
                // For GSM, LTE and CDMA the cell identity text comes from formatCell with a null
                // length. NR passes gnbIdLength instead.
                cell.formatCell(null, false)?.let {
                    result.addText(context, R.string.cell_CID, it)
                }
                cell.area?.let {
                    val lac = it.toInt()
                    // The last argument comes from the matching blacklist helper of MapperHelper,
                    // and addInteger decides how it affects the entry. Each identity field pairs
                    // with its own lookup: area codes, physical ids, ARFCN and RNC.
                    result.addInteger(context, R.string.cell_LAC, lac, cell.areaCodeBlacklist())
                }
                cell.code?.let {
                    val bsic = it.toInt()
                    result.addInteger(context, R.string.cell_BSIC, bsic, cell.physicalIdBlacklist())
                }
                cell.arfcn()?.let {
                    val arfcn = it.toLong()
                    result.addLong(context, R.string.cell_ARFCN, arfcn, cell.arfcnBlacklist())
                }
            }
            Technology.UMTS -> {
                cell.cid?.let {
                    val cid = it.toLong()
                    // The UMTS CID is shown as text through parenthesizeLastDigit rather than as a
                    // plain number.
                    result.addText(context, R.string.cell_CID, cid.toString().parenthesizeLastDigit())
                }
                cell.rnc?.let {
                    val rnc = it.toLong()
                    result.addLong(context, R.string.cell_RNC, rnc, cell.rncBlacklist())
                }
                cell.area?.let {
                    val lac = it.toInt()
                    result.addInteger(context, R.string.cell_LAC, lac, cell.areaCodeBlacklist())
                }
                cell.code?.let {
                    val psc = it.toInt()
                    result.addInteger(context, R.string.cell_PSC, psc, cell.physicalIdBlacklist())
                } ?: return result
            }
            Technology.LTE -> {
                cell.formatCell(null, false)?.let {
                    result.addText(context, R.string.cell_ENB_CI, it)
                }
                cell.area?.let {
                    val tac = it.toInt()
                    result.addInteger(context, R.string.cell_TAC, tac, cell.areaCodeBlacklist())
                }
                cell.code?.let {
                    val pci = it.toInt()
                    result.addInteger(context, R.string.cell_PCI, pci, cell.physicalIdBlacklist())
                } ?: return result
            }
            Technology.NR -> {
                // The NR identity is formatted with the gNB id length from gnbIdLength, so the
                // split of the identity text depends on that value.
                cell.formatCell(cell.gnbIdLength(), false)?.let {
                    result.addText(context, R.string.cell_CID, it)
                }
                cell.area?.let {
                    val tac = it.toInt()
                    result.addInteger(context, R.string.cell_TAC, tac, cell.areaCodeBlacklist())
                }
                cell.code?.let {
                    val pci = it.toInt()
                    result.addInteger(context, R.string.cell_PCI, pci, cell.physicalIdBlacklist())
                } ?: return result
            }
            Technology.CDMA -> {
                cell.formatCell(null, false)?.let {
                    result.addText(context, R.string.cell_BID, it)
                }
                cell.area?.let {
                    val nid = it.toInt()
                    // For CDMA the area value fills the NID entry without a blacklist argument,
                    // and the code value fills the SID entry with the physical id blacklist.
                    result.addInteger(context, R.string.cell_NID, nid)
                }
                cell.code?.let {
                    val sid = it.toInt()
                    result.addInteger(context, R.string.cell_SID, sid, cell.physicalIdBlacklist())
                } ?: return result
            }
            Technology.TDSCDMA -> {
                cell.cid?.let {
                    val ci = it.toLong()
                    // The TD-SCDMA CI is added as a long with no blacklist argument.
                    result.addLong(context, R.string.cell_CI, ci)
                }
                cell.area?.let {
                    val lac = it.toInt()
                    result.addInteger(context, R.string.cell_LAC, lac, cell.areaCodeBlacklist())
                }
                cell.code?.let {
                    val cpid = it.toInt()
                    result.addInteger(context, R.string.cell_CPID, cpid, cell.physicalIdBlacklist())
                } ?: return result
            }
            else -> return result
        }

        return result
    }

    /** Builds a full CellState.Cell row from a LiveCell. */
    fun createRow(cell: LiveCell, context: Context, neighbour: LiveCell?, userLocation: GeoPoint?): CellState.Cell {
        // The header joins up to three parts with single spaces: the base name from the cell
        // position, then the short network name or the technology label, then the band name.
        val sb = StringBuilder()
        cell.cellPosition?.let { op ->
            val baseName = op.baseName()
            if (baseName != null) sb.append(baseName)
        }
        // A space is added only when a base name was written, so a header without one does not
        // start with a space.
        if (sb.isNotEmpty()) sb.append(' ')
        // When the network has no short name or is null, the localized label for the technology is
        // used instead, so this part is always present.
        val networkName = cell.source.network?.let { it.getShortNetworkName() }
        sb.append(networkName ?: context.getString(cell.source.technology.technologyLabelRes))
        // The band name is added last and only when it exists.
        cell.source.band?.name?.let {
            if (sb.isNotEmpty()) sb.append(' ')
            sb.append(it)
        }
        val firstRowSignal = sb.toString()
        // Identity items for the cell's technology, followed by the distance to the user
        val contentItems = identityItems(cell, context).toMutableList()
        val cLoc = cell.cellSite
        // The distance row is added only when both points are known. The signal TA entries depend
        // on this same condition.
        if (userLocation != null && cLoc != null) {
            val distance = userLocation distanceBetween cLoc
            // At 1000 or more the km text is given distance / 1000, so 1500 shows as 1.5. Below
            // that the distance is cut to whole metres, so 999.7 shows as 999.
            val distText = if (distance >= 1000) context.getString(R.string.map_bts_km, distance / 1000)
                          else context.getString(R.string.map_bts_m, distance.toInt())
            contentItems.addText(context, R.string.map_bts, distText)
        }
        // The neighbour and the user location are passed through, so the TA format and the SS
        // values in the signal list match the row built here.
        val signalItemsResult = signalItems(cell, context, neighbour, userLocation)
        // A cell without a location name shows "-", so the footer always has text.
        return CellState.Cell(cell.id, cell.source.signal.scannerBarLevel(cell.source.technology), MonitorDriveItem(firstRowSignal, R.color.primary_text), contentItems, signalItemsResult, MonitorDriveItem(cell.description ?: "-", R.color.ntm_green))
    }

    /**
     * Forwards to createRow with the same values in a different argument order, so callers can
     * pass the Context last.
     */
    fun map(cell: LiveCell, neighbour: LiveCell?, userLocation: GeoPoint?, context: Context): CellState.Cell = createRow(cell, context, neighbour, userLocation)
}
