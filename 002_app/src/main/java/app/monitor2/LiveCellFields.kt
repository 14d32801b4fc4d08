package app.monitor2

import android.text.Spannable
import android.text.SpannedString
import androidx.core.text.buildSpannedString
import app.cursor.relativeSize
import cell.Cell
import cell.ChangedState
import cell.LiveCell
import cell3.Meta5G
import java.text.DecimalFormat

/*
 * Values of a live cell as the monitor mappers read them. The "blacklist" of a value tells whether
 * the scanned value disagrees with the one the log or an imported database holds for the cell.
 */

private fun changed(live: Number?, saved: Number?): ChangedState? =
    if (live != null && saved != null && live.toLong() != saved.toLong()) ChangedState.UPDATED else null

fun LiveCell.areaCode(): Int? = area

fun LiveCell.areaCodeBlacklist(): ChangedState? = changed(source.area, local?.area)

fun LiveCell.physicalId(): Int? = code

fun LiveCell.physicalIdBlacklist(): ChangedState? = changed(source.code, local?.code)

fun LiveCell.cellId(): Long? = cid

/** UMTS cell id within its RNC. */
fun LiveCell.umtsShortCid(): Long? = cellRegistration?.cid

fun LiveCell.rnc(): Long? = cellRegistration?.rnc

fun LiveCell.rncBlacklist(): ChangedState? = changed(rnc(), local?.cellRegistration?.rnc)

fun LiveCell.enb(): Long? = cellIdentity?.enb

/** LTE cell id within its eNodeB. */
fun LiveCell.lteShortCid(): Long? = cellIdentity?.cid

/** The cell itself when it is an NR cell. */
fun LiveCell.nrIdentity(): LiveCell? = takeIf { technology == cz.lorrolin.netmonster.model.Technology.NR }

/** Length of the gNB id in the NCI; the platform does not report it, so it is unknown. */
fun LiveCell.gnbIdLength(): Int? = null

/** gNB id and local cell id of an NR cell for a gNB id of [gnbLength] bits. */
fun LiveCell.splitNci(gnbLength: Int): Meta5G? = getCellSignal(gnbLength)

/** Channel number: ARFCN, UARFCN, EARFCN or NR-ARFCN. */
fun LiveCell.arfcn(): Long? = source.channel?.toLong() ?: frequency

fun LiveCell.arfcnBlacklist(): ChangedState? = changed(source.channel, frequency)

/** Location label the log holds for the cell. */
fun LiveCell.locationId(): String? = description

/** Bandwidths in kHz of the cell and of the cells aggregated with it. */
val Cell.bandwidths: List<Int>
    get() = pairedBandwidths.ifEmpty { listOfNotNull(bandwidth) }

val Cell.isAggregated: Boolean
    get() = bandwidths.size > 1

/**
 * Bandwidths of an NR cell and its aggregated cells in MHz, e.g. "100 + 20".
 */
fun getFormattedNrBandwidth(cell: Cell): SpannedString {
    val formatter = DecimalFormat("#.#")
    return buildSpannedString {
        cell.bandwidths.forEachIndexed { i, bandwidth ->
            if (i != 0) {
                append("\u2009", relativeSize(10), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                append("+")
                append("\u2009", relativeSize(6), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            append(formatter.format(bandwidth / 1000.0))
        }
    }
}
