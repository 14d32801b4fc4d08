/*
 * Extends CellStore for SavedCell with batch upserts, range and query reads, marking for deletion,
 * targeted column updates and suspend paged reads for export.
 */
package cell.db

import android.content.ContentValues
import android.database.Cursor
import app.model.Plmn
import cell.SavedCell
import export.model.ExportRequest
import paging.PagedResult

/**
 * Additional operations with [SavedCell] based tables.
 */
interface CellDao2 : CellStore<SavedCell> {

    /**
     * The result is a map keyed by SavedCell, so SavedCell equality decides which entries
     * collapse.
     */
    fun insertOrUpdate(cells: List<SavedCell>): Map<SavedCell, SavedCell>

    fun getCellsBetween(range: LongRange): List<SavedCell>

    /**
     * Every parameter defaults to null, so callers name only the ones they need.
     */
    fun queryCells(
        projection: Array<String>? = null,
        selection: String? = null,
        selectionArgs: Array<String>? = null,
        sortOrder: String? = null,
    ): List<SavedCell>

    /**
     * Any non-null cursor returned must be closed by the caller.
     */
    fun queryByPlmns(plmns: Set<Plmn>): Cursor?

    fun query(selection: String?, assign: Array<String>?, order: String?): Cursor?

    fun hasFilteredCells(): Boolean

    /**
     * The mark and unmark calls report their outcome as a Boolean.
     */
    fun markForDeletion(id: Long): Boolean

    fun unmarkForDeletion(id: Long): Boolean

    /**
     * Unlike the marking pair, this returns an Int.
     */
    fun markGeolocationAttempted(id: Long): Int

    fun getMarkedForDeletion(): List<SavedCell>

    fun deleteMarked(): Int

    /**
     * Takes a list of row ids.
     */
    fun clearCodes(ids: List<Long>)

    fun updateImportedCells(cells: List<SavedCell>)

    fun updateNsaNrSummary(id: Long, summary: String?, lastCaughtMillis: Long?)

    /**
     * All location values are nullable, so a call can clear them.
     */
    fun updateLocation(id: Long, latitude: Double?, longitude: Double?, accuracy: Int?, location: String?)

    /**
     * Takes the same values as updateLocation, plus mcc and mnc as plain ints.
     */
    fun updateGeolocationByCell(cellId: Long, mcc: Int, mnc: Int, latitude: Double?, longitude: Double?, accuracy: Int?, formatted: String?): Int

    /**
     * Takes the same arguments as updateGeolocationByCell, plus rangeMask.
     */
    fun updateGeolocationByRange(cellId: Long, rangeMask: Int, mcc: Int, mnc: Int, latitude: Double?, longitude: Double?, accuracy: Int?, formatted: String?): Int

    /**
     * Column values come from the given ContentValues, not from typed parameters.
     */
    fun updateLte(cellId: Long, mcc: Int, mnc: Int, values: ContentValues): Int

    fun updateByCellRange(cellId: Long, rangeMask: Int, mcc: Int, mnc: Int, values: ContentValues): Int

    /**
     * Each Long key pairs with its own ContentValues, so different rows can receive different
     * values.
     */
    fun updateBatch(values: Map<Long, ContentValues>): Int

    /**
     * Suspends, so it must be called from a coroutine, as must the two paged reads below.
     */
    suspend fun getAllCells(sortWith: ExportRequest.SortType): PagedResult<SavedCell>

    suspend fun getCellsPaged(sortWith: ExportRequest.SortType): PagedResult<SavedCell>

    suspend fun getCellsFiltered(sortWith: ExportRequest.SortType): PagedResult<SavedCell>
}
