package db

import android.content.Context
import android.database.Cursor
import android.net.Uri
import app.cells.ContentProviderBackedDao
import app.cursor.getIntOrNull
import app.cursor.getNetworkType
import app.plmn.PlmnKey
import cell.provider.CaughtCellContract
import cell.provider.ImportedCellContract
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The operator map over both cell tables of the provider: the caught and the imported cells.
 */
class StoredCellsDao(context: Context) : ContentProviderBackedDao<Unit>(context, CaughtCellContract.contentUri), CellDao {

    override fun mapRow(cursor: Cursor) = Unit

    override fun getOperatorMapFlow(): Flow<Map<PlmnKey, List<Int>>> =
        combine(observeAreas(CaughtCellContract.contentUri), observeAreas(ImportedCellContract.contentUri)) { caught, imported ->
            (caught + imported).groupBy({ it.first }, { it.second }).mapValues { (_, mncs) -> mncs.distinct() }
        }

    /**
     * (technology, mcc, area) with the mnc of each distinct row; rows missing mcc, mnc or area are skipped.
     */
    private fun observeAreas(uri: Uri): Flow<List<Pair<PlmnKey, Int>>> = getBy(
        uri = uri,
        projection = arrayOf("DISTINCT technology", "mcc", "mnc", "area"),
    ) { cursor ->
        cursor?.use {
            buildList {
                while (it.moveToNext()) {
                    val mcc = it.getIntOrNull("mcc") ?: continue
                    val mnc = it.getIntOrNull("mnc") ?: continue
                    val area = it.getIntOrNull("area") ?: continue
                    add(PlmnKey(it.getNetworkType("technology"), mcc, area) to mnc)
                }
            }
        } ?: emptyList()
    }
}
