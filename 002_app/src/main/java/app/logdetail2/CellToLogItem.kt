/*
 * Turns a cell into the LogItemModel shown in a log list, building spanned text from the cell's
 * identifiers, its network label and the times it was caught. mapToLogItem hands off to
 * buildLogItem, which combines getDetailText, getCellLabel and getTechnologyLabel. getDetailText
 * and getIdentifiers are public and also usable on their own. Colours come from the cell colour
 * helpers and resolve to the error or info colour resource. The code numbers use a font loaded on
 * each call, which is left out when loading fails.
 */
package app.logdetail2

import android.content.Context
import android.text.SpannedString
import android.text.format.DateUtils
import android.text.style.ForegroundColorSpan
import android.text.style.MetricAffectingSpan
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.buildSpannedString
import app.cursor.appendStyled
import app.cursor.append as appendText
import app.cursor.TypefaceSpans.createTypefaceSpan
import app.cursor.isSameDay
import app.cursor.relativeSize
import app.log.LogItemModel
import cell.CellColor
import cell.CellInfoBase
import cell.SavedCell
import cell.getAreaColor
import cell.getCidColor
import cell.getCodeColor
import cell.getPrimaryColor
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.model.Technology
import app.model.baseName
import app.model.fullDisplayName
import source.CursorSource.CursorModel.Extras as OperatorLookup
import java.text.DateFormat

@StabilityInferred(parameters = 1)
internal object CellToLogItem {

    fun mapToLogItem(
        cell: CellInfoBase,
        context: Context,
        lookup: OperatorLookup?,
    ): LogItemModel {
        val logItem = buildLogItem(
            context = context,
            cell = cell,
            lookup = lookup,
        )
        return logItem
    }

    private fun buildLogItem(
        context: Context,
        cell: CellInfoBase,
        lookup: OperatorLookup?,
    ): LogItemModel {
        // No operator here knows the gNB length of its 5G cells, so the identity is formatted without it.
        val detail = getDetailText(cell, true, null, context)

        val caption = buildSpannedString {
            getCellLabel(cell, lookup)?.let {
                appendStyled(it, relativeSize(12))
            }
            val timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT)
            // The two thin spaces go in only when a label was written. When getCellLabel returns
            // null, as for a mode other than 0 or 1, the caption starts directly with the time.
            if (this.isNotEmpty()) append("\u2009\u2009")
            if (cell is SavedCell) {
                append(timeFormat.format(cell.lastCaught))
            }
        }

        val lastSeenNsa = buildSpannedString {
            if (cell is SavedCell) {
                cell.nsaNrLastCaught?.let { seen ->
                    // The date is only shown when the NSA record is from another day
                    if (!isSameDay(seen, cell.lastCaught)) {
                        val date = DateUtils.formatDateTime(
                            context,
                            seen,
                            DateUtils.FORMAT_NUMERIC_DATE or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR,
                        )
                        append(date)
                        append(' ')
                    }
                    // The time is always shown for an NSA record. A record caught on the same day
                    // as lastCaught shows only the time, with no date in front.
                    append(DateFormat.getTimeInstance(DateFormat.SHORT).format(seen))
                }
            }
        }

        // This summary also decides whether the 5G NSA label appears: the label string is passed
        // only when the summary is non-null, otherwise both are null.
        val nsa = (cell as? SavedCell)?.nsaNrSummary

        // LogItemModel takes its arguments by position, so their order matters. A cell with no
        // position label shows "-".
        return LogItemModel(
            cell,
            getTechnologyLabel(cell, context),
            detail,
            caption,
            context.getString(R.string.technology_5g_nsa).takeIf { nsa != null },
            nsa,
            cell.positions.getLabel() ?: "-",
            lastSeenNsa,
        )
    }

    // Label mode: 0 shows the network code, 1 the operator name with the network code as fallback
    private fun getCellLabel(cell: CellInfoBase, lookup: OperatorLookup?): String? = when (lookup?.mode ?: 0) {
        0 -> cell.plmn?.toPlmn(" ")
        // If the lookup has no operator entry for this network, the label falls back to the
        // network code formatted with a space.
        1 -> cell.plmn?.let { plmn ->
            lookup?.operators?.get(plmn)?.let { operator ->
                if (lookup?.fullName == true) operator.fullDisplayName() else operator.baseName()
            } ?: plmn.toPlmn(" ")
        }
        else -> null
    }

    private fun getTechnologyLabel(cell: CellInfoBase, context: Context): CharSequence = context.getString(cell.technology.getName())

    /**
     * Joins rawCode and, only when simIndex is given, the value at that index, with no separator
     * between them. Null parts are skipped, so the result is empty when both are absent.
     */
    fun getIdentifiers(cell: CellInfoBase, simIndex: Int?): SpannedString = buildSpannedString {
        cell.rawCode?.let {
            appendText(it)
        }
        if (simIndex != null) {
            cell.getValueAt(simIndex)?.let {
                appendText(it)
            }
        }
    }

    /**
     * Each part gets two thin spaces in front only when text already comes before it, so the
     * result never starts with a separator. For example, with no bracketed identity, area comes
     * first. The CID instead gets one plain space and follows the code.
     */
    fun getDetailText(cell: CellInfoBase, enabled: Boolean, simIndex: Int?, context: Context): SpannedString = buildSpannedString {
        cell.formatWithBrackets(simIndex)?.let {
            if (this.isNotEmpty()) append("\u2009\u2009")
            appendStyled(it, getColorSpan(context, enabled, getPrimaryColor(cell)))
        }

        cell.area?.let {
            if (this.isNotEmpty()) append("\u2009\u2009")
            appendStyled(it, getColorSpan(context, enabled, getAreaColor(cell)))
        }

        cell.code?.let {
            if (this.isNotEmpty()) append("\u2009\u2009")
            appendStyled(
                it,
                getTypefaceSpan(context),
                getColorSpan(context, enabled, getCodeColor(cell)),
                relativeSize(13),
            )
        }

        cell.cid?.let {
            // CID is shown for GSM or when it has a colour of its own
            if (cell.technology == Technology.GSM || getCidColor(cell) != null) {
                append(' ')
                appendStyled(
                    it,
                    getTypefaceSpan(context),
                    getColorSpan(context, enabled, getCidColor(cell)),
                    relativeSize(12),
                )
            }
        }
    }

    /**
     * Reads both colours from resources on every call, then passes them to the overload below.
     */
    private fun getColorSpan(context: Context, enabled: Boolean, color: CellColor?): ForegroundColorSpan = getColorSpan(
        color = color,
        highlightColor = context.getColor(R.color.ntm_error),
        defaultColor = context.getColor(R.color.ntm_info),
        enabled = enabled,
    )

    /**
     * Only the colour UPDATED, and only when enabled is true, picks the highlight. A null colour
     * or any other colour, and any colour when disabled, gets the default.
     */
    private fun getColorSpan(color: CellColor?, highlightColor: Int, defaultColor: Int, enabled: Boolean) =
        ForegroundColorSpan(if (enabled && color == CellColor.UPDATED) highlightColor else defaultColor)

    /**
     * Any Throwable while loading the font, or a null font, gives a null span, so the text is
     * still built without the typeface.
     */
    private fun getTypefaceSpan(context: Context): MetricAffectingSpan? = try {
        ResourcesCompat.getFont(context, R.font.manrope_semibold)?.let { typeface ->
            createTypefaceSpan(typeface)
        }
    } catch (_: Throwable) {
        null
    }

}
