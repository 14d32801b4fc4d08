package map.model

import app.cursor.toLatLng
import app.model.Plmn
import cell.LiveCell
import cell.SavedCell
import com.google.maps.android.clustering.ClusterItem
import com.google.android.gms.maps.model.LatLng
import cz.lorrolin.netmonster.model.Technology
import geo.GeoPoint
import java.util.Objects

/**
 * Cell tower we'd like to show
 *
 * @param gps Location of tower
 * @param cells [SavedCell]s used to create Pin
 * @param plmn PLMN of the tower
 * @param active List of [LiveCell] information
 * @param color Custom color or `null` if not issued
 */
data class Pin(
    val gps: GeoPoint,
    val plmn: Plmn?,
    val cells: List<SavedCell>,
    val active: List<LiveCell>,
    val color: Int?
) : ClusterItem {

    /**
     * Technology of [cells] with the highest [Technology.priority].
     *
     * This also takes into account NSA cells.
     */
    val primaryRat = cells.map {
        // A cell that has caught NSA NR counts as NR whatever its own technology is, so an LTE
        // anchor with NR shows as NR.
        if (it.nsaNrLastCaught != null) Technology.NR else it.technology
    }.maxByOrNull { it.priority } ?: Technology.UNKNOWN

    /**
     * Technology of [active] list with highest [Technology.priority] weight. As there might be multiple cells
     * located on the spot we want to indicate the "high-tech" ones.
     */
    val activeRat = active.map {
        // The live radio technology wins; the source's technology is used only when that is null.
        it.source.network?.toRat() ?: it.source.technology
    }.maxByOrNull { it.priority }

    /**
     * Sort weight of a pin.
     *
     * Logic is:
     * 1) PLMN
     * 2) activeRat / primaryRat
     * 3) Active
     */
    val priority = (((((plmn?.mcc ?: 0) * 10000)
            + (plmn?.mnc ?: 0) * 100)
            + (activeRat ?: primaryRat).priority * 10)
            + if (activeRat == null) 0 else 1)

    // Pins are equal when position, cell identifiers and active cells match
    override fun equals(other: Any?): Boolean {
        // Cell ids are compared in list order, so the same cells in another order are not equal;
        // plmn and color are ignored.
        return other is Pin &&
                gps == other.gps &&
                cells.map { it.cid } == other.cells.map { it.cid } &&
                active.map { it.cid } == other.active.map { it.cid }
    }

    /**
     * Hashes only fields that equals also compares, so equal pins always hash alike.
     */
    override fun hashCode(): Int = Objects.hash(gps, cells.map { it.cid })

    override fun getPosition(): LatLng = gps.toLatLng()
    override fun getZIndex(): Float? = 1f
    override fun getTitle(): String? = null
    override fun getSnippet(): String? = null

    /**
     * RAT that tower supports
     */
    val rat: Technology
        get() = activeRat
            ?: primaryRat
}
