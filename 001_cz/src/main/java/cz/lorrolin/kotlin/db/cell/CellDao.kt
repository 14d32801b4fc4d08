/*
 * Reads and writes cell rows through a content-provider-backed DAO that is typed by the cell
 * class, turning cursors into cells, networks or technologies. Subclasses supply the mapping from
 * a cell to ContentValues and the way to copy a cell with a row id. The base class supplies query,
 * queryList, queryFlow, mapRow and resolver. save sends a cell to insertCell or updateCell
 * depending on whether it already has an id. findFirst and observe choose a selection by
 * technology, then walk the cursor row by row.
 */
package cz.lorrolin.kotlin.db.cell

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.BaseColumns
import app.model.DbNetwork
import app.request.BoundingBox
import app.request.CellIdentifier
import app.request.FullMatchRequest
import cz.lorrolin.kotlin.db.ContentProviderBackedDao
import cz.lorrolin.kotlin.model.Network2
import cz.lorrolin.kotlin.model.PlmnCode
import cz.lorrolin.kotlin.model.cell.AbstractCell
import cz.lorrolin.kotlin.util.getIntOrNull
import cz.lorrolin.kotlin.util.getLongOrNull
import cz.lorrolin.kotlin.util.getNetworkType
import cz.lorrolin.netmonster.model.NetworkType
import kotlinx.coroutines.flow.Flow

/**
 * Basic common operations for all cell tables
 */
