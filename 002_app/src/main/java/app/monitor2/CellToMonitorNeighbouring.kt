/*
 * Converts a neighbouring Cell into a MonitorNeighbouringModel for the monitor list. It builds
 * three texts that depend on technology: identity codes and name (unit), signal figures (region),
 * and frequency or channel (network). It adds a status from CellTextFormatter and a numeric id.
 * GSM codes and channel are styled through toSpans when conflict highlighting is enabled.
 * Separators are added only after existing text, so missing values never leave a leading
 * separator.
 */
package app.monitor2

import android.content.Context
import android.text.SpannableStringBuilder
import androidx.core.text.buildSpannedString
import app.cursor.appendStyled
import app.ui.settings.AppPreferences
import cell.Cell
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.model.Technology
import text.CellTextFormatter
import monitor.model.MonitorNeighbouringModel
import style.toSpans
import java.text.DecimalFormat
import java.util.Objects
import kotlin.math.abs

object CellToMonitorNeighbouring {

    /**
     * Two spaces and a thin space (U+2009) go between the parts of the unit text; THIN_SEPARATOR
     * divides the signal values.
     */
    private const val SEPARATOR = "  \u2009"
    private const val THIN_SEPARATOR = " / "

    fun map(
        cell: Cell,
        context: Context,
        @androidx.annotation.ColorInt averageSnr: Int,
        @androidx.annotation.ColorInt averageSs: Int
    ): MonitorNeighbouringModel = cell.toMonitorItem(context, averageSnr, averageSs)

