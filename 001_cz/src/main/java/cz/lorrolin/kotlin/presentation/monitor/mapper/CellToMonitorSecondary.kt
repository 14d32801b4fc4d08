/*
 * Turns one Cell into a MonitorSecondaryModel holding a title, two lists of MonitorMainItem and a
 * numeric id. map hands off to buildCellMonitorRow. That method fills one list with identifier and
 * channel items and the other with CID and signal-reading rows, each through a switch on network
 * type; a type with no branch gives an empty list. Item construction and bandwidth formatting come
 * from the inherited MapperHelper. A nullable field read inside a let is skipped when null rather
 * than added as an empty item.
 */
package cz.lorrolin.kotlin.presentation.monitor.mapper

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import cz.lorrolin.kotlin.model.cell.Cell
import cz.lorrolin.kotlin.util.relativeSize
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.model.NetworkType
import app.monitor.model.MonitorMainItem
import app.monitor.model.MonitorSecondaryModel
import notification.describeCell
import app.util.primitives.CellIdFormat
import java.util.Objects
import kotlin.math.abs

object CellToMonitorSecondary : MapperHelper() {

    /**
     * Converts [Cell] to [MonitorSecondaryModel] that can be easily displayed in UI
     */
    fun map(cell: Cell, context: Context): MonitorSecondaryModel {
        return buildCellMonitorRow(cell, context)
    }

    private fun buildCellMonitorRow(cell: Cell, context: Context): MonitorSecondaryModel {
        val title = cell.describeCell(context)

        // The secondary items become the model's third argument and the primary items its fourth,
        // so this order follows the constructor rather than the function names.
        val items = createSecondaryItems(cell, context)
        val items2 = createPrimaryItems(cell, context)

        // Stable id: hash of identifying values offset by network type and category
        val id = abs(
            Objects.hash(
                cell.identityCode,
                cell.pci,
                cell.channel,
                cell.cid,
                cell.plmn
            ).toLong()
        ) + cell.networkType.rank * 10000000000L + cell.category * 1_000_000_000_000L + 20_000_000_000_000
        // The id uses the same formula as CellToMonitorNeighbouring, so a given cell gets the same
        // id in either model. Widening to Long before abs keeps Int.MIN_VALUE from overflowing.
        return MonitorSecondaryModel(id, title, items, items2, cell)
    }

