/*
 * Turns one Cell into the collapsed secondary-cell row of the monitor. The row has a styled
 * description, a short first line built from the PCI and a cell code or length text, a trailing
 * part of that line with identity values, a second line with CID, carrier name or distance, and a
 * numeric id. The public toMonitorItem only forwards to createCellItem, which builds each piece in
 * turn with its own when on the network type, so a type a branch does not list just leaves that
 * piece empty. Number formatting uses the decimalFormat inherited from MapperHelper.
 */
package cz.lorrolin.kotlin.presentation.monitor.mapper

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import core.notification.buildSpannedText
import cz.lorrolin.kotlin.model.cell.Cell
import cz.lorrolin.kotlin.model.cell.format.cellCode
import cz.lorrolin.kotlin.repo.OperatorsRepository
import cz.lorrolin.kotlin.util.relativeSize
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.model.NetworkType
import app.monitor.model.MonitorSecondaryCollapsedModel
import java.util.Objects
import kotlin.math.abs
import kotlin.math.pow

object CellToMonitorSecondaryCollapsed : MapperHelper() {

    /**
     * U+2009 thin space; it goes between a number and its unit and, after two plain spaces,
     * between the parts of the first line.
     */
    private const val thinSpace = "\u2009"
    private const val indentedThinSpace = "  $thinSpace"
    private const val separator = " / "

    private fun SpannableStringBuilder.appendValue(value: Any) = append(
        value.toString()
    )

    private fun StringBuilder.appendDouble(value: Double) {
        append(decimalFormat.format(value))
    }

    /**
     * Adds the separator only after existing text, so the first present value never gets a leading
     * separator; e.g. value1 null and value2 2.5 gives just "2.5".
     */
    private fun StringBuilder.appendSeparator(separator: String) {
        if (isNotEmpty()) append(separator)
    }

    private fun SpannableStringBuilder.appendIndentedSeparator() {
        if (isNotEmpty()) append(indentedThinSpace)
    }

    private fun createCellItem(
        cell: Cell,
        ctx: Context,
        operators: OperatorsRepository
    ): MonitorSecondaryCollapsedModel {
        val description = cell.buildSpannedText(ctx)

        val line1Start = SpannableStringBuilder()
        when (cell.networkType) {
            NetworkType.UMTS, NetworkType.TDSCDMA -> {
                cell.pci?.let {
                    line1Start.appendValue(it)
                }

                cell.cellCode()?.let {
                    line1Start.appendIndentedSeparator()
                    line1Start.append(it)
                }
            }
            NetworkType.LTE, NetworkType.NR -> {
                cell.pci?.let {
                    line1Start.appendValue(it)
                }

                // The gNB length comes from the operator found for the cell's PLMN; without a PLMN
                // or a matching operator it stays null, and lengthText receives null.
                val gnbLength = cell.plmn?.let {
                    operators.getOperator(it)
                }?.nrGnbLengthOrNull
                cell.lengthText(gnbLength)?.let {
                    line1Start.appendIndentedSeparator()
                    line1Start.append(it)
                }

                // An NR cell with neither PCI nor length text still shows the 5G label, so for NR
                // the first line is never blank.
                if (line1Start.isEmpty() && cell.networkType == NetworkType.NR) {
                    line1Start.append(ctx.getString(R.string.network_type_5g))
                }
            }
            else -> { }
        }

        // Copied into an immutable SpannedString so the model does not share the mutable builder.
        val line1StartSpanned = SpannedString(line1Start)
        val line1End = when (cell.networkType) {
            /*
                IDENTIFIERS
             */
            NetworkType.UMTS -> {
                // UMTS and TDSCDMA show only value1 and fall back to different placeholder strings
                // when it is null, while LTE and NR give an empty string when all their values are
                // null.
                cell.identity.value1?.let {
                    StringBuilder().apply {
                        append(it)
                    }.toString()
                } ?: ctx.getString(R.string.not_available)
            }
            NetworkType.TDSCDMA -> {
                cell.identity.value1?.let {
                    StringBuilder().apply {
                        append(it)
                    }.toString()
                } ?: ctx.getString(R.string.missing_identifier)
            }
            NetworkType.LTE -> {
                StringBuilder().apply {
                    cell.identity.value1?.also {
                        append(it)
                    }
                    cell.identity.value2?.also {
                        appendSeparator(separator)
                        // value2 and value3 go through decimalFormat, so 1234.56 prints as
                        // "1234.6" and 20.0 as "20", while value1 is appended as is.
                        appendDouble(it)
                    }
                    cell.identity.value3?.also {
                        appendSeparator(separator)
                        appendDouble(it)
                    }
                }.toString()
            }
            NetworkType.NR -> {
                StringBuilder().apply {
                    // NR uses value4 to value6, all appended unformatted, with " / " only between
                    // values that are present.
                    cell.identity.value4?.also {
                        append(it)
                    }
                    cell.identity.value5?.also {
                        appendSeparator(separator)
                        append(it)
                    }
                    cell.identity.value6?.also {
                        appendSeparator(separator)
                        append(it)
                    }
                }.toString()
            }
            else -> ""
        }

        val line2 = SpannableStringBuilder()
        when (cell.networkType) {
            NetworkType.GSM -> {
                cell.cid?.also {
                    line2.appendValue(it)
                }
                // A carrier name follows the CID after the comma separator, or stands alone when
                // there is no CID.
                cell.carrierInfo?.also {
                    it.name?.also { name ->
                        if (line2.isNotEmpty()) line2.append(ctx.getString(R.string.sep_comma))
                        line2.append(name)
                    }
                }
            }
            /*
                DISTANCE
             */
            NetworkType.LTE, NetworkType.NR -> {
                cell.distance?.also {
                    line2.append(decimalFormat.format(it))
                    line2.append(thinSpace)

                    // SPAN_INCLUSIVE_EXCLUSIVE keeps text appended after the unit, such as the
                    // comma and CID below, out of the relativeSize(10) styling.
                    line2.append(ctx.getString(R.string.unit_meters), relativeSize(10), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                cell.cid?.also {
                    // The comma is added only when a distance is already there, so a cell without
                    // a distance shows the bare CID.
                    line2.also { b ->
                        if (b.isNotEmpty()) {
                            b.append(ctx.getString(R.string.sep_comma))
                        }
                    }.appendValue(it)
                }
            }
            NetworkType.UMTS -> {
                cell.cid?.also {
                    line2.appendValue(it)
                }
            }
            else -> { }
        }


        // Objects.hash returns int and handles null values
        val id = abs(
            Objects.hash(
                cell.channel,
                cell.sector,
                cell.pci,
                cell.cid,
                cell.plmn
            ).toLong()
        ) +
            cell.networkType.priority * 10.0.pow(10).toLong() +
            cell.sim * 10.0.pow(12).toLong() +
            2 * 10.0.pow(13).toLong()

        // The id packs fields into decimal digit ranges: abs of the Int hash is at most
        // 2,147,483,648, below 10^10, so it sits under priority × 10^10, sim × 10^12 and the fixed
        // 2 × 10^13; e.g. hash -12345, priority 3 and sim 1 give 21,030,000,012,345.
        return MonitorSecondaryCollapsedModel(
            id,
            line1StartSpanned,
            line1End,
            SpannedString(line2),
            description,
            cell
        )
    }


    /**
     * It only reorders the arguments for createCellItem.
     */
    fun toMonitorItem(cell: Cell, operators: OperatorsRepository, context: Context): MonitorSecondaryCollapsedModel {
        return createCellItem(cell, context, operators)
    }
}
