package cell.db

import app.cells.ContentProviderBackedDao
import app.cursor.getLongOrNull
import app.cursor.getNetworkType
import app.model.Plmn
import cell.lookup.CellIdentifier
import cell.lookup.FullMatchRequest
import cz.lorrolin.netmonster.model.Technology

/**
 * Lookups shared by the caught and the imported cell tables of the provider.
 */

/**
 * The first row with the identity of [request] that [filter] accepts.
 */
internal fun <T> ContentProviderBackedDao<T>.findMatching(request: FullMatchRequest, filter: (T) -> Boolean): T? {
    val (where, args) = when (request.technology) {
        Technology.CDMA -> "area = ? AND ci = ?" to arrayOf(request.cdmaNidText, request.cellIdText)
        // A UMTS cell also matches a row whose cell id is its short (GSM) cell id
        Technology.UMTS -> "mcc = ? AND mnc = ? AND (ci = ? OR (ci & 0xFFFF) = CAST(? AS INTEGER))" to
                arrayOf(request.mcc, request.mnc, request.cellIdText, request.cellSiteId)
        Technology.LTE, Technology.NR, Technology.TDSCDMA -> "mcc = ? AND mnc = ? AND ci = ? AND technology = ?" to
                arrayOf(request.mcc, request.mnc, request.cellIdText, request.technologyName)
        else -> "mcc = ? AND mnc = ? AND ci = ?" to arrayOf(request.mcc, request.mnc, request.cellIdText)
    }
    return query(selection = where, selectionArgs = args)?.use { cursor ->
        while (cursor.moveToNext()) {
            val cell = mapRow(cursor)
            if (filter(cell)) return cell
        }
        null
    }
}

/**
 * Passes every row that [identifier] selects to [callback].
 */
internal fun <T> ContentProviderBackedDao<T>.forEachMatching(identifier: CellIdentifier, callback: (T) -> Unit) {
    val selection = when (identifier) {
        is CellIdentifier.CidIdentifier -> when (identifier.technology) {
            Technology.CDMA -> identifier.areaWhere to identifier.areaArgs
            Technology.GSM -> identifier.whereClause to identifier.whereArgs
            else -> null
        }
        is CellIdentifier.CodeIdentifier -> when (identifier.technology) {
            Technology.UMTS -> identifier.whereClause to identifier.whereArgs
            Technology.GSM, Technology.LTE, Technology.NR, Technology.TDSCDMA -> identifier.filterWhere to identifier.filterArgs
            else -> null
        }
        is CellIdentifier.FrequencyIdentifier ->
            if (identifier.technology == Technology.GSM) identifier.whereClause to identifier.whereArgs else null
    } ?: return
    query(selection = selection.first, selectionArgs = selection.second)?.use { cursor ->
        while (cursor.moveToNext()) callback(mapRow(cursor))
    }
}

/**
 * Technologies of the cells of [network] placed exactly at [latitude], [longitude]; a cell id stored with
 * more than one technology counts for none.
 */
internal fun ContentProviderBackedDao<*>.technologiesAt(network: Plmn, latitude: Double, longitude: Double): List<Technology> =
    query(
        projections = arrayOf("technology", "ci"),
        selection = "latitude = ? AND longitude = ? AND mcc = ? AND mnc = ?",
        selectionArgs = arrayOf(latitude.toString(), longitude.toString(), network.mcc.toString(), network.mnc.toString()),
    )?.use { cursor ->
        buildList {
            while (cursor.moveToNext()) {
                val id = cursor.getLongOrNull("ci") ?: continue
                add(id to cursor.getNetworkType("technology"))
            }
        }
            .groupBy { it.first }
            .filterValues { it.size == 1 }
            .flatMap { it.value }
            .map { it.second }
    } ?: emptyList()
