/*
 * Builds the compact log list row for a cell, with its network type label, a header, the summary
 * line, the NSA NR fields and the band text. The summary joins name, area, code and, in some
 * cases, the CID, separated by pairs of thin spaces. When conflict highlighting is enabled, any
 * obsolete part is colored with the accent color. Which operator label the header shows depends on
 * AppPreferences.logOperator and on provider data in CellDetailInfo.
 */
package cz.lorrolin.kotlin.presentation.log.mapper

import android.content.Context
import android.content.res.Resources
import android.text.SpannedString
import android.text.format.DateUtils
import android.text.style.ForegroundColorSpan
import android.text.style.MetricAffectingSpan
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.buildSpannedString
import celltext.buildSpannedText
import cz.lorrolin.kotlin.model.cell.AbstractCell
import cz.lorrolin.kotlin.model.cell.SavedCell
import cz.lorrolin.kotlin.model.cell.isAreaObsolete
import cz.lorrolin.kotlin.model.cell.isCidObsolete
import cz.lorrolin.kotlin.model.cell.isCodeObsolete
import cz.lorrolin.kotlin.model.cell.isNameObsolete
import cz.lorrolin.kotlin.presentation._cell.CellViewModel.CaughtCell.CellDetailInfo
import cz.lorrolin.kotlin.util.appendStyled
import cz.lorrolin.kotlin.util.createTypefaceSpan
import cz.lorrolin.kotlin.util.isSameDay
import cz.lorrolin.kotlin.util.relativeSize
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.model.NetworkType
import cz.lorrolin.netmonster.utils.AppPreferences
import app.log.model.LogItemModel
import java.text.DateFormat

object CellToLogItem {

    /**
     * A missing font resource gives null instead of throwing, so the text is built without that
     * typeface span.
     */
    private fun loadPrimaryFontSpan(context: Context): MetricAffectingSpan? {
        return try {
            ResourcesCompat.getFont(context, R.font.dm_mono_500)?.let { createTypefaceSpan(it) }
        } catch (e: Resources.NotFoundException) {
            null
        }
    }

    private fun loadSecondaryFontSpan(context: Context): MetricAffectingSpan? {
        return try {
            ResourcesCompat.getFont(context, R.font.dm_mono_400)?.let { createTypefaceSpan(it) }
        } catch (e: Resources.NotFoundException) {
            null
        }
    }

    /**
     * Mode 0 shows the PLMN with a space. Mode 1 shows a provider name, falling back to the PLMN
     * when none is found. Any other mode gives null, and the header then has no label.
     */
    private fun resolveCellLabel(cell: AbstractCell, info: CellDetailInfo?): String? {
        return when (AppPreferences.logOperator) {
            0 -> cell.cellModel?.formatPlmn(" ")
            1 -> cell.cellModel?.let { plmn ->
                val provider = info?.providers?.get(plmn)
                when {
                    // With long names on, the short name plus ISO is used, otherwise the short
                    // name alone. Either one falls back to the PLMN when null.
                    info?.showLongNames == true -> provider?.shortNameAndIso
                    else -> provider?.shortNameText
                } ?: plmn.formatPlmn(" ")
            }
            else -> null
        }
    }

    private fun networkTypeName(cell: AbstractCell, context: Context): CharSequence {
        return context.getString(cell.technology.labelRes)
    }

    /**
     * Both the caller's flag and the global highlight preference must be true, otherwise the span
     * is null.
     */
    private fun colorSpanIfEnabled(context: Context, enabled: Boolean): ForegroundColorSpan? {
        return when {
            enabled && AppPreferences.isHighlightConflicts -> context.createAccentColorSpan()
            else -> null
        }
    }

    private fun Context.createAccentColorSpan(): ForegroundColorSpan {
        return ForegroundColorSpan(ContextCompat.getColor(this, R.color.accentSecondary))
    }

