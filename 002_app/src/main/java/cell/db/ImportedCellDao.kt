package cell.db

import android.content.ContentValues
import android.content.Context
import app.cursor.putDoubleOrNull
import app.cursor.putIntOrNull
import app.cursor.putLongOrNull
import app.cursor.putStringOrNull
import app.model.Plmn
import cell.ImportCell
import cell.provider.ImportedCellContract

/**
 * The provider's imported table: cells of downloaded or imported databases.
 */
class ImportedCellDao(context: Context) {

    private val resolver = context.contentResolver
    private val uri = ImportedCellContract.contentUri

    fun clear(): Int = resolver.delete(uri, null, null)

    /**
     * Saves [cells] stamped with [savedAt]; returns how many rows were written.
     */
    fun insertCells(cells: List<ImportCell>, savedAt: Long): Int =
        resolver.bulkInsert(uri, cells.map { it.toValues(savedAt) }.toTypedArray())

    /**
     * Removes rows of the networks [plmns] saved before [savedBefore].
     */
    fun deleteStale(plmns: Set<Plmn>, savedBefore: Long): Int = plmns.sumOf { plmn ->
        resolver.delete(
            uri,
            "${ImportedCellContract.mcc} = ? AND ${ImportedCellContract.mnc} = ? AND " +
                "(${ImportedCellContract.savedAt} IS NULL OR ${ImportedCellContract.savedAt} < ?)",
            arrayOf(plmn.mcc.toString(), plmn.mnc.toString(), savedBefore.toString())
        )
    }

    /**
     * The provider answers this query by creating the lookup index.
     */
    fun createIndexes() {
        resolver.query(ImportedCellContract.createIndexesUri, null, null, null, null)?.close()
    }

    private fun ImportCell.toValues(savedAt: Long) = ContentValues().apply {
        put(ImportedCellContract.technology, technology.id())
        putIntOrNull(ImportedCellContract.mcc, mcc)
        putIntOrNull(ImportedCellContract.mnc, mnc)
        putLongOrNull(ImportedCellContract.cellId, cid)
        putIntOrNull(ImportedCellContract.area, area)
        putIntOrNull(ImportedCellContract.code, code)
        putLongOrNull(ImportedCellContract.frequency, frequency)
        putDoubleOrNull(ImportedCellContract.latitude, positions.local?.latitude)
        putDoubleOrNull(ImportedCellContract.longitude, positions.local?.longitude)
        putStringOrNull(ImportedCellContract.location, positions.local?.text)
        put(ImportedCellContract.savedAt, savedAt)
    }
}
