/*
 * Merges one or more pins into one item shown on the map. Their saved cells are pooled and sorted
 * by cid. From that list it builds a display title and a compact label of cell identifiers. The
 * title is chosen in this order: the common affix of the operator names, then the single cell's
 * display name, then counts of PLMNs and sectors. Position comes from the first pin, so `pins`
 * must not be empty.
 */
package map.model

import android.content.Context
import android.text.TextUtils
import app.cursor.commonAffix
import app.cursor.toLatLng
import cell.SavedCell
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.model.Technology

/**
 * Pin that is actually shown on the map. It is cluster
 * of one or more [Pin].
 *
 * @param pins Pins forming this cluster
 */
data class ShownPin(
    val pins: List<Pin>
) {

    constructor(pin: Pin) : this(listOf(pin))

    /**
     * Sorting by cid puts cells that share a grouping key next to each other, which is what lets
     * `cellsLabel` merge them into one group.
     */
    val cells = pins.flatMap {
        it.cells
    }.sortedWith(CellComparator())

    val cellCount = cells.size

    fun getDisplayTitle(context: Context): String? {

        // Getting common affix of operator names
        val commonName = cells.mapNotNull { it.operatorName }
            .commonAffix()
        // A null or empty affix falls through to the count-based title.
        if (commonName?.isNotEmpty() == true) {
            return commonName
        }

        // Displaying number of cells & sectors
        val pseudoLocations = cells.mapNotNull { it.plmn }
            .distinct().size
        val sectors = cells.count()

        // With exactly one cell, the display name comes from the first pin's first cell.
        return if (sectors == 1) {
            pins[0].cells[0].displayName
        } else {
            // With 3 cells over 2 PLMNs, this gives the cell phrase and the sector phrase joined
            // by ", ". With one PLMN, only the sector phrase is used.
            val parts = ArrayList<String>(2).apply {
                if (pseudoLocations > 1) {
                    add(
                        context.resources.getQuantityString(
                            R.plurals.map_cell,
                            pseudoLocations,
                            pseudoLocations.toString()
                        )
                    )
                }
                add(context.resources.getQuantityString(R.plurals.map_sector, sectors, sectors))
            }
            TextUtils.join(", ", parts)
        }
    }

    /**
     * Comma separated identifiers of [cells], grouped by their shared prefix.
     */
    val cellsLabel
        get() = cells.fold(StringBuilder() to -1L) { pair, cell ->
            val stringBuilder = pair.first

            // The fold carries the builder and the previous group key. The key starts at -1, so
            // the first labelled cell always opens a new group.
            when (cell.technology) {
                Technology.LTE -> {
                    // An LTE cell without rawCode adds nothing.
                    val cid = cell.rawCode ?: return@fold pair
                    // A cell with the same key as the previous one adds only its identifier. A new
                    // key opens a group "key:id", separated by a space.
                    if (cid == pair.second) {
                        stringBuilder.append("${cell.cellIdLong},")
                    } else {
                        if (!TextUtils.isEmpty(stringBuilder)) {
                            stringBuilder.append(" ")
                        }
                        stringBuilder.append("$cid:${cell.cellIdLong},")
                    }
                    stringBuilder to cid
                }
                Technology.NR, Technology.GSM, Technology.CDMA, Technology.TDSCDMA -> {
                    // The key is cid / 10 and the suffix is the last digit: 4567 gives "456:7". A
                    // null cid leaves the state unchanged.
                    val cid = cell.cid?.toLong()?.div(10)
                    when (cid) {
                        null -> pair
                        pair.second -> {
                            stringBuilder.append("${cell.cid!!.toLong() - 10 * cid},")
                            stringBuilder to cid
                        }
                        else -> {
                            if (!TextUtils.isEmpty(stringBuilder)) {
                                stringBuilder.append(" ")
                            }
                            stringBuilder.append("$cid:${cell.cid!!.toLong() - 10 * cid},")
                            stringBuilder to cid
                        }
                    }
                }
                Technology.UMTS -> {
                    // Key is cidLong / 10 and the last digit is the suffix: 12345 gives key 1234,
                    // suffix 5. A cell without cid adds nothing.
                    val cid = (cell.cid ?: return@fold pair) / 10
                    if (cid == pair.second) {
                        stringBuilder.append("${cell.cid!! - 10 * cid},")
                        stringBuilder to cid
                    } else {
                        if (!TextUtils.isEmpty(stringBuilder)) {
                            stringBuilder.append(" ")
                        }
                        stringBuilder.append("$cid:${cell.cid!! - 10 * cid},")
                        stringBuilder to cid
                    }
                }
                // Cells of unknown technology are left out of the label.
                Technology.UNKNOWN -> pair
            }
        }.first.toString().let {
            // Drops the trailing comma, so cids 12341, 12342, 12355 give "1234:1,2 1235:5".
            if (it.endsWith(",")) it.substring(0, it.length - 1) else it
        }

    /**
     * Simple [Comparator] that sorts [SavedCell] based on cell identifier value.
     */
    internal class CellComparator : Comparator<SavedCell> {

        override fun compare(o1: SavedCell, o2: SavedCell): Int {
            // `compareValues` ranks a null cid below any number, so cells without an id sort
            // first.
            return compareValues(o1.cid, o2.cid)
        }

    }

    /**
     * The shown position is the first pin's location only; an empty `pins` list throws here.
     */
    fun getGps() = pins[0].gps

    fun getLatLng() = pins[0].gps.toLatLng()


}
