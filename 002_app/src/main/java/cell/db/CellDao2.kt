package cell.db

import app.model.Plmn
import cell.SavedCell
import cell.lookup.CellIdentifier
import cell.lookup.FullMatchRequest
import cz.lorrolin.netmonster.model.Technology

/**
 * Cells caught on this phone.
 */
interface CellDao2 {

    /**
     * Saved cells matching [selection] (SQL with ? placeholders, values in [selectionArgs]).
     */
    fun query(projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): List<SavedCell>

    fun deleteByIds(ids: List<Long>): Int

    /**
     * Saved cells last caught within [range] (epoch milliseconds).
     */
    fun cellsCaughtIn(range: LongRange): List<SavedCell>

    /**
     * Drops the geolocated position of a cell.
     */
    fun resetLocation(id: Long): Int

    fun updateLocation(id: Long, latitude: Double, longitude: Double, accuracy: Int, location: String?): Int

    /**
     * The first saved cell with the identity of [request] that [filter] accepts.
     */
    fun findCell(request: FullMatchRequest, filter: (SavedCell) -> Boolean): SavedCell?

    /**
     * Inserts the new cells and updates the known ones; maps each given cell to its stored version.
     */
    fun merge(cells: List<SavedCell>): Map<SavedCell, SavedCell>

    /**
     * Technologies of the saved cells of [network] at the given site.
     */
    fun technologiesAt(network: Plmn, latitude: Double, longitude: Double): List<Technology>

    fun query(identifier: CellIdentifier, callback: (SavedCell) -> Unit)
}
