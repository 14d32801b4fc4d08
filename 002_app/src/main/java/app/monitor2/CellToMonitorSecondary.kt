/*
 * Turns one Cell into the expanded monitor row: a title from cell.format, a start column of
 * identity rows and an end column of signal rows, both chosen by cell.technology, plus a numeric
 * row id. Each column builder fills a fresh mutable list through the inherited add* helpers and
 * skips any field that is null. Technologies other than UMTS, TD-SCDMA, LTE and NR get two empty
 * columns. The object holds no state, so map can be called for any cell in any order.
 */
package app.monitor2

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.SpannedString
import app.cursor.relativeSize
import cell.Cell
import cell3.parenthesizeLastDigit
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.model.Technology
import formatting.format
import monitor.model.MonitorMainItem
import monitor.model.MonitorSecondaryModel
import java.util.Objects
import kotlin.math.abs

object CellToMonitorSecondary: MapperHelper() {

    fun map(cell: Cell, context: Context): MonitorSecondaryModel {
        return buildMonitorCell(cell, context)
    }

    private fun buildMonitorCell(cell: Cell, ctx: Context): MonitorSecondaryModel {
        val title = cell.format(ctx)
        val badge = buildIdentityRows(cell, ctx)
        val subtitle = buildSignalRows(cell, ctx)

        // The Int hash is widened to Long before abs, so Int.MIN_VALUE becomes 2,147,483,648
        // instead of staying negative, and the result stays below 10^10. For example, hash 123,
        // technology code 3 and simId 1 give 123 + 30,000,000,000 + 1,000,000,000,000 +
        // 20,000,000,000,000 = 21,030,000,000,123.
        val hash = abs(
            Objects.hash(
                cell.plmn,
                cell.tac,
                cell.physicalId,
                cell.earfcn,
                cell.extra
            ).toLong()
        )
        // SIM slot, technology and identity hash are packed into separate digit ranges of the row id
        val rowId = hash + cell.technology.code() * 10_000_000_000L + cell.simId * 1_000_000_000_000L + 20_000_000_000_000L

        // title is copied into an immutable SpannedString. Identity rows become startColumn and
        // signal rows become endColumn.
        return MonitorSecondaryModel(
            identityCode = rowId,
            location = SpannedString(title),
            startColumn = badge,
            endColumn = subtitle,
            cell = cell
        )
    }

    /**
     * Row order follows the branch order below. Each row appears only when its field is non-null.
     * The UMTS and TD-SCDMA branches differ only in the label of the physical id row and in the
     * RNC row, which gets a unit only for UMTS.
     */
    private fun buildIdentityRows(cell: Cell, ctx: Context): List<MonitorMainItem> = mutableListOf<MonitorMainItem>().apply {
        when (cell.technology) {
            Technology.UMTS -> {
                cell.cid?.let {
                    addText(ctx, R.string.cell_CID, it.toString().parenthesizeLastDigit())
                }

                cell.rnc?.let {
                    addLong(ctx, R.string.cell_RNC, it, cell.rncUnit)
                }

                cell.physicalId?.let {
                    addInt(ctx, R.string.cell_PSC, it, cell.pciUnit)
                }
            }
            Technology.TDSCDMA -> {
                cell.cid?.let {
                    addText(ctx, R.string.cell_CID, it.toString().parenthesizeLastDigit())
                }

                cell.rnc?.let {
                    addLong(ctx, R.string.cell_RNC, it)
                }

                cell.physicalId?.let {
                    addInt(ctx, R.string.cell_CPID, it, cell.pciUnit)
                }
            }
            Technology.LTE -> {
                cell.enb?.let {
                    addLong(ctx, R.string.cell_ENB, it)
                }

                cell.lteCid?.let {
                    addText(ctx, R.string.cell_CID, it.toString().parenthesizeLastDigit())
                }

                cell.physicalId?.let {
                    addInt(ctx, R.string.cell_PCI, it, cell.pciUnit)
                }

                // The row is gated on cell.bandwidth, but its text comes from
                // cell.getFormattedBandwidth().
                cell.bandwidth?.let {
                    addText(
                        ctx,
                        R.string.cell_Bandwidth,
                        SpannableStringBuilder().apply {
                            // The value, a thin space (U+2009) and the MHz label are built as one
                            // spanned string. relativeSize(12) is set only on the appended label,
                            // so the number keeps its normal size.
                            append(cell.getFormattedBandwidth())
                            append("\u2009")
                            append(ctx.getString(R.string.cell_MHZ), relativeSize(12), SPAN_INCLUSIVE_EXCLUSIVE)
                        }.let { SpannedString(it) }
                    )
                }
            }
            Technology.NR -> {
                // The 5G NSA label row has an empty value and is added unconditionally. An NR cell
                // therefore always shows at least one identity row, even when TAC, PCI and band
                // are all null.
                addText(ctx, R.string.technology_5g_nsa, "")

                cell.tac?.let {
                    addInt(ctx, R.string.cell_TAC, it, cell.tacUnit)
                }

                cell.physicalId?.let {
                    addInt(ctx, R.string.cell_PCI, it, cell.pciUnit)
                }

                cell.bandItem?.let {
                    addInt(ctx, R.string.cell_ARFCN, it.arfcn)
                }
            }
            else -> {}
        }
    }

