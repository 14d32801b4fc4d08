/*
 * Formats a cell's location line for display, with an optional band label and a manta marker drawn
 * inline in front of the location. locationWithBand writes "band" and "manta" inline-content keys,
 * which must match the keys of the maps from bandTabs and mantaTabs given to the Text that shows
 * the string. formatDisplayValue turns an item into the band text passed in as band.
 */
package app.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.model2.IdentifiedItem

import cell.BaseInfo

import cz.lorrolin.netmonster.model.BandInLocation
import cz.lorrolin.netmonster.model.Technology

/**
 * Width example: "B3" has 2 characters and is raised to 4, so it gets 36 sp; "n257" also gets 36
 * sp; a 5-character value gets 45 sp.
 */
fun bandTabs(value: String, color: Color): Map<String, InlineTextContent> = mapOf(
    "band" to InlineTextContent(
        Placeholder(
            // reserve room for at least four characters
            width = 9.sp * value.length.coerceAtLeast(4),
            height = 17.sp,
            placeholderVerticalAlign = PlaceholderVerticalAlign.Center
        )
    ) { alternateText ->
        BandLabel(
            alternateText.removePrefix("[{").removeSuffix("}]"),
            Modifier.fillMaxWidth(),
            0.dp,
            color
        )
    }
)

/**
 * Reserves a 20 sp square for the "manta" key; its content lambda draws nothing.
 */
fun mantaTabs(): Map<String, InlineTextContent> = mapOf(
    "manta" to InlineTextContent(
        Placeholder(
            width = 20.sp,
            height = 20.sp,
            placeholderVerticalAlign = PlaceholderVerticalAlign.Center
        )
    ) { }
)

fun BaseInfo.locationWithBand(
    band: String?,
    defaultLocation: String = "-"
): AnnotatedString = buildAnnotatedString {
    if (band != null) {
        appendInlineContent("band", "[{$band}]")
    }
    // A space is added only when a band is shown and no manta marker follows it; with neither, the
    // location starts the string.
    if (isManta) {
        appendInlineContent("manta", "[{MANTA}]")
    } else if (band != null) {
        append(' ')
    }
    // A null location falls back to defaultLocation, which is "-" unless the caller gives another.
    append(location ?: defaultLocation)
}

fun IdentifiedItem?.formatDisplayValue(display: BandInLocation, technology: Technology): String? = when (display) {
    BandInLocation.NAME -> this?.name
    // Examples: number 3 gives "B3" for LTE, 78 gives "n78" for NR, and 900 gives "900" for GSM.
    // Any other technology gives null, and a null receiver gives null for both NAME and NUMBER.
    BandInLocation.NUMBER -> this?.number?.toInt()?.let {
        when (technology) {
            Technology.GSM -> it.toString()
            Technology.LTE, Technology.UMTS, Technology.TDSCDMA -> "B$it"
            Technology.NR -> "n$it"
            else -> null
        }
    }

    BandInLocation.OFF -> null
}
