package cell.db

import android.content.ContentValues
import android.content.Context
import android.database.ContentObserver
import android.database.Cursor
import android.os.Handler
import android.os.Looper
import app.cells.ContentProviderBackedDao
import app.cells.updateEntries
import app.cursor.getIntOrNull
import app.cursor.getNetworkType
import app.model.Network2
import app.model.Plmn
import cell.SavedCell
import cell.lookup.CellIdentifier
import cell.lookup.FullMatchRequest
import cell.provider.CaughtCellContract
import cz.lorrolin.netmonster.model.Technology
import export.model.DbNetwork
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * The provider's caught table: the cells the scan saved, as the log reads and edits them. Rows with
 * to_delete set wait for [deleteMarked].
 */
class CaughtDao(context: Context) : ContentProviderBackedDao<SavedCell>(context, CaughtCellContract.contentUri), CellDao2 {

    override fun mapRow(cursor: Cursor): SavedCell = cursor.readSanitizedCell()

    fun getCells(selection: String?, selectionArgs: Array<String>?, orderBy: String?): List<SavedCell> =
        queryMap(selection = selection, selectionArgs = selectionArgs, sort = orderBy)

    /**
     * Live rows, newest catch first, again after every change of the table.
     */
    fun observeCellList(): Flow<List<SavedCell>> = getBy(selection = LIVE, sort = "date DESC, _id DESC")

    fun observeCursor(where: String?, args: Array<String>?, sortOrder: String?): Flow<Cursor> =
        getBy(selection = where, selectionArgs = args, sort = sortOrder) { it }.filterNotNull()

    /**
     * Number of live cells per network; rows without a valid network are left out.
     */
    fun observeGroups(): Flow<List<DbNetwork>> = getBy(
        projection = arrayOf("mcc", "mnc", "COUNT(*)"),
        selection = "$LIVE GROUP BY mcc, mnc",
    ) { cursor ->
        cursor?.use {
            buildList {
                while (it.moveToNext()) {
                    val plmn = Network2.ofIntegers(it.getIntOrNull("mcc"), it.getIntOrNull("mnc")) ?: continue
                    add(DbNetwork(plmn, it.getInt(2)))
                }
            }
        } ?: emptyList()
    }

    fun observeNetworks(): Flow<List<Plmn>> = getBy(
        projection = arrayOf("DISTINCT mcc", "mnc"),
        selection = LIVE,
    ) { cursor ->
        cursor?.use {
            buildList {
                while (it.moveToNext()) {
                    add(Network2.ofIntegers(it.getIntOrNull("mcc"), it.getIntOrNull("mnc")) ?: continue)
                }
            }
        } ?: emptyList()
    }

    /**
     * Technologies of the live cells, each once.
     */
    fun observeTechnologies(): Flow<List<Technology>> = getBy(projection = arrayOf("DISTINCT technology"), selection = LIVE) { cursor ->
        cursor?.use {
            buildList {
                while (it.moveToNext()) {
                    it.getNetworkType("technology").takeIf { technology -> technology != Technology.UNKNOWN }?.let(::add)
                }
            }
        } ?: emptyList()
    }

    /**
     * True once some caught cell has an NR part (NR non-stand-alone on LTE) stored with it.
     */
    fun observeLteAdvancedEnabled(): Flow<Boolean> = getBy(
        projection = arrayOf("1"),
        selection = "EXISTS (SELECT 1 FROM nsa_nr_cell WHERE parent_cell = caught._id)",
        sort = "_id LIMIT 1",
    ) { cursor -> cursor?.use { it.count > 0 } ?: false }

    fun hasCells(): Flow<Boolean> = getBy(projection = arrayOf("_id"), selection = LIVE, sort = "_id LIMIT 1") { cursor ->
        cursor?.use { it.count > 0 } ?: false
    }

    fun isEmpty(): Boolean = query(projections = arrayOf("_id"), sort = "_id LIMIT 1")?.use { it.count == 0 } ?: true

    fun exists(id: Long): Boolean =
        query(projections = arrayOf("_id"), selection = "_id = ?", selectionArgs = arrayOf(id.toString()))
            ?.use { it.count > 0 } ?: false

    fun delete(id: Long): Boolean = resolver.delete(uri, "_id = ?", arrayOf(id.toString())) == 1

    fun deleteAll(): Int = resolver.delete(uri, null, null)

    fun deleteMarked(): Int = resolver.delete(uri, "to_delete = ?", arrayOf("1"))

    /**
     * Writes each row's values in one batch; returns the number of rows changed.
     */
    fun update(values: Map<Long, ContentValues>): Int = resolver.updateEntries(uri, "_id", values)

