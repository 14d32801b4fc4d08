package cell.db

import android.content.Context
import android.database.Cursor
import app.cells.ContentProviderBackedDao
import app.model.Plmn
import cell.ImportCell
import cell.lookup.CellIdentifier
import cell.lookup.FullMatchRequest
import cell.lookup.LatLngBounds2
import cell.provider.ImportedCellContract
import cz.lorrolin.netmonster.model.Technology

/**
 * The imported table of the provider, as the scan reads it.
 */
class ImportedCellsDao(context: Context) :
    ContentProviderBackedDao<ImportCell>(context, ImportedCellContract.contentUri), ImportedCellStore, CellStore {

    override fun mapRow(cursor: Cursor): ImportCell = cursor.readCell()

    override fun findCell(request: FullMatchRequest, filter: (ImportCell) -> Boolean): ImportCell? =
        findMatching(request, filter)

    override fun technologiesAt(network: Plmn, latitude: Double, longitude: Double): List<Technology> =
        (this as ContentProviderBackedDao<*>).technologiesAt(network, latitude, longitude)

    override fun query(identifier: CellIdentifier, callback: (ImportCell) -> Unit) = forEachMatching(identifier, callback)

    override fun findByIdentity(plmn: Plmn, area: Int, cid: Long, frequency: Long): List<ImportCell> = queryMap(
        selection = "mcc = ? AND mnc = ? AND area = ? AND ci = ? AND frequency = ? AND technology = ?",
        selectionArgs = arrayOf(
            plmn.mcc.toString(), plmn.mnc.toString(), area.toString(), cid.toString(), frequency.toString(),
            Technology.LTE.id().toString()
        ),
    )

    override fun findInArea(bounds: LatLngBounds2, technology: Technology, frequency: Long?): List<ImportCell> = queryMap(
        selection = "latitude >= ? AND latitude <= ? AND longitude >= ? AND longitude <= ? AND technology = ?" +
                (if (frequency != null) " AND frequency = ?" else ""),
        selectionArgs = listOfNotNull(
            bounds.latMin.toString(), bounds.latMax.toString(), bounds.lonMin.toString(), bounds.lonMax.toString(),
            technology.id().toString(), frequency?.toString()
        ).toTypedArray(),
    )
}
