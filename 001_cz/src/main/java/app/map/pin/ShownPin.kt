/*
 * Merges one or more pins drawn as a single map marker, pooling their saved cells sorted by CID.
 * From that pooled list it derives the cell count, a compact text of cell ids grouped by a shared
 * prefix, and a display name taken from operator codes or counts.
 */
package app.map.pin

import android.content.Context
import android.text.TextUtils
import com.google.android.gms.maps.model.LatLng
import cz.lorrolin.kotlin.geo.GeoPoint
import cz.lorrolin.kotlin.model.cell.SavedCell
import cz.lorrolin.kotlin.util.trimCommonAffixes
import cz.lorrolin.netmonster.R
import cz.lorrolin.netmonster.model.NetworkType

data class ShownPin(
    val pins: List<Pin>,
) {

    constructor(pin: Pin) : this(listOf(pin))

    /**
     * Both positions come from the first pin and throw IndexOutOfBoundsException when pins is
     * empty.
     */
    val position: GeoPoint get() = pins[0].gps
    val position2: LatLng get() = pins[0].position

    /**
     * Cells from all pins, pooled and ordered by CID with nulls first. cellCodes relies on this
     * order so that equal prefixes sit together.
     */
    private val cells: List<SavedCell> = pins.flatMap { it.cells }
        .sortedWith(CellComparator())

    val cellCount = cells.size

    /**
     * Groups cells by id divided by ten, writing prefix:digit for a new group and just the digit
     * for a repeat. GSM CIDs 1231, 1232 and 1245 give "123:1,2, 124:5".
     */
    val cellCodes: String
        get() {
            // Key of the previous kept cell; -1 marks that no group is open yet.
            var lastType = -1L
            var s = ""
            cells.iterator().forEach {
                when (it.technology) {
                    NetworkType.GSM, NetworkType.UMTS, NetworkType.LTE, NetworkType.CDMA, NetworkType.TDSCDMA, NetworkType.NR -> {
                        // The group key is CID/10 for GSM, NR, CDMA and TDSCDMA, tertiaryId/10 for
                        // UMTS, and areaId for LTE. A cell lacking it is skipped without touching
                        // lastType.
                        val cid = when (it.technology) {
                            NetworkType.GSM, NetworkType.NR, NetworkType.CDMA, NetworkType.TDSCDMA -> {
                                it.cidValue?.toLong()?.div(10)
                            }
                            NetworkType.UMTS -> {
                                it.tertiaryId?.div(10)
                            }
                            NetworkType.LTE -> {
                                it.areaId
                            }
                            else -> {
                                null
                            }
                        } ?: return@forEach
                        // When the key matches the previous cell, only the remainder is appended,
                        // or the frequency for LTE.
                        if (cid == lastType) {
                            when (it.technology) {
                                NetworkType.GSM, NetworkType.NR, NetworkType.CDMA, NetworkType.TDSCDMA -> {
                                    s += "${it.cidValue!!.toLong() - 10 * cid},"
                                }
                                NetworkType.UMTS -> {
                                    s += "${it.tertiaryId!! - 10 * cid},"
                                }
                                NetworkType.LTE -> {
                                    s += "${it.frequency},"
                                }
                                else -> {}
                            }
                        } else {
                            when (it.technology) {
                                NetworkType.GSM, NetworkType.UMTS, NetworkType.LTE, NetworkType.CDMA, NetworkType.TDSCDMA, NetworkType.NR -> {
                                    // A space closes the previous group, leaving its trailing
                                    // comma in place.
                                    if (!TextUtils.isEmpty(s)) {
                                        s += " "
                                    }
                                    when (it.technology) {
                                        NetworkType.GSM, NetworkType.NR, NetworkType.CDMA, NetworkType.TDSCDMA -> {
                                            s += "$cid:${it.cidValue!!.toLong() - 10 * cid},"
                                        }
                                        NetworkType.UMTS -> {
                                            s += "${it.tertiaryId!! / 10}:${it.tertiaryId!! - 10 * (it.tertiaryId!! / 10)},"
                                        }
                                        NetworkType.LTE -> {
                                            s += "$cid:${it.frequency},"
                                        }
                                        else -> {}
                                    }
                                }
                                else -> {}
                            }
                        }
                        lastType = cid
                    }
                    else -> {}
                }
            }
            // Only the final trailing comma is removed; commas before group spaces stay.
            if (s.endsWith(",")) {
                s = s.substring(0, s.length - 1)
            }
            return s
        }

    /**
     * Equality uses pins alone, as every other value is derived from them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShownPin) return false

        if (pins != other.pins) return false

        return true
    }

    override fun hashCode(): Int {
        return pins.hashCode()
    }


    class CellComparator : Comparator<SavedCell> {
        override fun compare(o1: SavedCell, o2: SavedCell): Int {
            // compareValues orders a null cidValue before any non-null one.
            return compareValues(o1.cidValue, o2.cidValue)
        }
    }


    /**
     * Prefers the trimmed common part of the cells' operator codes. When that is empty or null, a
     * single cell uses its safeName and several cells give a pluralised count.
     */
    fun getDisplayName(context: Context): String? {
        val operatorCodes = cells.mapNotNull { it.operatorCode }

        trimCommonAffixes(operatorCodes)?.let {
            if (it.isNotEmpty()) {
                return it
            }
        }

        // Counts distinct non-null cell models. The sites_plmn line goes before the site count
        // only when more than one model exists.
        val models = cells.mapNotNull { it.cellModel }.toSet().size

        return when (cells.size) {
            1 -> {
                cells[0].safeName
            }
            else -> {
                val items = arrayListOf<String>()
                if (models > 1) {
                    items += context.resources.getQuantityString(
                        R.plurals.sites_plmn,
                        models,
                        models.toString()
                    )
                }
                items += context.resources.getQuantityString(
                    R.plurals.sites,
                    cells.size,
                    cells.size
                )

                TextUtils.join(", ", items)
            }
        }
    }

}
