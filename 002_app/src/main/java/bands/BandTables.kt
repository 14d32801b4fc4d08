/*
 * Maps a downlink channel number to its band, with one lookup per radio technology. Each lookup
 * builds a BandTable from flat rows and asks it for the first match, or for every match in the NR
 * case. The GSM lookup checks the MCC before it reads its table.
 */
package bands

import app.model2.BandDetails
import app.model2.BandInfo

/**
 * Band of a downlink channel number, per technology. Tables list (first channel, last channel,
 * band number, band name).
 */
private class BandTable(vararg rows: Any) {
    /**
     * The rows are split into groups of four and cast by position. The row count must be a
     * multiple of four, or the short last group fails to destructure when the table is built. A
     * row out of (Int, Int, Int, String) order throws ClassCastException.
     */
    private val entries = rows.toList().chunked(4).map { (first, last, number, name) ->
        Entry(first as Int..last as Int, BandInfo(number as Int, name as String))
    }

    /**
     * Keeps every row whose inclusive range holds the channel, in listing order, and stamps the
     * queried channel onto a copy of its band.
     */
    fun all(channel: Int) = entries.filter { channel in it.channels }.map { it.band.copy(channel = channel) }

    /**
     * Returns null when no row holds the channel, for example a channel that falls in a gap
     * between rows.
     */
    fun first(channel: Int) = all(channel).firstOrNull()

    private data class Entry(val channels: IntRange, val band: BandInfo)
}

/**
 * MCCs of the Americas (3xx), where GSM 1900 replaces 1800 on the shared channels.
 */
private fun String?.isAmericas() = this?.startsWith("3") == true

/**
 * GSM: ARFCN.
 */
object BandLookup {
    /**
     * The 975..1023 row gives a second range for the same 900 band.
     */
    private val table = BandTable(
        0, 124, 900, "900",
        975, 1023, 900, "900",
        128, 251, 850, "850",
        259, 293, 450, "450",
        512, 885, 1800, "1800",
    )

    /**
     * In the Americas, channels 512..810 bypass the table: 600 with MCC "310" gives 1900, while
     * 600 with "230" or a null MCC falls through to the 1800 row.
     */
    fun find(arfcn: Int, mcc: String?): BandInfo? =
        if (arfcn in 512..810 && mcc.isAmericas()) BandInfo(1900, "1900", arfcn) else table.first(arfcn)
}

/**
 * UMTS: UARFCN.
 */
object SimpleBandLookup {
    private val table = BandTable(
        10562, 10838, 1, "2100",
        9662, 9938, 2, "1900",
        1162, 1513, 3, "1800",
        1537, 1738, 4, "1700",
        4357, 4458, 5, "850",
        2237, 2563, 7, "2600",
        2937, 3088, 8, "900",
        712, 763, 19, "800",
    )

    /**
     * The first matching row wins; 10700 gives band 1 "2100".
     */
    fun find(uarfcn: Int): BandInfo? = table.first(uarfcn)
}

/**
 * LTE: EARFCN.
 */
object RegionalBandLookup {
    private val table = BandTable(
        0, 599, 1, "2100",
        600, 1199, 2, "1900",
        1200, 1949, 3, "1800",
        1950, 2399, 4, "1700",
        2400, 2649, 5, "850",
        2750, 3449, 7, "2600",
        3450, 3799, 8, "900",
        5010, 5179, 12, "700",
        5180, 5279, 13, "700",
        5280, 5379, 14, "700",
        5730, 5849, 17, "700",
        6150, 6449, 20, "800",
        8040, 8689, 25, "1900",
        8690, 9039, 26, "850",
        9210, 9659, 28, "700",
        9770, 9869, 30, "2300",
        9920, 10359, 32, "1500",
        37750, 38249, 38, "2600",
        38250, 38649, 39, "1900",
        38650, 39649, 40, "2300",
        39650, 41589, 41, "2500",
        41590, 43589, 42, "3500",
        43590, 45589, 43, "3700",
        55240, 56739, 48, "3600",
        66436, 67335, 66, "1700",
        68586, 68935, 71, "600",
    )

    /**
     * The MCC is not consulted. 600 gives band 2 "1900", and 2700 lies in a gap and gives null.
     */
    fun find(earfcn: Int, mcc: String?): BandInfo? = table.first(earfcn)
}

/**
 * NR: NR-ARFCN; overlapping bands are all returned.
 */
object DetailedBandLookup {
    /**
     * The ranges overlap, so find returns every fitting band. 430000 matches both band 1 and band
     * 66. With band = 66, the stable descending sort puts 66 first and keeps the others in table
     * order. An empty match gives null, not an empty BandDetails.
     */
    private val table = BandTable(
        123400, 130400, 71, "600",
        151600, 160600, 28, "700",
        158200, 164200, 20, "800",
        173800, 178800, 5, "850",
        185000, 192000, 8, "900",
        361000, 376000, 3, "1800",
        386000, 398000, 2, "1900",
        422000, 434000, 1, "2100",
        422000, 440000, 66, "1700",
        460000, 480000, 40, "2300",
        499200, 537999, 41, "2500",
        514000, 524000, 38, "2600",
        524000, 538000, 7, "2600",
        620000, 680000, 77, "3700",
        620000, 653333, 78, "3500",
        693334, 733333, 79, "4700",
        2016667, 2070832, 258, "26 GHz",
        2070833, 2084999, 261, "28 GHz",
        2229166, 2279165, 260, "39 GHz",
    )

    /**
     * @param band the band the cell reports, kept first among the candidates when it fits
     */
    fun find(arfcn: Int, band: Int? = null, mcc: String?): BandDetails? =
        table.all(arfcn).sortedByDescending { it.code == band }.takeIf { it.isNotEmpty() }?.let(::BandDetails)
}

/**
 * TD-SCDMA: UARFCN.
 */
object ExtendedBandLookup {
    private val table = BandTable(
        9404, 9596, 39, "1900",
        10054, 10121, 34, "2000",
        11504, 11996, 40, "2300",
    )

    /**
     * Returns the first row holding the channel, or null; the MCC is not consulted.
     */
    fun find(uarfcn: Int, mcc: String?): BandInfo? = table.first(uarfcn)
}
