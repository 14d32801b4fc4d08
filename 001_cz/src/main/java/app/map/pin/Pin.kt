/*
 * Bundles the saved and live cells found at one GPS point into a map cluster item. Its network
 * type and numeric code are computed once at construction from those lists, so both stay fixed for
 * the instance.
 */
package app.map.pin

import app.cell.CellIdentity2
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import cz.lorrolin.kotlin.geo.GeoPoint
import cz.lorrolin.kotlin.model.PlmnCode
import cz.lorrolin.kotlin.model.cell.LiveCell
import cz.lorrolin.kotlin.model.cell.SavedCell
import cz.lorrolin.kotlin.util.toLatLng
import cz.lorrolin.netmonster.model.NetworkType

/**
 * GPS as common ground for all cell in one place
 */
data class Pin(
    val gps: GeoPoint,
    val plmn: PlmnCode?,
    val cells: List<SavedCell>,
    val active: List<LiveCell>,
    val color: Int?
) : ClusterItem {

    /**
     * A saved cell with nsaNrLastCaughtValue set counts as NR. The highest-priority type wins, and
     * an empty list gives UNKNOWN.
     */
    private val cellType = cells
        .map { if (it.nsaNrLastCaughtValue != null) NetworkType.NR else it.technology }
        .maxByOrNull { it.priority } ?: NetworkType.UNKNOWN

    /**
     * Takes the type from location2 when present, else networkInfo. It is null when there are no
     * live cells, so networkType falls back to cellType.
     */
    private val activeType = active.map {
        it.location2?.let(CellIdentity2::toNetworkType) ?: it.networkInfo
    }.maxByOrNull { it.priority }

    /**
     * Type of site is determined by its best discovered cell
     */
    val networkType get() = activeType ?: cellType

    /**
     * Numeric code of this pin
     *
     * 5 digits for MCC + MNC
     * 1 digit for [NetworkType]
     * 1 digit for active type
     */
    val code = (plmn?.mcc ?: 0) * 10000 +
            (plmn?.mnc ?: 0) * 100 +
            networkType.priority * 10 +
            if (activeType != null) 1 else 0


    override fun getPosition(): LatLng = gps.toLatLng()

    override fun getTitle(): String? {
        return null
    }

    override fun getSnippet(): String? {
        return null
    }

    /**
     * Ignores plmn and color and compares the CID and longSource lists in order, so reordered
     * cells make pins unequal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Pin) {
            gps == other.gps && cells.map { it.cidValue } == other.cells.map { it.cidValue } && active.map { it.longSource } == other.active.map {
                it.longSource
            }
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // Hashes only gps and the CID list, which equals also checks, so equal pins hash alike.
        return arrayOf(gps, cells.map { it.cidValue }).contentHashCode()
    }

}
