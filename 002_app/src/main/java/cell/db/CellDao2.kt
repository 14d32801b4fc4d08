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
}