    fun insert(cell: SavedCell): SavedCell {
        val values = ContentValues().apply {
            put("mcc", cell.mcc)
            put("mnc", cell.mnc)
            put("technology", cell.technology.id())
            put("ci", cell.cid)
            put("area", cell.area)
            put("code", cell.code)
            put("frequency", cell.frequency)
            put("imported_cid", cell.importedCid)
            put("caught_area", cell.importedArea)
            put("imported_code", cell.importedCode)
            put("imported_frequency", cell.importedFrequency)
            put("geolocation_attempted", cell.geoAttempted)
            put("date", cell.lastCaught)
            put("nsa_nr_summary", cell.nsaNrSummary)
            put("nsa_nr_last_seen", cell.nsaNrLastCaught)
            put("to_delete", cell.toBeDeleted)
        }
        val id = resolver.insert(uri, values)?.lastPathSegment?.toLongOrNull() ?: return cell
        return cell.copy(id = id)
    }

    override fun query(
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?,
    ): List<SavedCell> = queryMap(projections = projection, selection = selection, selectionArgs = selectionArgs, sort = sortOrder)

    override fun deleteByIds(ids: List<Long>): Int {
        if (ids.isEmpty()) return 0
        return resolver.delete(uri, "_id IN (${ids.joinToString(",") { "?" }})", ids.map { it.toString() }.toTypedArray())
    }

    /**
     * Both ends of the range are included.
     */
    override fun cellsCaughtIn(range: LongRange): List<SavedCell> =
        queryMap(selection = "date >= ? AND date <= ?", selectionArgs = arrayOf(range.first.toString(), range.last.toString()))

    override fun resetLocation(id: Long): Int = resolver.update(
        uri,
        ContentValues().apply {
            putNull("geolocation_lat")
            putNull("geolocation_lon")
            putNull("geolocation_acc")
            putNull("geolocation")
        },
        "_id = ?",
        arrayOf(id.toString()),
    )

    override fun updateLocation(id: Long, latitude: Double, longitude: Double, accuracy: Int, location: String?): Int = resolver.update(
        uri,
        ContentValues().apply {
            put("latitude", latitude)
            put("longitude", longitude)
            put("accuracy", accuracy)
            put("location", location)
        },
        "_id = ?",
        arrayOf(id.toString()),
    )

    override fun findCell(request: FullMatchRequest, filter: (SavedCell) -> Boolean): SavedCell? = findMatching(request, filter)

    /**
     * Known cells (with an id) get their identity and time of catch updated, the rest are inserted.
     */
    override fun merge(cells: List<SavedCell>): Map<SavedCell, SavedCell> = cells.associateWith { cell ->
        if (cell.id == null) insert(cell) else cell.also {
            resolver.update(
                uri,
                ContentValues().apply {
                    put("ci", cell.cid)
                    put("area", cell.area)
                    put("code", cell.code)
                    put("frequency", cell.frequency)
                    put("date", cell.lastCaught)
                },
                "_id = ?",
                arrayOf(cell.id.toString()),
            )
        }
    }

    override fun technologiesAt(network: Plmn, latitude: Double, longitude: Double): List<Technology> =
        (this as ContentProviderBackedDao<*>).technologiesAt(network, latitude, longitude)

    override fun query(identifier: CellIdentifier, callback: (SavedCell) -> Unit) = forEachMatching(identifier, callback)

    /**
     * Stores the PCIs of the NR cells seen with the LTE cells of eNB [eNb] and when they were seen.
     */
    fun updateNsaNr(eNb: Long, summary: String, lastCaught: Long?): Int = resolver.update(
        uri,
        ContentValues().apply {
            put("nsa_nr_summary", summary)
            put("nsa_nr_last_seen", lastCaught)
        },
        "technology = ? AND ci >= ? AND ci < ?",
        arrayOf(Technology.LTE.id().toString(), (eNb shl 8).toString(), ((eNb + 1) shl 8).toString()),
    )

    /**
     * Emits once per change of the table, including changes of single rows.
     */
    fun observeChanges(): Flow<Unit> = callbackFlow {
        val observer = ChangeObserver(channel)
        resolver.registerContentObserver(uri, true, observer)
        awaitClose { resolver.unregisterContentObserver(observer) }
    }

    private class ChangeObserver(private val channel: SendChannel<Unit>) : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) {
            channel.trySend(Unit)
        }
    }

    companion object {
        private const val LIVE = "(to_delete IS NULL OR to_delete == 0)"
    }
}
