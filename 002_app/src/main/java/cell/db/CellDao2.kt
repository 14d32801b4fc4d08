package cell.db

import cell.SavedCell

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
}