    /**
     * Conversion to [MonitorNeighbouringModel]
     */
    private fun Cell.toMonitorItem(
        context: Context,
        @androidx.annotation.ColorInt averageSnr: Int,
        @androidx.annotation.ColorInt averageSs: Int
    ): MonitorNeighbouringModel {

        val status = CellTextFormatter.format(this, context)
        val unit = buildSpannedString {
            // GSM and CDMA put the name first, while UMTS, TDSCDMA and LTE put the primary code
            // first. NR shows a band name from nameForBand instead of displayName.
            when (this@toMonitorItem.technology()) {
                Technology.GSM -> {
                    this@toMonitorItem.displayName()?.let { name -> append(name) }
                    secondaryCode()?.let {
                        appendThinSeparator()
                        // toSpans receives the highlight preference, this code's state and the
                        // average colour ints, and its spans are spread into appendStyled.
                        appendStyled(it, *toSpans(AppPreferences.isHighlightConflicts(), this@toMonitorItem.secondaryCodeState(), averageSnr, averageSs))
                    }
                    primaryCode()?.let {
                        appendThinSeparator()
                        appendStyled(it, *toSpans(AppPreferences.isHighlightConflicts(), this@toMonitorItem.primaryCodeState(), averageSnr, averageSs))
                    }
                }
                Technology.UMTS -> {
                    primaryCode()?.let { appendValue(it) }
                    this@toMonitorItem.displayName()?.let {
                        appendThinSeparator()
                        append(it)
                    }
                }
                Technology.TDSCDMA -> {
                    primaryCode()?.let { appendValue(it) }
                    this@toMonitorItem.displayName()?.let {
                        appendThinSeparator()
                        append(it)
                    }
                }
                Technology.LTE -> {
                    primaryCode()?.let { appendValue(it) }
                    this@toMonitorItem.displayName()?.let {
                        appendThinSeparator()
                        append(it)
                    }
                }
                Technology.NR -> {
                    primaryCode()?.let { appendValue(it) }
                    nameForBand(band()?.number())?.let {
                        appendThinSeparator()
                        append(it)
                    }
                }
                Technology.CDMA -> {
                    this@toMonitorItem.displayName()?.let { append(it) }
                    primaryCode()?.let {
                        appendThinSeparator()
                        append(it.toString())
                    }
                }
                else -> Unit
            }
        }

        val region = buildString {
            when (this@toMonitorItem.technology()) {
                Technology.GSM -> {
                    // append returns a non-null builder, so the generation label is used only when
                    // strength is null.
                    signal().strength?.let { append(it) } ?: run { append(context.getString(R.string.cell_2G)) }
                }
                Technology.UMTS -> {
                    signal().strength?.let { append(it) } ?: run { append(context.getString(R.string.cell_3G)) }
                }
                Technology.TDSCDMA, Technology.UNKNOWN -> Unit
                Technology.LTE -> {
                    signal().strength?.let { append(it) }
                    // LTE quality and noise ratio go through decimalFormat: -11.0 appears as "-11"
                    // and 3.47 as "3.5". If strength is null, the separator check keeps the text
                    // from starting with " / ".
                    signal().quality?.let { appendSeparator(THIN_SEPARATOR);appendDouble(it) }
                    signal().noiseRatio?.let { appendSeparator(THIN_SEPARATOR);appendDouble(it) }
                }
                Technology.NR -> {
                    signal().ssStrength?.let { append(it) }
                    signal().ssQuality?.let { appendSeparator(THIN_SEPARATOR);append(it) }
                    signal().ssNoiseRatio?.let { appendSeparator(THIN_SEPARATOR);append(it) }
                }
                Technology.CDMA -> {
                    signal().strength?.let { append(it) }
                    signal().cdmaQuality?.let { appendSeparator(THIN_SEPARATOR);appendDouble(it) }
                }
            }
        }

        val network = buildSpannedString {
            when (this@toMonitorItem.technology()) {
                Technology.GSM -> {
                    channel()?.let { appendStyled(it, *toSpans(AppPreferences.isHighlightConflicts(), this@toMonitorItem.channelState(), averageSnr, averageSs)) }
                }
                Technology.UMTS -> {
                    channel()?.let { appendValue(it) }
                }
                Technology.LTE, Technology.NR -> {
                    frequency()?.let {
                        // 1842.5 prints as "1842.5" and 2100.0 as "2100", followed by the MHz
                        // string. The bullet before the channel appears only if frequency text was
                        // written.
                        append(decimalFormat.format(it))
                        append(context.getString(R.string.cell_MHZ))
                    }
                    channel()?.let {
                        if (isNotEmpty()) {
                            append(context.getString(R.string.cell_bullet))
                        }
                        appendValue(it)
                    }
                }
                else -> Unit
            }
        }

        // The hash magnitude is at most 2,147,483,648, below 10^10, so it stays under the
        // technology band. For example, hash -12345 with technology code 3 and SIM slot 1 gives
        // 12,345 + 30,000,000,000 + 1,000,000,000,000 + 20,000,000,000,000 = 21,030,000,012,345.
        val id = abs(
            Objects.hash(
                operatorCode(),
                secondaryCode(),
                primaryCode(),
                channel(),
                this.areaCode()
            ).toLong()
        ).let {
            it + (10_000_000_000L * this.technology().code())
        } + (1_000_000_000_000L * this.simSlot()) + 20_000_000_000_000L

        return MonitorNeighbouringModel(id, unit, region, network, status, this)

    }

    /**
     * Allows at most one fraction digit and drops a trailing zero, using DecimalFormat's default
     * half-even rounding.
     */
    private val decimalFormat = DecimalFormat("#.#").apply {
        maximumFractionDigits = 1
    }

    private fun SpannableStringBuilder.appendValue(value: Any): SpannableStringBuilder =
        append(value.toString())

    private fun StringBuilder.appendDouble(value: Double) {
        append(decimalFormat.format(value))
    }

    /**
     * Only adds the separator when something has already been written.
     */
    private fun StringBuilder.appendSeparator(what: String) {
        if (isNotEmpty()) {
            append(what)
        }
    }

    private fun SpannableStringBuilder.appendThinSeparator() {
        if (isNotEmpty()) {
            append(SEPARATOR)
        }
    }
}
