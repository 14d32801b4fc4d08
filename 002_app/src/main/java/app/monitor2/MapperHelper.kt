/*
 * Builds labelled rows for a monitor list and formats bandwidth text for a Cell. Each add*
 * extension resolves the label string, builds the value text (plain text, or a number plus a
 * unit), and appends one MonitorMainItem to the receiver list. It then returns the list's add
 * result. The shared formatter limits decimal output to one fraction digit, and the createRange
 * helpers produce the optional Sign that rows carry.
 */
package app.monitor2

import android.content.Context
import android.text.Spannable
import android.text.SpannedString
import androidx.annotation.StringRes
import androidx.core.text.buildSpannedString
import app.cursor.relativeSize
import app.model.Sign
import cell.Cell
import cell.ChangedState
import monitor.model.MonitorMainItem
import java.text.DecimalFormat

open class MapperHelper {

    /**
     * Pattern "#.#" drops a trailing zero and keeps at most one decimal, so 5.0 prints "5" and
     * 12.34 prints "12.3".
     */
    val formatter = DecimalFormat("#.#").apply {
        maximumFractionDigits = 1
    }

    fun MutableList<MonitorMainItem>.addDecimal(context: Context, @StringRes label: Int, value: Double, @StringRes unit: Int, cell: ChangedState? = null, colorRange: Sign? = null): Boolean {
        return add(
            MonitorMainItem(
                context.getString(label),
                buildSpannedString {
                    append(formatter.format(value))
                    // A thin space separates the number from the unit, and only the unit gets the
                    // relativeSize(12) span; INCLUSIVE_EXCLUSIVE extends that span to text
                    // inserted at its start.
                    append("\u2009")
                    append(
                        context.getString(unit),
                        relativeSize(12),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                },
                cell,
                colorRange
            )
        )
    }

    /**
     * Integer and long values go to addText without a unit or the shared formatter, so 1500 shows
     * as "1500".
     */
    fun MutableList<MonitorMainItem>.addInteger(context: Context, @StringRes label: Int, value: Int, cell: ChangedState? = null, colorRange: Sign? = null): Boolean {
        return addText(context, label, value.toString(), cell, colorRange)
    }

    fun MutableList<MonitorMainItem>.addLong(context: Context, @StringRes label: Int, value: Long, cell: ChangedState? = null, colorRange: Sign? = null): Boolean {
        return addText(context, label, value.toString(), cell, colorRange)
    }

    fun MutableList<MonitorMainItem>.addFormattedInt(context: Context, @StringRes label: Int, value: Int, @StringRes unit: Int, cell: ChangedState? = null, colorRange: Sign? = null): Boolean {
        return add(
            MonitorMainItem(
                context.getString(label),
                buildSpannedString {
                    append(value.toString())
                    append("\u2009")
                    append(
                        context.getString(unit),
                        relativeSize(12),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                },
                cell,
                colorRange
            )
        )
    }

    fun MutableList<MonitorMainItem>.addText(context: Context, @StringRes label: Int, value: CharSequence, cell: ChangedState? = null, colorRange: Sign? = null): Boolean {
        return add(MonitorMainItem(context.getString(label), value, cell, colorRange))
    }

    /**
     * Returns null when min is null, so the row carries no Sign; otherwise it passes false as the
     * third argument, where createRangeInclusive passes true.
     */
    fun createRange(min: Number?, other: Number): Sign? {
        return min?.let {
            Sign.of(min, other, false)
        }
    }

    fun createRangeInclusive(min: Number?, other: Number): Sign? {
        return min?.let {
            Sign.of(min, other, true)
        }
    }

    fun Cell.getFormattedBandwidth(downloadOverride: Double? = null): SpannedString {
        // The aggregated override branch returns straight out of the function, so values only ever
        // holds the list from the else branch.
        val values = if (downloadOverride != null && isAggregated) {
            // In case first "value" in "value + X" comes from DL cap we need
            // to sum up all passed values as well
            return buildSpannedString {
                append(formatter.format(downloadOverride))
                append("\u2009|\u2009")

                // Each bandwidth is divided by 1000.0 and the override is added: override 5.0 with
                // bandwidths 20000 and 10000 gives "5 | 35".
                var sum = bandwidths.sumOf { it / 1000.0 }
                sum += downloadOverride
                append(formatter.format(sum))
            }
        } else {
            // Without aggregation, the override (if given) becomes the first term, ahead of the
            // divided bandwidths.
            val initVal = if (downloadOverride != null) {
                mutableListOf(downloadOverride)
            } else {
                mutableListOf()
            }
            initVal.plus(bandwidths.map { it / 1000.0 })
        }

        return buildSpannedString {
            values.forEachIndexed { i, sp ->
                if (i != 0) {
                    append("\u2009", relativeSize(10), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    append("+")
                    append("\u2009", relativeSize(6), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }

                append(formatter.format(sp))
            }
        }
    }

}
