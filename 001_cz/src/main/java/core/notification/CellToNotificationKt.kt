/*
 * Extension functions turn a cell into display text: a coloured spanned label, descriptions from
 * mode title, subtitle, band name and extra labels, an operator name with a resource fallback, and
 * a paired secondary label. The description functions fill a StringBuilder in a fixed order and
 * use the network type name when the mode has no title. The functions do not call each other.
 */
package core.notification

import android.content.Context
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import cellmode.CellMode
import cz.lorrolin.kotlin.model.cell.BaseCell
import cz.lorrolin.kotlin.model.cell.LiveCell
import cz.lorrolin.kotlin.presentation.monitor.mapper.appendNetworkLabel
import cz.lorrolin.kotlin.repo.OperatorsRepository
import cz.lorrolin.kotlin.util.IconSpan
import cz.lorrolin.kotlin.util.appendWithSpan
import cz.lorrolin.netmonster.utils.AppSettings
import label.subtitle
import label.title
import linkkind.LinkKind

/**
 * Coloured label of the cell, or null when nothing would be shown.
 */
fun BaseCell.buildSpannedText(
    context: Context,
    showNetworkType: Boolean = true,
    showCells: Boolean = true,
    fallback: String? = null,
): SpannedString? = buildSpannedString {
    // One colour resource id per connection state, shared by the network label and the final span.
    val color = when (isConnected) {
        true -> 2131100301
        false -> 2131100296
    }

    if (showNetworkType) {
        appendNetworkLabel(AppSettings.current(), context, band, networkInfo, color)
    }

    // The icon appears only for connected cells, and only when showCells is true.
    if (showCells && isConnected) {
        appendWithSpan("000", IconSpan(context))
        append(' ')
    }

    (operatorCode ?: fallback)?.let { append(it) }

    // Colours the whole built text from 0 to its length; if nothing was appended, takeIf turns the
    // result into null.
    setSpan(ForegroundColorSpan(ContextCompat.getColor(context, color)), 0, length, 17)
}.takeIf { it.isNotEmpty() }

fun LiveCell.describeWithNeighbour(
    context: Context,
    secondary: LiveCell? = null,
    hideSubtitle: Boolean = false,
): String {
    val text = StringBuilder()
    val cellMode = mode

    // The joined form needs all three: Paired mode, a Group.Default link kind and a non-null
    // secondary. It then gives the cell's own band, then " + ", then the secondary's band.
    // Anything else describes this cell alone.
    if (cellMode is CellMode.Combined.Paired && cellMode.link.kind is LinkKind.Group.Default && secondary != null) {
        text.append(context.getString(2131952322))
        if (cellMode.subtitle != null && !hideSubtitle) {
            text.append(context.getString(2131951719))
            text.append(cellMode.subtitle)
        }
        band?.name?.let {
            text.append(' ')
            text.append(it)
        }
        text.append(" + ")
        text.append(context.getString(2131952325))
        secondary.band?.name?.let {
            text.append(' ')
            text.append(it)
        }
    } else {
        // Without a mode title, the network type's name resource is used instead.
        if (cellMode?.title != null) {
            text.append(cellMode.title)
        } else {
            text.append(context.getString(networkInfo.nameRes))
        }
        if (cellMode?.subtitle != null && !hideSubtitle) {
            text.append(context.getString(2131951719))
            text.append(cellMode.subtitle)
        }
        band?.name?.let {
            text.append(' ')
            text.append(it)
        }
        // Labels are joined with " + ", so ["A","B"] adds " + A + B" after the band; blank results
        // add nothing.
        val additional = additionalLabels.joinToString(" + ")
        if (additional.isNotBlank()) {
            text.append(" + ")
            text.append(additional)
        }
    }

    return text.toString()
}

/**
 * Tries the operator display name, then the code formatted with a space. A null cellInfo, or both
 * values null, falls back to a string resource.
 */
fun LiveCell.getOperatorName(context: Context, operators: OperatorsRepository): String {
    val network = cellInfo
    if (network != null) {
        val operator = operators.getOperator(network)
        val name = if (operator?.displayName != null) {
            operator.displayName
        } else {
            network.formatCode(" ")
        }
        if (name != null) {
            return name
        }
    }
    return context.getString(2131951731)
}

/**
 * Same order as the single-cell branch of describeWithNeighbour, but the extra labels can be
 * turned off.
 */
fun LiveCell.describe(
    context: Context,
    hideSubtitle: Boolean = false,
    showAdditional: Boolean = true,
): String {
    val text = StringBuilder()

    if (mode?.title != null) {
        text.append(mode?.title)
    } else {
        text.append(context.getString(networkInfo.nameRes))
    }

    if (mode?.subtitle != null && !hideSubtitle) {
        text.append(context.getString(2131951719))
        text.append(mode?.subtitle)
    }

    band?.name?.let {
        text.append(' ')
        text.append(it)
    }

    if (showAdditional) {
        val additional = additionalLabels.joinToString(" + ")
        if (additional.isNotBlank()) {
            text.append(" + ")
            text.append(additional)
        }
    }

    return text.toString()
}

/**
 * Text is produced only for Paired mode. Every other mode leaves the builder empty, which is
 * returned as null.
 */
fun LiveCell.describeSecondary(context: Context, secondary: LiveCell?): String? {
    val text = StringBuilder()
    val cellMode = mode

    if (cellMode is CellMode.Combined.Paired) {
        text.append(context.getString(2131951674))
        text.append(context.getString(2131951719))
        text.append(context.getString(2131952325))
        secondary?.band?.name?.let {
            text.append(' ')
            text.append(it)
        }
        // An extra resource string is appended when the link kind is anything other than
        // Group.Default.
        if (cellMode.link.kind != LinkKind.Group.Default) {
            text.append(context.getString(2131951719))
            text.append(context.getString(2131951757))
        }
    }

    return text.toString().takeIf { it.isNotEmpty() }
}
