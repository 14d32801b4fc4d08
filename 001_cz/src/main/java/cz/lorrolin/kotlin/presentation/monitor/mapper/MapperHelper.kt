/*
 * Shared base for the monitor mappers: it holds one DecimalFormat plus extension functions that
 * append MonitorMainItem rows to a list, format a cell's bandwidths and wrap a value comparison
 * into a Sign. Every row takes its title from a string resource and passes the changed flag and
 * optional sign through unchanged. The numeric rows render the value, a thin space and a resource
 * suffix styled with relativeSize(12).
 */
package cz.lorrolin.kotlin.presentation.monitor.mapper

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import app.monitor.model.MonitorMainItem
import cz.lorrolin.kotlin.model.Sign
import cz.lorrolin.kotlin.model.cell.Cell
import cz.lorrolin.kotlin.util.relativeSize
import java.text.DecimalFormat

open class MapperHelper {

    /**
     * Pattern "#.#" allows at most one fraction digit and no trailing zero: 3.14 becomes "3.1" and
     * 7.0 becomes "7".
     */
    val decimalFormat = DecimalFormat("#.#").apply {
        maximumFractionDigits = 1
    }


    fun MutableList<MonitorMainItem>.addDecimalRow(
        context: Context,
        title: Int,
        value: Double,
        suffix: Int,
        changed: Boolean = false,
        sign: Sign? = null
    ) = add(
        MonitorMainItem(
            context.getString(title),
            SpannedString(SpannableStringBuilder().apply {
                append(decimalFormat.format(value))
                append("\u2009")
                append(
                    context.getString(suffix),
                    relativeSize(12),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }),
            changed,
            sign
        )
    )


    /**
     * Same layout as addDecimalRow, but the Int is printed with toString, so no rounding or
     * pattern applies.
     */
    fun MutableList<MonitorMainItem>.addIntRow(
        context: Context,
        title: Int,
        value: Int,
        suffix: Int,
        changed: Boolean = false,
        sign: Sign? = null
    ) = add(
        MonitorMainItem(
            context.getString(title),
            SpannedString(SpannableStringBuilder().apply {
                append(value.toString())
                append("\u2009")
                append(
                    context.getString(suffix),
                    relativeSize(12),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }),
            changed,
            sign
        )
    )

    /**
     * addIntValue and addLongValue only stringify and delegate to addTextValue, so they get no
     * suffix or styling.
     */
    fun MutableList<MonitorMainItem>.addIntValue(
        context: Context,
        title: Int,
        value: Int,
        changed: Boolean = false,
        sign: Sign? = null
    ) = addTextValue(context, title, value.toString(), changed, sign)

    fun MutableList<MonitorMainItem>.addLongValue(
        context: Context,
        title: Int,
        value: Long,
        changed: Boolean = false,
        sign: Sign? = null
    ) = addTextValue(context, title, value.toString(), changed, sign)

    /**
     * The value is stored as given, so any spans in a passed Spanned stay in the row.
     */
    fun MutableList<MonitorMainItem>.addTextValue(
        context: Context,
        title: Int,
        value: CharSequence,
        changed: Boolean = false,
        sign: Sign? = null
    ) = add(
        MonitorMainItem(
            context.getString(title),
            value,
            changed,
            sign
        )
    )

    fun Cell.getFormattedBandwidth(currentKhz: Double? = null): SpannedString {
        // The optional current value comes first, then each entry of bandwidths divided by 1000;
        // e.g. currentKhz 20.0 and bandwidths [10000, 5000] give 20, 10 and 5, shown as "20 + 10 +
        // 5". With neither, the result is an empty SpannedString.
        val khz = currentKhz.let {
            if (it == null) mutableListOf() else mutableListOf(it)
        }.also { l ->
            l.addAll(bandwidths.map { it / 1000.0 })
        }

        return SpannedString(SpannableStringBuilder().apply {
            khz.forEachIndexed { i, value ->
                if (i != 0) {
                    // Separators go only between items; the spaces around "+" carry
                    // relativeSize(10) and relativeSize(6) spans.
                    append("\u2009", relativeSize(10), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    append("+")
                    append("\u2009", relativeSize(6), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                append(decimalFormat.format(value))
            }
        })
    }

    /**
     * Both delta helpers return null for a null receiver and otherwise differ only in the boolean
     * passed to Sign.create.
     */
    fun Number?.createDelta(other: Number) = if (this == null) null else Sign.create(this, other, false)

    fun Number?.createPercentDelta(other: Number) = if (this == null) null else Sign.create(this, other, true)

}
