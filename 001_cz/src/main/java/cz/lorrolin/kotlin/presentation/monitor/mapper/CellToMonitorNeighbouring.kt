/*
 * Turns one neighbouring Cell into a MonitorNeighbouringModel made of three display strings, a
 * title and a numeric id. map hands off to buildCellMonitorItem. That method switches on the
 * network type three times, building the spanned main line, the plain signal line and the spanned
 * info line; a type with no branch leaves that string empty. Identifiers flagged as conflicting
 * are coloured with the caller's highlight colour, but only while
 * AppPreferences.isHighlightConflicts is on. One DecimalFormat held by the object is reused on
 * every call.
 */
package cz.lorrolin.kotlin.presentation.monitor.mapper

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import androidx.core.text.buildSpannedString
import cz.lorrolin.kotlin.model.cell.Cell
import cz.lorrolin.kotlin.repo.OperatorsRepository
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.model.NetworkType
import cz.lorrolin.netmonster.utils.AppPreferences
import app.monitor.model.MonitorNeighbouringModel
import notification.describeCell
import java.text.DecimalFormat
import java.util.Objects
import kotlin.math.abs

object CellToMonitorNeighbouring {

    /**
     * Goes between identifiers on the main line. appendUnitSeparator adds it only after some text
     * exists, so a line never starts with it.
     */
    private const val UNIT_SEPARATOR = "  \u2009"
    /**
     * Joins signal readings. appendSeparator follows the same rule: with RSRP null and RSRQ -10.5,
     * the LTE signal reads "-10.5" rather than " / -10.5".
     */
    private const val VALUE_SEPARATOR = " / "

    /**
     * Keeps at most one fraction digit and drops a trailing zero, so 15.0 prints as "15" and 1.46
     * as "1.5".
     */
    private val decimalFormat = DecimalFormat("#.#").also {
        it.maximumFractionDigits = 1
    }

    /**
     * Converts [Cell] to [MonitorNeighbouringModel]
     */
    fun map(
        cell: Cell,
        context: Context,
        operators: OperatorsRepository,
        @ColorInt highlightColor: Int
    ): MonitorNeighbouringModel {
        return buildCellMonitorItem(cell, context, operators, highlightColor)
    }