    fun buildLogItem(cell: AbstractCell, context: Context, info: CellDetailInfo?): LogItemModel {
        val cellModel = cell.cellModel
        // Null unless the PLMN, info and a matching provider all exist, and it is passed on for
        // gNB naming in the summary.
        val nrGnbLength = cellModel?.let { info?.providers?.get(it)?.nrGnbLengthOrNull }
        val summary = buildSummaryText(cell, includeColorConflicts = true, nrGnbLength, context)
        val headerText = buildSpannedString {
            resolveCellLabel(cell, info)?.let {
                appendStyled(it, relativeSize(12))
            }
            val dateFormat = DateFormat.getTimeInstance(DateFormat.SHORT)
            // The two thin spaces go only after a label, so an unlabeled header starts directly
            // with the time.
            if (isNotEmpty()) {
                append("\u2009\u2009")
            }
            if (cell is SavedCell) {
                append(dateFormat.format(cell.lastCaught))
            }
        }

        val nsaNrLabel = buildSpannedString {
            if (cell is SavedCell) {
                val nsaNrDate = cell.nsaNrLastCaughtValue
                if (nsaNrDate != null) {
                    // A date prefix appears only when the NSA NR time is on a different day from
                    // lastCaught. Same day gives just the short time, an earlier day gives the
                    // abbreviated date without year, a space and the time.
                    if (!nsaNrDate.isSameDay(cell.lastCaught)) {
                        append(
                            DateUtils.formatDateTime(
                                context,
                                nsaNrDate,
                                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_ABBREV_MONTH
                            )
                        )
                        append(' ')
                    }
                    append(DateFormat.getTimeInstance(DateFormat.SHORT).format(nsaNrDate))
                }
            }
        }

        // The NSA NR title string is set only when a summary exists, so label and summary appear
        // together.
        val nsaNrSummary = if (cell is SavedCell) cell.nsaNrSummaryValue else null

        return LogItemModel(
            cell = cell,
            networkType = networkTypeName(cell, context),
            summary = summary,
            headerText = headerText,
            nsaNrLabel = if (nsaNrSummary != null) context.getString(R.string.cell_listNsaNr) else null,
            nsaNrSummary = nsaNrSummary,
            nsaNrLastCaught = nsaNrLabel,
            bandName = cell.buildSpannedText(context, emptyLetBandName = "-")
        )
    }

    /**
     * Parts are joined with two thin spaces (U+2009) only after something is already written, so a
     * missing name or area leaves no leading gap. Obsolete parts get the accent color only when
     * includeColorConflicts and the preference are both true.
     */
    fun buildSummaryText(cell: AbstractCell, includeColorConflicts: Boolean, nrGnbLength: Int?, context: Context): SpannedString {
        return buildSpannedString {
            val name = cell.getNameForCode(nrGnbLength)
            if (name != null) {
                if (isNotEmpty()) append("\u2009\u2009")
                val spanConflict = colorSpanIfEnabled(context, isNameObsolete(cell) && includeColorConflicts)
                appendStyled(name, spanConflict)
            }

            cell.area?.let { area ->
                if (isNotEmpty()) append("\u2009\u2009")
                val spanConflict = colorSpanIfEnabled(context, isAreaObsolete(cell) && includeColorConflicts)
                appendStyled(area.toInt(), spanConflict)
            }

            cell.code?.let { code ->
                if (isNotEmpty()) append("\u2009\u2009")
                val spanConflict = colorSpanIfEnabled(context, isCodeObsolete(cell) && includeColorConflicts)
                // The code gets the secondary font, loaded anew on each call, with
                // relativeSize(13).
                appendStyled(code.toInt(), loadSecondaryFontSpan(context), spanConflict, relativeSize(13))
            }

            // The CID is added only for GSM or when it is obsolete, after a single plain space.
            // For example, area 1234, code 12, CID 5678 and no name give "1234", two thin spaces,
            // "12 5678".
            cell.cellId?.let { cid ->
                if (cell.technology === NetworkType.GSM || isCidObsolete(cell)) {
                    append(" ")
                    val spanConflict = colorSpanIfEnabled(context, isCidObsolete(cell) && includeColorConflicts)
                    appendStyled(cid, loadSecondaryFontSpan(context), spanConflict, relativeSize(12))
                }
            }
        }
    }

}
