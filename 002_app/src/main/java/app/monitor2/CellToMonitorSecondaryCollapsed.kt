/*
 * Builds the one-line collapsed form of a Cell: a start text of physical id plus RNC description
 * or operator, an end text of signal values joined by " / ", and a small end text of bandwidth,
 * channel and band, each chosen by technology. The private StringBuilder extensions add a
 * separator or spacer only when text already exists, so no piece ever starts with a gap. The row
 * id uses the same formula as CellToMonitorSecondary, so both mappers give one cell the same id.
 */
package app.monitor2

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import androidx.core.text.buildSpannedString
import app.cursor.relativeSize
import cell.Cell
import cell.identityName
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.model.Technology
import formatting.format
import monitor.model.MonitorSecondaryCollapsedModel
import java.util.Objects
import kotlin.math.abs

object CellToMonitorSecondaryCollapsed: MapperHelper() {
    fun map(cell: Cell, context: Context): MonitorSecondaryCollapsedModel {
        return buildCollapsedCell(cell, context)
    }

    private fun buildCollapsedCell(cell: Cell, ctx: Context): MonitorSecondaryCollapsedModel {
        val title = cell.format(ctx)

        val badge = buildSpannedString {
            when (cell.technology) {
                Technology.UMTS, Technology.TDSCDMA -> {
                    cell.physicalId?.let { append(it.toString()) }

                    // appendSpacer adds a gap only when a physical id was already written, so a
                    // cell without one starts directly with its identity name.
                    val rncDescription = cell.identityName()
                    if (rncDescription != null) {
                        appendSpacer()
                        append(rncDescription)
                    }
                }

                Technology.LTE, Technology.NR -> {
                    cell.physicalId?.let { append(it.toString()) }

                    val operator = cell.formatOperator(cell.operator?.codeNumber)
                    if (operator != null) {
                        appendSpacer()
                        append(operator)
                    }

                    // The 5G NSA label is a fallback for NR only, used when neither a physical id
                    // nor an operator was written.
                    if (this.isEmpty() && cell.technology == Technology.NR) {
                        append(ctx.getString(R.string.technology_5g_nsa))
                    }
                }

                else -> {}
            }
        }

        // The end text is a plain String. UMTS and TD-SCDMA fall back to a technology label when
        // RSSI is null. LTE RSRP and RSRQ are formatted as decimals, while NR values are appended
        // raw. For example, LTE with RSSI null and RSRP and RSRQ present yields "<RSRP> / <RSRQ>",
        // with no leading separator.
        val subtitle = buildString {
            when (cell.technology) {
                Technology.UMTS -> {
                    val rssi = cell.signal.rssi
                    if (rssi != null) {
                        append(rssi)
                    } else {
                        append(ctx.getString(R.string.cell_3G))
                    }
                }

                Technology.TDSCDMA -> {
                    val rssi = cell.signal.rssi
                    if (rssi != null) {
                        append(rssi)
                    } else {
                        append(ctx.getString(R.string.technology_tdscdma))
                    }
                }

                Technology.LTE -> {
                    cell.signal.rssi?.let { append(it) }

                    cell.signal.rsrp?.let {
                        appendSeparator(separator)
                        appendDecimal(it)
                    }

                    cell.signal.rsrq?.let {
                        appendSeparator(separator)
                        appendDecimal(it)
                    }
                }

                Technology.NR -> {
                    cell.signal.ssRsrp?.let { append(it) }

                    cell.signal.ssRsrq?.let {
                        appendSeparator(separator)
                        append(it)
                    }

                    cell.signal.ssSnr?.let {
                        appendSeparator(separator)
                        append(it)
                    }
                }

                Technology.GSM, Technology.CDMA, Technology.UNKNOWN -> {}
            }
        }

        // TD-SCDMA falls into the else branch, so its small text stays empty. For LTE and NR, the
        // bullet goes before the channel number only when bandwidth text was written first.
        val description = buildSpannedString {
            when (cell.technology) {
                Technology.UMTS -> {
                    val number = cell.earfcn
                    if (number != null) {
                        append(number.toString())
                    }
                }

                Technology.LTE, Technology.NR -> {
                    cell.bandwidth?.let {
                        append(formatter.format(it))
                        append("\u2009")
                        // The MHz label uses relativeSize(10), which is smaller than the 12 used
                        // in the expanded row.
                        append(ctx.getString(R.string.cell_MHZ), relativeSize(10), SPAN_INCLUSIVE_EXCLUSIVE)
                    }

                    cell.earfcn?.let {
                        if (isNotEmpty()) append(ctx.getString(R.string.cell_bullet))
                        append(it.toString())
                    }
                }

                Technology.GSM -> {
                    val number = cell.earfcn
                    if (number != null) {
                        append(number.toString())
                    }

                    cell.bandItem?.let { band ->
                        band.name?.let {
                            append(ctx.getString(R.string.cell_bullet))
                            append(it)
                        }
                    }
                }

                else -> {}
            }
        }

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

        return MonitorSecondaryCollapsedModel(
            identityCode = rowId,
            startText = badge,
            endText = subtitle,
            smallEndText = description,
            location = SpannedString(title),
            cell = cell
        )
    }

    private fun SpannableStringBuilder.appendValue(value: Any): SpannableStringBuilder {
        return append(value.toString())
    }

    /**
     * Formats the value with the inherited formatter, which also formats bandwidth in the small
     * text.
     */
    private fun StringBuilder.appendDecimal(value: Double) {
        append(formatter.format(value))
    }

    /**
     * Appends the separator only when the builder is non-empty, so the first value written never
     * has a leading " / ".
     */
    private fun StringBuilder.appendSeparator(separator: String) {
        if (isNotEmpty()) append(separator)
    }

    /**
     * Writes two spaces and a thin space, the same text as thinSpaceIndent, and only after
     * existing content.
     */
    private fun SpannableStringBuilder.appendSpacer() {
        if (isNotEmpty()) append("  \u2009")
    }

    const val thinSpace = "\u2009"
    const val thinSpaceIndent = "  $thinSpace"
    /**
     * The " / " separator joins the signal values in the end text.
     */
    const val separator = " / "
}