    /**
     * The three built strings are never null, but any of them is empty when the cell lacks every
     * field its type reads.
     */
    private fun buildCellMonitorItem(
        cell: Cell,
        context: Context,
        operators: OperatorsRepository,
        @ColorInt highlightColor: Int
    ): MonitorNeighbouringModel {

        val title = cell.describeCell(context)

        val mainValue = buildSpannedString {
            when (cell.networkType) {
                NetworkType.GSM -> {
                    cell.cellCode()?.let { append(it) }
                    // GSM writes the cell code first, then the PCI and then the channel, each
                    // preceded by a unit separator only if something was already written.
                    cell.pci?.let { pci ->
                        appendUnitSeparator()
                        if (AppPreferences.isHighlightConflicts && cell.highlightPci) {
                            // The highlighted value is the raw toString placed under a foreground
                            // colour span; with the preference off or the flag false, the same
                            // text goes through appendValue uncoloured.
                            append(pci.toString(), ForegroundColorSpan(highlightColor), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        } else {
                            appendValue(pci)
                        }
                    }
                    cell.channel?.let { channel ->
                        appendUnitSeparator()
                        if (AppPreferences.isHighlightConflicts && cell.highlightChannel) {
                            append(channel.toString(), ForegroundColorSpan(highlightColor), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        } else {
                            appendValue(channel)
                        }
                    }
                }
                // UMTS, TDSCDMA and LTE share one layout: channel first, then the cell code.
                NetworkType.UMTS, NetworkType.TDSCDMA -> {
                    cell.channel?.let { appendValue(it) }
                    cell.cellCode()?.let {
                        appendUnitSeparator()
                        append(it)
                    }
                }
                NetworkType.LTE -> {
                    cell.channel?.let { appendValue(it) }
                    cell.cellCode()?.let {
                        appendUnitSeparator()
                        append(it)
                    }
                }
                NetworkType.NR -> {
                    cell.channel?.let { appendValue(it) }
                    // The gNB length comes from the operator looked up by PLMN. When the PLMN is
                    // null or the operator is unknown, formatCid receives null, and nothing is
                    // appended if formatCid returns null.
                    cell.formatCid(
                        cell.plmn?.let { operators.getOperator(it)?.nrGnbLengthOrNull }
                    )?.let {
                        appendUnitSeparator()
                        append(it)
                    }
                }
                // CDMA writes the code before the channel, the reverse of the LTE and NR order.
                NetworkType.CDMA -> {
                    cell.cellCode()?.let { append(it) }
                    cell.channel?.let {
                        appendUnitSeparator()
                        appendValue(it)
                    }
                }
                else -> {
                    // NOP
                }
            }
        }

        val signal = StringBuilder().apply {
            when (cell.networkType) {
                NetworkType.GSM -> {
                    // GSM and UMTS fall back to a localized absent-value label when safeName is
                    // null, so their signal text is never empty.
                    cell.details.safeName?.let {
                        append(it)
                    } ?: append(context.getString(R.string.absent_rssi))
                }
                NetworkType.UMTS -> {
                    cell.details.safeName?.let {
                        append(it)
                    } ?: append(context.getString(R.string.absent_rscp))
                }
                NetworkType.LTE -> {
                    cell.details.safeName?.let {
                        append(it)
                    }
                    // RSRQ and SNR go through decimalFormat, whereas the NR SS values below are
                    // appended through their own toString.
                    cell.details.rsrq?.let {
                        appendSeparator(this, VALUE_SEPARATOR)
                        appendDecimal(it)
                    }
                    cell.details.snr?.let {
                        appendSeparator(this, VALUE_SEPARATOR)
                        appendDecimal(it)
                    }
                }
                NetworkType.NR -> {
                    cell.details.ssRsrp?.let {
                        append(it)
                    }
                    cell.details.ssRsrq?.let {
                        appendSeparator(this, VALUE_SEPARATOR)
                        append(it)
                    }
                    cell.details.ssSinr?.let {
                        appendSeparator(this, VALUE_SEPARATOR)
                        append(it)
                    }
                }
                NetworkType.CDMA -> {
                    cell.details.safeName?.let {
                        append(it)
                    }
                    cell.details.ecIo?.let {
                        appendSeparator(this, VALUE_SEPARATOR)
                        appendDecimal(it)
                    }
                }
                else -> {
                    // NOP
                }
            }
        }.toString()

        // For LTE and NR, a bandwidth of 20.0 and a CID of 12345 give "20", then the MHz label,
        // the dot label and "12345". Only GSM can highlight the CID here.
        val info = buildSpannedString {
            when (cell.networkType) {
                NetworkType.GSM -> {
                    cell.cid?.let {
                        val carrier = cell.carrierInfo

                        if (AppPreferences.isHighlightConflicts && cell.highlightCid) {
                            append(it.toString(), ForegroundColorSpan(highlightColor), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        } else {
                            appendValue(it)
                        }
                    }
                }
                NetworkType.UMTS -> {
                    cell.cid?.let { appendValue(it) }
                }
                NetworkType.LTE, NetworkType.NR -> {
                    cell.bandwidth?.let {
                        append(decimalFormat.format(it))
                        append(context.getString(R.string.mhz))
                    }
                    cell.cid?.let {
                        // The dot label is written only after a bandwidth, so a cell with just a
                        // CID shows the bare number.
                        if (isNotEmpty()) append(context.getString(R.string.dot))
                        appendValue(it)
                    }
                }
                else -> Unit
            }
        }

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
        // The hash is widened to Long before abs, so Int.MIN_VALUE cannot overflow and the result
        // stays below 10^10, under the rank step. For example, a hash of -5 with rank 3 and
        // category 1 gives 21,030,000,000,005.
        return MonitorNeighbouringModel(id, mainValue, signal, info, title, cell)
    }

    private fun SpannableStringBuilder.appendValue(value: Any) =
        append(value.toString())

    private fun StringBuilder.appendDecimal(value: Double) =
        append(decimalFormat.format(value))

    /**
     * Takes a plain StringBuilder because the signal line carries no spans, unlike the other two
     * lines.
     */
    private fun appendSeparator(builder: StringBuilder, separator: String) {
        if (builder.isNotEmpty()) builder.append(separator)
    }

    private fun SpannableStringBuilder.appendUnitSeparator() {
        if (isNotEmpty()) append(UNIT_SEPARATOR)
    }

}
