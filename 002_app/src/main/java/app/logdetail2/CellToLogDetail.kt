/*
 * Turns one cell into the ordered rows of its log detail screen. The order is the header, an
 * identity section, band, any NSA 5G cells, carrier, and location. The fields and labels in the
 * identity section depend on the technology. Null values produce no row at all, and a section
 * title is only added alongside the data it introduces. Area, code and channel rows go through
 * helpers that add a struck-through previous value for updated saved cells when conflict
 * highlighting is enabled.
 */
package app.logdetail2

import android.content.Context
import android.text.SpannedString
import android.text.style.StrikethroughSpan
import androidx.core.text.buildSpannedString
import app.cursor.appendStyled
import app.cursor.formatDateTime
import app.cursor.relativeSize
import app.log.LogListItem
import app.model.formattedName
import app.ui.settings.AppPreferences
import cell.CellInfoBase
import cell.CellStatus
import cell.SavedCell
import cell.areaStatus
import cell.cellLabel
import cell.cellStatus
import cell.channelStatus
import cell.codeStatus
import cell.previousArea
import cell.previousChannel
import cell.previousCode
import cell.lookup.NsaNrCell
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.model.Technology
import log.holder.LogPropertySingleHolder.Model as LogPropertySingleModel
import log.holder.LogPropertyTextHolder.Model as LogPropertyTextModel
import java.util.Date

object CellToLogDetail {

    /**
     * Rows are appended in display order. The returned list is always non-empty because the header
     * row is added unconditionally.
     */
    fun toLogDetails(
        cell: CellInfoBase,
        nsaNrCells: List<NsaNrCell>,
        context: Context,
        showProgress: Boolean
    ): List<LogListItem> {
        val items = ArrayList<LogListItem>()
        // The header row always comes first, ahead of every property row.
        items.add(cell.createHeaderEntry(context, showProgress))

        items.add(LogPropertyTextModel(R.string.cell_identity))
        when (cell.technology) {
            Technology.GSM -> {
                cell.cid?.let { cid -> items.add(LogPropertySingleModel(R.string.cell_CID, cid)) }
                areaProperty(cell, R.string.cell_LAC)?.let { items.add(it) }
                codeProperty(cell, R.string.cell_BSIC)?.let { items.add(it) }
                // The channel title is added only when a channel value exists, so the list never
                // shows an empty channel section.
                channelProperty(cell, R.string.cell_ARFCN)?.let { arfcn ->
                    items.add(LogPropertyTextModel(R.string.cell_channel))
                    items.add(arfcn)
                }
            }
            Technology.UMTS -> {
                cell.cid?.let { cid ->
                    val cidDescription = cell.formatWithBrackets(null)!!.let {
                        if (cell.cellStatus == CellStatus.UPDATED && AppPreferences.isHighlightConflicts()) {
                            buildStruckValue(it, cell.cellLabel!!)
                        } else {
                            it
                        }
                    }
                    // UMTS shows both the raw CI and the bracketed RNC/CID form built above.
                    items.add(LogPropertySingleModel(R.string.cell_CI, cid))
                    items.add(LogPropertySingleModel(R.string.cell_RNC_CID, cidDescription))
                }
                areaProperty(cell, R.string.cell_LAC)?.let { items.add(it) }
                codeProperty(cell, R.string.cell_PSC)?.let { items.add(it) }
                channelProperty(cell, R.string.cell_UARFCN)?.let { arfcn ->
                    items.add(LogPropertyTextModel(R.string.cell_channel))
                    items.add(arfcn)
                }
            }
            Technology.CDMA -> {
                // CDMA reuses the generic fields: area is shown as NID, cid as BID, and code as
                // SID. This branch adds no channel row.
                cell.area?.let { nid -> items.add(LogPropertySingleModel(R.string.cell_NID, nid)) }
                cell.cid?.let { bid -> items.add(LogPropertySingleModel(R.string.cell_BID, bid)) }
                codeProperty(cell, R.string.cell_SID)?.let { items.add(it) }
            }
            Technology.LTE -> {
                cell.cid?.let { cid ->
                    items.add(LogPropertySingleModel(R.string.cell_CI, cid))
                    items.add(LogPropertySingleModel(R.string.cell_ENB_CI, cell.formatWithBrackets(null)!!))
                }
                areaProperty(cell, R.string.cell_TAC)?.let { items.add(it) }
                codeProperty(cell, R.string.cell_PCI)?.let { items.add(it) }
                channelProperty(cell, R.string.cell_EARFCN)?.let { channel ->
                    items.add(LogPropertyTextModel(R.string.cell_channel))
                    items.add(channel)
                }
            }
            Technology.NR -> {
                cell.cid?.let { cid ->
                    items.add(LogPropertySingleModel(R.string.cell_CID, cid))
                    // The gNB length comes from the operator and is null when the operator is
                    // unknown.
                    items.add(LogPropertySingleModel(R.string.cell_GNB_CID, cell.formatWithBrackets(cell.operator?.nrGnbLength)!!))
                }
                areaProperty(cell, R.string.cell_TAC)?.let { items.add(it) }
                codeProperty(cell, R.string.cell_PCI)?.let { items.add(it) }
                channelProperty(cell, R.string.cell_ARFCN)?.let { channel ->
                    items.add(LogPropertyTextModel(R.string.cell_channel))
                    items.add(channel)
                }
            }
            Technology.TDSCDMA -> {
                cell.cid?.let { cid -> items.add(LogPropertySingleModel(R.string.cell_CI, cid)) }
                areaProperty(cell, R.string.cell_LAC)?.let { items.add(it) }
                codeProperty(cell, R.string.cell_CPID)?.let { items.add(it) }
                channelProperty(cell, R.string.cell_UARFCN)?.let { channel ->
                    items.add(LogPropertyTextModel(R.string.cell_channel))
                    items.add(channel)
                }
            }
            // An unknown technology keeps only the identity title, with no properties under it.
            Technology.UNKNOWN -> {
                // Do nothing
            }
        }

        val bandObj = cell.band
        if (bandObj != null) {
            // The band number is skipped for GSM, but the band name is still shown when present.
            if (cell.technology != Technology.GSM) {
                bandObj.code?.let { code -> items.add(LogPropertySingleModel(R.string.cell_band_number, code)) }
            }
            bandObj.name?.let { name -> items.add(LogPropertySingleModel(R.string.cell_band_name, name)) }
        }

        // NSA 5G
        if (nsaNrCells.isNotEmpty()) {
            // Each NSA cell gets its own 5G NSA title. Its last-seen row is always added because
            // lastCaught is not nullable.
            nsaNrCells.forEach { nsa ->
                items.add(LogPropertyTextModel(R.string.technology_5g_nsa))
                nsa.pci?.let { pci -> items.add(LogPropertySingleModel(R.string.cell_PCI, pci)) }
                nsa.arfcn?.let { arfcn -> items.add(LogPropertySingleModel(R.string.cell_ARFCN, arfcn)) }
                nsa.band?.let { band -> items.add(LogPropertySingleModel(R.string.cell_band_number, band)) }
                nsa.lastCaught.let { time ->
                    items.add(LogPropertySingleModel(R.string.cell_last_seen, Date(time).formatDateTime()))
                }
            }
        }

        // PLMN & operator name
        val plmn = cell.plmn
        if (plmn != null) {
            items.add(LogPropertyTextModel(R.string.cell_carrier))
            // The PLMN is formatted with a space as the separator.
            items.add(LogPropertySingleModel(R.string.cell_PLMN, plmn.toPlmn(" ")))
            cell.operator?.formattedName()?.let { opName ->
                items.add(LogPropertySingleModel(R.string.cell_operator_name, opName))
            }
        }

        // Location part
        val pos = cell.positions.firstMatching { it.text != null }
        if (pos != null) {
            items.add(LogPropertyTextModel(R.string.edit_location))
            // A missing latitude or longitude is displayed as 0.0 rather than being omitted.
            items.add(LogPropertySingleModel(R.string.edit_location_lat, pos.latitude ?: 0.0))
            items.add(LogPropertySingleModel(R.string.edit_location_lon, pos.longitude ?: 0.0))
            // Accuracy is truncated to whole meters. For example, 0.7 truncates to 0 and gives no
            // row, while 12.9 is shown as 12 followed by the meter unit.
            val acc = pos.accuracy?.takeIf { it.toInt() > 0 }
            if (acc != null) {
                items.add(LogPropertySingleModel(R.string.edit_location_accuracy, "${acc.toInt()} ${context.getString(R.string.unit_meter)}"))
            }
        }
        return items
    }