    private fun createSecondaryItems(cell: Cell, context: Context) =
        mutableListOf<MonitorMainItem>().apply {
            when (cell.networkType) {
                // UMTS and TDSCDMA both list the long CID, with CellIdFormat.formatSuffix applied
                // to its decimal string, then LAC and channel. Only UMTS passes the LAC highlight
                // flag.
                NetworkType.UMTS -> {
                    // Full CID
                    cell.longCid?.let { addTextValue(context, R.string.cid, CellIdFormat.formatSuffix(
                        it.toString()
                    )) }

                    // LAC
                    cell.lac?.let { addLongValue(context, R.string.label_lac, it, cell.highlightLac) }

                    // UARFCN
                    cell.channel?.let { addIntValue(context, R.string.uarnf, it, cell.highlightChannel) }
                }
                // LTE lists the RNC, widened to Long for addLongValue, then the full CID and the
                // channel.
                NetworkType.LTE -> {
                    // RNC
                    cell.rnc?.let { addLongValue(context, R.string.label_rnc, it.toLong()) }

                    // Full CID
                    cell.fullCid?.let { addTextValue(context, R.string.cid, CellIdFormat.formatSuffix(
                        it.toString()
                    )) }

                    // ARFCN
                    cell.channel?.let { addIntValue(context, R.string.arfcn, it, cell.highlightChannel) }

                    cell.bandwidth?.let {
                        // The bandwidth text is followed by a thin space and the MHz label at
                        // relative size 12. It is then frozen into an immutable SpannedString
                        // before being handed over.
                        val bandwidth = SpannableStringBuilder(getFormattedBandwidth(cell, it))
                        bandwidth.append("\u2009")
                        bandwidth.append(
                            context.getString(R.string.mhz),
                            relativeSize(12),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        addTextValue(context, R.string.bandwidth, SpannedString(bandwidth))
                    }
                }
                NetworkType.NR -> {
                    addTextValue(context, R.string.label_band, "")

                    // PCI
                    cell.pci?.let { addIntValue(context, R.string.bsic, it, cell.highlightPci) }

                    // ARFCN
                    cell.channel?.let { addIntValue(context, R.string.arfcn, it, cell.highlightChannel) }

                    // The SIM item shows the carrier info's index and is omitted when carrierInfo
                    // is null.
                    cell.carrierInfo?.let { addIntValue(context, R.string.sim, it.index) }
                }
                NetworkType.TDSCDMA -> {
                    // Full CID
                    cell.longCid?.let { addTextValue(context, R.string.cid, CellIdFormat.formatSuffix(
                        it.toString()
                    )) }

                    // LAC
                    cell.lac?.let { addLongValue(context, R.string.label_lac, it) }

                    // UARFCN
                    cell.channel?.let { addIntValue(context, R.string.tdscdma_uarfcn, it, cell.highlightChannel) }
                }
                else -> { /* NOP */ }
            }
        }


    /**
     * These rows take an extra string resource as a description, unlike the value items above.
     * UMTS and TDSCDMA share one branch here.
     */
    private fun createPrimaryItems(cell: Cell, context: Context) = mutableListOf<MonitorMainItem>().apply {
        when (cell.networkType) {
            NetworkType.UMTS, NetworkType.TDSCDMA -> {
                // CID
                cell.cid?.let { addLongValue(context, R.string.umts_cid, it.toLong(), cell.highlightCid) }

                // RSCP
                cell.details.safeName?.let { addIntRow(context, R.string.rsrp, it,
                    R.string.signal_strength_monitor_description) }
            }
            NetworkType.LTE -> {
                // CID
                cell.cid?.let { addLongValue(context, R.string.lte_cid, it.toLong(), cell.highlightCid) }

                // RSRP
                cell.details.safeName?.let { addIntRow(context, R.string.rsrp, it,
                    R.string.signal_strength_monitor_description) }

                // RSRQ
                cell.details.rsrq?.let { addDecimalRow(context, R.string.rsrq, it,
                    R.string.signal_strength_monitor_description) }

                // SNR uses the quality description, while RSRP and RSRQ above use the strength
                // one.
                cell.details.snr?.let { addDecimalRow(context, R.string.sinr, it,
                    R.string.signal_quality_monitor_description) }
            }
            // NR lists the CSI readings before the SS readings, each as an integer row and each
            // skipped when null.
            NetworkType.NR -> {
                // CSI-RSRP
                cell.details.csiRsrp?.let { addIntRow(context, R.string.csi_rsrp, it,
                    R.string.signal_strength_monitor_description) }

                // CSI-RSRQ
                cell.details.csiRsrq?.let { addIntRow(context, R.string.csi_rsrq, it,
                    R.string.signal_quality_monitor_description) }

                // CSI-SINR
                cell.details.csiSinr?.let { addIntRow(context, R.string.csi_sinr, it,
                    R.string.signal_quality_monitor_description) }

                // SS-RSRP
                cell.details.ssRsrp?.let { addIntRow(context, R.string.ss_rsrp, it,
                    R.string.signal_strength_monitor_description) }

                // SS-RSRQ
                cell.details.ssRsrq?.let { addIntRow(context, R.string.ss_rsrq, it,
                    R.string.signal_quality_monitor_description) }

                // SS-SINR
                cell.details.ssSinr?.let { addIntRow(context, R.string.ss_sinr, it,
                    R.string.signal_quality_monitor_description) }
            }
            else -> { /* NOP */ }
        }
    }

}