    /**
     * The channel number comes first and carries cell.channelState(). LTE RSRP and RSRQ go through
     * addDecimal, while RSSI and all NR CSI and SS values go through addFormattedInt. NR lists CSI
     * metrics before SS metrics.
     */
    private fun buildSignalRows(cell: Cell, ctx: Context): List<MonitorMainItem> = mutableListOf<MonitorMainItem>().apply {
        when (cell.technology) {
            Technology.UMTS -> {
                cell.earfcn?.let {
                    addLong(ctx, R.string.cell_UARFCN, it, cell.channelState())
                }

                cell.signal.rssi?.let {
                    addFormattedInt(ctx, R.string.cell_RSSI, it, R.string.cell_DBM)
                }
            }
            Technology.TDSCDMA -> {
                cell.earfcn?.let {
                    addLong(ctx, R.string.cell_UARFCN, it, cell.channelState())
                }

                cell.signal.rssi?.let {
                    addFormattedInt(ctx, R.string.cell_RSSI, it, R.string.cell_DBM)
                }
            }
            Technology.LTE -> {
                cell.earfcn?.let {
                    addLong(ctx, R.string.cell_EARFCN, it, cell.channelState())
                }

                cell.signal.rssi?.let {
                    addFormattedInt(ctx, R.string.cell_RSSI, it, R.string.cell_DBM)
                }

                cell.signal.rsrp?.let {
                    addDecimal(ctx, R.string.cell_RSRP, it, R.string.cell_DBM)
                }

                cell.signal.rsrq?.let {
                    addDecimal(ctx, R.string.cell_RSRQ, it, R.string.cell_DB)
                }
            }
            Technology.NR -> {
                cell.signal.csiRsrp?.let {
                    addFormattedInt(ctx, R.string.cell_CSI_RSRP, it, R.string.cell_DBM)
                }

                cell.signal.csiRsrq?.let {
                    addFormattedInt(ctx, R.string.cell_CSI_RSRQ, it, R.string.cell_DB)
                }

                cell.signal.csiSnr?.let {
                    addFormattedInt(ctx, R.string.cell_CSI_SNR, it, R.string.cell_DB)
                }

                cell.signal.ssRsrp?.let {
                    addFormattedInt(ctx, R.string.cell_SS_RSRP, it, R.string.cell_DBM)
                }

                cell.signal.ssRsrq?.let {
                    addFormattedInt(ctx, R.string.cell_SS_RSRQ, it, R.string.cell_DB)
                }

                cell.signal.ssSnr?.let {
                    addFormattedInt(ctx, R.string.cell_SS_SNR, it, R.string.cell_DB)
                }
            }
            else -> {}
        }
    }
}