    /**
     * Area code entry; an updated saved cell also shows its previous value struck through
     */
    private fun areaProperty(cell: CellInfoBase, title: Int): LogPropertySingleModel? {
        val area = cell.area ?: return null
        // All three conditions must hold: the cell is a SavedCell, its area status is UPDATED, and
        // the preference is on. Otherwise only the plain current value is shown.
        val value: CharSequence = if (cell is SavedCell && cell.areaStatus == CellStatus.UPDATED && AppPreferences.isHighlightConflicts()) {
            buildStruckValue(area, cell.previousArea)
        } else {
            area.toString()
        }
        return LogPropertySingleModel(title, value)
    }

    /**
     * Channel entry; an updated saved cell also shows its previous value struck through
     */
    private fun channelProperty(cell: CellInfoBase, title: Int): LogPropertySingleModel? {
        val channel = cell.frequency ?: return null
        // Same rule as areaProperty, but applied to the frequency and its channel status and
        // previous channel.
        val value: CharSequence = if (cell is SavedCell && cell.channelStatus == CellStatus.UPDATED && AppPreferences.isHighlightConflicts()) {
            buildStruckValue(channel, cell.previousChannel)
        } else {
            channel.toString()
        }
        return LogPropertySingleModel(title, value)
    }

    /**
     * Code entry (BSIC, PSC, PCI, ...); an updated saved cell also shows its previous value struck through
     */
    private fun codeProperty(cell: CellInfoBase, title: Int): LogPropertySingleModel? {
        val code = cell.code ?: return null
        // Same rule as areaProperty, but applied to the code and its code status and previous
        // code.
        val value: CharSequence = if (cell is SavedCell && cell.codeStatus == CellStatus.UPDATED && AppPreferences.isHighlightConflicts()) {
            buildStruckValue(code, cell.previousCode)
        } else {
            code.toString()
        }
        return LogPropertySingleModel(title, value)
    }

    /**
     * For example, a new value 1234 and an old value 1200 give "1234 1200", with 1200 struck
     * through and styled by relativeSize(12). A null old value leaves only the new value.
     */
    private fun buildStruckValue(newValue: Any?, oldValue: Any?): SpannedString {
        return buildSpannedString {
            append(newValue.toString())
            if (oldValue != null) {
                append(' ')
                appendStyled(oldValue, StrikethroughSpan(), relativeSize(12))
            }
        }
    }
}