abstract class CellDao<T : AbstractCell>(context: Context, uri: Uri) :
    ContentProviderBackedDao<T>(context, uri),
    CellDaoBase<T> {

    /**
     * Gets technologies of cells of [network] placed at given location.
     * Only cells whose id is not shared with another technology are taken into account.
     */
    override fun getCellsNear(network: PlmnCode, latitude: Double, longitude: Double): List<NetworkType> {
        // Matches on exact equality of the coordinates' string forms, so a row counts only if its
        // stored latitude and longitude equal the given ones exactly; operatorName binds to mcc
        // and plmnString to mnc.
        return query(
            uri,
            projection = arrayOf(
                "technology",
                "ci",
            ),
            selection = "latitude = ? AND longitude = ? AND mcc = ? AND mnc = ?",
            selectionArgs = arrayOf(
                latitude.toString(),
                longitude.toString(),
                network.operatorName,
                network.plmnString,
            )
        )?.use { cursor ->
            val nets = mutableListOf<Pair<Long, NetworkType>>()
            // moveToFirst returns false on an empty cursor, which skips the loop and yields an
            // empty list.
            if (cursor.moveToFirst()) {
                do {
                    // There might be case when ids are same but technology differ -> get unique ones
                    val technology = cursor.getNetworkType("technology")
                    val id = cursor.getLongOrNull("ci")

                    // Rows with a null ci are dropped before grouping, so they never affect
                    // uniqueness.
                    if (id != null) {
                        nets.add(id to technology)
                    }
                } while (cursor.moveToNext())
            }

            // Example: rows (5, LTE), (5, GSM) and (7, NR) group into 5 → two entries and 7 → one
            // entry, so the result is [NR]; the same id listed twice with the same technology is
            // also dropped.
            nets
                .groupBy { it.first }
                .filter { (_, freqs) -> freqs.size == 1 } // get IDs that are not used for different technologies
                .values
                .flatten()
                .map { it.second }
                .toList()
        } ?: emptyList()
    }

    override fun getCellsForLocation(area: Int, code: Int, frequency: Long, plmn: PlmnCode): List<T> {
        // Always filters on the LTE technology code. The argument order follows the placeholders:
        // plmnString binds to mnc and operatorName binds to mcc.
        return queryList(
            uri,
            selection = "area = ? AND code = ? AND frequency = ? AND mnc = ? AND mcc = ? AND technology = ?",
            selectionArgs = arrayOf(
                area.toString(),
                code.toString(),
                frequency.toString(),
                plmn.plmnString,
                plmn.operatorName,
                NetworkType.LTE.code.toString()
            ),
        )
    }

    override fun getCellsFlow(): Flow<List<DbNetwork>> {
        // The GROUP BY is appended to the selection, so each result row is one mcc/mnc pair
        // together with its number of rows.
        return queryFlow(
            projection = arrayOf(
                "mcc",
                "mnc",
                "COUNT(*)"
            ),
            selection = "mcc > 0 GROUP BY mcc, mnc"
        ) { cursor ->
            cursor?.use { c ->
                val nets = mutableListOf<DbNetwork>()
                if (c.moveToFirst()) {
                    do {
                        val mcc = c.getIntOrNull("mcc")
                        val mnc = c.getIntOrNull("mnc")
                        val cells = c.getIntOrNull("COUNT(*)")!!
                        // Pairs that Network2.fromCodes cannot turn into a network (null result)
                        // are left out of the emitted list.
                        val plmn = Network2.fromCodes(mcc, mnc)

                        if (plmn != null) {
                            nets.add(DbNetwork(plmn, cells))
                        }
                    } while (c.moveToNext())
                }
                nets
            } ?: emptyList()
        }
    }

    override fun countByIds(plmns: Collection<PlmnCode>): Int {
        // Returns early so that no empty predicate is built when the collection is empty.
        if (plmns.isEmpty()) return 0
        // For two networks this builds "(mcc = ? AND mnc = ?) OR (mcc = ? AND mnc = ?)". The
        // arguments on the next line are flattened in the same mcc, mnc order per network.
        val predicate = List(plmns.size) {
            "(mcc = ? AND mnc = ?)"
        }.joinToString(separator = " OR ")

        val values = plmns.map { listOf(it.operatorName, it.plmnString) }.flatten().toTypedArray()

        return resolver.delete(uri, predicate, values)
    }

    override fun queryFlow(selection: String, selectionArgs: Array<String>?, sortOrder: String?): Flow<Cursor?> =
        queryFlow(selection = selection, selectionArgs = selectionArgs, sortOrder = sortOrder) {
            it
        }


    override fun getById(id: Long): T? {
        return getById2(id)
    }

    /**
     * Inserts cell object into DB.
     *
     * @return Cell instance with added ID, or [cell] itself when no ID was returned
     */
    override fun insertCell(cell: T): T {
        // The new row id is read from the last path segment of the returned URI, for example
        // ".../42" gives 42. A null URI or a non-numeric segment leaves the id null.
        val id = resolver.insert(uri, cell.toContentValues())
            ?.lastPathSegment
            ?.toLongOrNull()

        val withId = if (id != null) cell.withRowId(id) else null
        return withId ?: cell
    }

    override fun save(cell: T): T {
        // A cell without an id is treated as new and inserted; one with an id is updated by its
        // row id.
        return if (cell.id == null) insertCell(cell) else updateCell(cell)
    }


    /**
     * Returns the number of rows the resolver reports as deleted, which is 0 when no row has that
     * _id.
     */
    override fun deleteById(id: Long) = resolver.delete(uri, "_id = ?", arrayOf(id.toString()))

    /**
     * Iterates database to find first cell that matches selection and fulfills [consumer] predicate
     */
    override fun findFirst(request: FullMatchRequest, consumer: (T) -> Boolean): T? {
        // The selection depends on the technology: CDMA matches on area and ci only, while the
        // others also match on mcc and mnc.
        val cursor = when (request.technologyValue) {
            NetworkType.CDMA -> query(uri, selection = "area = ? AND ci = ?",
                selectionArgs = arrayOf(request.cdmaNidText, request.cellIdText)
            )
            NetworkType.WCDMA, NetworkType.TDSCDMA, NetworkType.NR -> query(uri, selection = ("mcc = ? AND mnc = ? AND ci = ? AND technology = ?"),
                selectionArgs = arrayOf(request.mccText, request.mncText, request.cellIdText, request.technologyText)
            )
            // Also matches cells whose lower 16 bits of id equal to the given value
            NetworkType.LTE -> query(uri, selection = "mcc = ? AND mnc = ? AND (ci = ? OR (ci & 0xFFFF) = CAST(? AS INTEGER))",
                selectionArgs = arrayOf(request.mccText, request.mncText, request.cellIdText, request.eciText)
            )
            else -> {
                query(uri, selection = "mcc = ? AND mnc = ? AND ci = ?",
                    selectionArgs = arrayOf(request.mccText, request.mncText, request.cellIdText))
            }
        }

        // Rows are mapped one at a time and the loop stops at the first one the predicate accepts.
        // A null cursor or no match returns null.
        return cursor?.use {
            var cell: T? = null
            if (it.moveToFirst()) {
                do {
                    val item = it.mapRow()
                    if (consumer.invoke(item)) {
                        cell = item
                        break
                    }
                } while (it.moveToNext())
            }
            cell
        }
    }

    override fun getSimIds(where: String): List<PlmnCode> {
        // DISTINCT placed before the first column asks for each mcc/mnc pair only once.
        val projection = arrayOf(
            "DISTINCT mcc",
            "mnc",
        )
        // A blank where gives just "mcc > 0". Otherwise the caller's clause is wrapped in
        // parentheses, for example "(a OR b) AND mcc > 0", so that its own OR cannot escape the
        // mcc filter.
        val selection = StringBuilder().apply {
            if (where.isNotBlank()) {
                append('(')
                append(where)
                append(") AND ")
            }

            append("mcc")
            append(" > 0")
        }.toString()

        return query(projection = projection, selection = selection)?.use {
            val list = mutableListOf<PlmnCode>()
            if (it.moveToFirst()) {
                do {
                    Network2.fromCodes(
                        mcc = it.getIntOrNull("mcc"),
                        mnc = it.getIntOrNull("mnc")
                    )?.let { network ->
                        list.add(network)
                    }
                } while (it.moveToNext())
            }
            list
        } ?: emptyList()
    }

    /**
     * Updates values of [cell]
     */
    override fun updateCell(cell: T): T {
        // Uses toUpdateContentValues, which subclasses may narrow; by default it writes the same
        // values as an insert.
        val values = cell.toUpdateContentValues()

        // Matches the row by _ID, so cell.id must be non-null here. The same cell instance is
        // returned whether or not any row changed.
        resolver.update(
            uri,
            values,
            "${BaseColumns._ID} = ? ",
            arrayOf(cell.id!!.toString())
        )

        return cell
    }

    override fun getCells(bounds: BoundingBox, technology: NetworkType?, plmn: PlmnCode?): List<T> {
        // Optional filters are joined with AND. The argument list drops nulls in the same order,
        // so with technology null and plmn set it holds the four bounds followed by mcc and mnc,
        // six values in all.
        return queryList(
            uri,
            selection = listOfNotNull(
                "latitude >= ? AND latitude <= ? AND longitude >= ? AND longitude <= ?",
                if (technology != null) "technology = ?" else null,
                if (plmn != null) "(mcc = ? AND mnc = ?)" else null
            ).reduce { acc, part -> "$acc AND $part" },
            selectionArgs = listOfNotNull(
                bounds.minLatitude.toString(),
                bounds.maxLatitude.toString(),
                bounds.minLongitude.toString(),
                bounds.maxLongitude.toString(),
                technology?.code?.toString(),
                plmn?.operatorName, plmn?.plmnString
            ).toTypedArray()
        )
    }


    /**
     * Each matching row is passed to the consumer in cursor order. Technologies other than CDMA
     * and GSM produce no cursor, and the consumer is never called.
     */
    private fun queryByRequestA(request: CellIdentifier.CellTechnologyIdentifier, consumer: (T) -> Unit) {
        val cursor = when (request.technologyValue) {
            NetworkType.CDMA -> query(uri, selection = request.areaWhere, selectionArgs = request.areaArgs)
            NetworkType.GSM -> query(uri, selection = request.cellWhere, selectionArgs = request.cellArgs)
            else -> null
        }
        cursor?.use { c ->
            if (c.moveToFirst()) {
                do {
                    val cell = c.mapRow()
                    consumer.invoke(cell)
                } while (c.moveToNext())
            }
        }
    }

    /**
     * LTE uses the request's code clause, and GSM, NR, TDSCDMA and WCDMA use its technology
     * clause. Any other technology yields nothing.
     */
    private fun queryByRequestB(request: CellIdentifier.CodeIdentifier, consumer: (T) -> Unit) {
        val cursor = when (request.technologyModel) {
            NetworkType.LTE -> query(uri, selection = request.codeWhere, selectionArgs = request.codeArgs)
            NetworkType.GSM,
            NetworkType.NR,
            NetworkType.TDSCDMA,
            NetworkType.WCDMA
            -> {
                query(uri, selection = request.technologyWhere, selectionArgs = request.technologyArgs)
            }
            else -> null
        }
        cursor?.use { c ->
            if (c.moveToFirst()) {
                do {
                    val cell = c.mapRow()
                    consumer.invoke(cell)
                } while (c.moveToNext())
            }
        }
    }

    /**
     * Only GSM requests query by frequency; every other technology returns without calling the
     * consumer.
     */
    private fun queryByRequestC(request: CellIdentifier.FrequencyIdentifier, consumer: (T) -> Unit) {
        val cursor = when (request.technologyModel) {
            NetworkType.GSM -> query(uri, selection = request.frequencyWhere, selectionArgs = request.frequencyArgs)
            else -> null
        }

        cursor?.use { c ->
            if (c.moveToFirst()) {
                do {
                    val cell = c.mapRow()
                    consumer.invoke(cell)
                } while (c.moveToNext())
            }
        }
    }

    /**
     * Sends the request to the private query that handles its identifier subtype; each one calls
     * the consumer once per matching row.
     */
    override fun observe(request: CellIdentifier, consumer: (T) -> Unit) {
        when (request) {
            is CellIdentifier.CodeIdentifier -> queryByRequestB(request, consumer)
            is CellIdentifier.FrequencyIdentifier -> queryByRequestC(request, consumer)
            is CellIdentifier.CellTechnologyIdentifier -> queryByRequestA(request, consumer)
        }
    }

    /**
     * Subclasses turn a cell into the columns written on insert, and by default on update as well.
     */
    abstract fun T.toContentValues(): ContentValues

    /**
     * Values written when an existing cell is updated
     */
    open fun T.toUpdateContentValues(): ContentValues = toContentValues()

    /**
     * Called by insertCell with the id parsed from the insert URI, so that the returned cell
     * carries its new row id.
     */
    abstract fun T.withRowId(id: Long): T
}
