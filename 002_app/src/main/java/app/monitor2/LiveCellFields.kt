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

/** Length of the gNB id in the NCI, as the cell's operator uses it. */
fun LiveCell.gnbIdLength(): Int? = operator?.nrGnbLength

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

/*
 * The same for any cell, as the neighbouring cell rows read them.
 */

fun Cell.technology(): cz.lorrolin.netmonster.model.Technology = technology

/** Name of the cell's band, e.g. "1800". */
fun Cell.displayName(): String? = band?.name

/** BSIC, PSC, PCI or CPID. */
fun Cell.primaryCode(): Int? = code

/** Location area or tracking area code. */
fun Cell.secondaryCode(): Int? = area

fun Cell.areaCode(): Int? = area

fun Cell.band(): app.model2.IdentifiedItem? = band

fun app.model2.IdentifiedItem.number(): Int? = code

/** NR band name, e.g. "n78". */
fun nameForBand(number: Int?): String? = number?.let { "n$it" }

fun Cell.signal(): cz.lorrolin.netmonster.model.CellIdentityParts = signalStrength

fun Cell.channel(): Long? = (this as? LiveCell)?.arfcn() ?: frequency

/** Downlink frequency in MHz, where it follows from the channel alone (NR-ARFCN, 3GPP 38.104). */
fun Cell.frequency(): Double? {
    val n = channel()?.takeIf { technology == cz.lorrolin.netmonster.model.Technology.NR } ?: return null
    return when {
        n < 600_000 -> n * 0.005
        n < 2_016_667 -> 3000.0 + (n - 600_000) * 0.015
        else -> 24250.08 + (n - 2_016_667) * 0.06
    }
}

fun Cell.operatorCode(): Int? = plmn?.id

fun Cell.simSlot(): Int = cellIndex

fun Cell.primaryCodeState(): ChangedState? = (this as? LiveCell)?.physicalIdBlacklist()

fun Cell.secondaryCodeState(): ChangedState? = (this as? LiveCell)?.areaCodeBlacklist()

fun Cell.channelState(): ChangedState? = (this as? LiveCell)?.arfcnBlacklist()

/** Main signal value in dBm: RSSI, RSCP or RSRP by technology. */
val cz.lorrolin.netmonster.model.CellIdentityParts.strength: Int?
    get() = rsrp?.toInt() ?: rscp ?: rssi ?: value?.toInt()

val cz.lorrolin.netmonster.model.CellIdentityParts.quality: Double? get() = rsrq

val cz.lorrolin.netmonster.model.CellIdentityParts.noiseRatio: Double? get() = snr

val cz.lorrolin.netmonster.model.CellIdentityParts.ssStrength: Int? get() = ssRsrp

val cz.lorrolin.netmonster.model.CellIdentityParts.ssQuality: Int? get() = ssRsrq

val cz.lorrolin.netmonster.model.CellIdentityParts.ssNoiseRatio: Int? get() = ssSnr

val cz.lorrolin.netmonster.model.CellIdentityParts.cdmaQuality: Double? get() = cdmaEcio

/*
 * The same as properties, as the secondary cell mappers read them.
 */

val Cell.physicalId: Int? get() = code

val Cell.earfcn: Long? get() = channel()

/** What else tells two rows of the same code apart: the cell id. */
val Cell.extra: Long? get() = cid

val Cell.simId: Int get() = cellIndex

val Cell.signal: cz.lorrolin.netmonster.model.CellIdentityParts get() = signalStrength

val Cell.rnc: Long? get() = cellRegistration?.rnc

val Cell.enb: Long? get() = cellIdentity?.enb

val Cell.lteCid: Long? get() = cellIdentity?.cid

val Cell.bandItem: app.model2.IdentifiedItem? get() = band

/** The channel number the band was found for. */
val app.model2.IdentifiedItem.arfcn: Int get() = size

val Cell.pciUnit: ChangedState? get() = primaryCodeState()

val Cell.tacUnit: ChangedState? get() = secondaryCodeState()

val Cell.rncUnit: ChangedState? get() = (this as? LiveCell)?.rncBlacklist()

/** MCC and MNC of an operator as one number (mcc * 100 + mnc). */
val app.model.Operator.codeNumber: Int get() = id

/** The cell's operator: its name, or MCC and MNC from [code]. */
fun Cell.formatOperator(code: Int?): String? =
    operator?.name ?: code?.let { "%d %02d".format(it / 100, it % 100) }

fun MutableList<monitor.model.MonitorMainItem>.addInt(
    context: android.content.Context,
    @androidx.annotation.StringRes label: Int,
    value: Number,
    cell: ChangedState? = null,
): Boolean = add(monitor.model.MonitorMainItem(context.getString(label), value.toString(), cell))
