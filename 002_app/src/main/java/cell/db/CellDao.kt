/*
 * Reads and writes cell records held by a content provider and turns the rows into typed cells,
 * with subclasses supplying the row conversion and id attachment. Lookups branch first on the kind
 * of identifier and then on the technology, and stream matching rows to a callback or return the
 * first one a consumer accepts. Observing methods re-run their query through the inherited flow
 * helpers and decode rows with the companion readers. `observeChanges` emits on provider change
 * notifications through a content observer that stays registered only while the flow is collected.
 */
package cell.db

import android.content.ContentValues
import android.content.Context
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.cells.ContentProviderBackedDao
import app.cursor.getIntOrNull
import app.cursor.getLongOrNull
import app.cursor.getNetworkType
import app.model.Network2
import app.model.Plmn
import cell.CellInfoBase
import cell.lookup.CellIdentifier
import cell.lookup.CellIdentifier.CidIdentifier
import cell.lookup.CellIdentifier.CodeIdentifier
import cell.lookup.CellIdentifier.FrequencyIdentifier
import cell.lookup.FullMatchRequest
import cell.lookup.LatLngBounds2
import cz.lorrolin.netmonster.model.Technology
import export.model.DbNetwork
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Shared data-access base for every cell type T; all queries target the single provider Uri given
 * at construction unless another Uri is passed in.
 */
abstract class CellDao<T : CellInfoBase>(context: Context, uri: Uri) : ContentProviderBackedDao<T>(context, uri),
    CellStore<T> {

    /**
     * Full column set for a cell, used by insert and, by default, by update.
     */
    abstract fun T.toValues(): ContentValues
    /**
     * Lets insert hand back a copy carrying the id the provider assigned.
     */
    abstract fun T.withId(id: Long): T

    override fun mapRow(cursor: Cursor): T = fromCursor(cursor)

    /**
     * Projection defaults to null, so every column is returned.
     */
    protected fun query(uri: Uri = this.uri, where: String?, args: Array<String>? = null, projection: Array<String>? = null): Cursor? =
        query(uri, projection, where, args)

    /**
     * Maps every row of the result into a T with a full projection.
     */
    protected fun queryList(uri: Uri, where: String?, args: Array<String>?): List<T> = queryMap(uri, null, where, args)

    protected fun queryCursor(projection: Array<String>? = null, selection: String? = null, selectionArgs: Array<String>? = null, sortOrder: String? = null) =
        query(uri, projection, selection, selectionArgs, sortOrder)

    protected fun getCellsByQuery(uri: Uri, projection: Array<String>? = null, selection: String?, selectionArgs: Array<String>?, sortOrder: String? = null) =
        queryMap(uri, projection, selection, selectionArgs, sortOrder)

    protected suspend fun queryPaged(projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?) =
        getAsSequence(uri, projection, selection, selectionArgs, sortOrder)

    /**
     * Every observing method funnels through here, so the flow re-queries and re-extracts on each
     * change the inherited `getBy` reacts to.
     */
    protected fun <M> observeQuery(
        projection: Array<String>? = null,
        where: String? = null,
        args: Array<String>? = null,
        order: String? = null,
        extract: (Cursor?) -> M,
    ): Flow<M> = getBy(uri, projection, where, args, order, extract)

    /**
     * The provider answers a query of these Uris by creating or dropping the lookup index.
     */
    protected fun executeUri(uri: Uri) {
        // The cursor is closed at once because only the provider's side effect matters; a null
        // result is skipped.
        resolver.query(uri, null, null, null, null)?.close()
    }

    /**
     * A null selection removes every row behind the Uri; the result is the count the resolver
     * reports.
     */
    override fun deleteAll(): Int = resolver.delete(
        /* url = */ uri,
        /* where = */ null,
        /* selectionArgs = */ null,
    )

    /**
     * The identity extractor hands each emitted cursor through without reading it.
     */
    override fun observeCursor(
        where: String,
        args: Array<String>?,
        sortOrder: String?,
    ): Flow<Cursor?> = observeQuery(
        where = where,
        args = args,
        order = sortOrder,
        extract = { it },
    )

    /**
     * Registering with descendants enabled means changes to child Uris also emit a Unit.
     */
    override fun observeChanges(): Flow<Unit> = callbackFlow {
        val observer = ChangeObserver(channel)

        resolver.registerContentObserver(uri, true, observer)

        // Suspends until the collector cancels, then unregisters the observer; callbackFlow fails
        // if its block returns without awaiting close.
        awaitClose {
            resolver.unregisterContentObserver(observer)
        }
    }

    /**
     * Open so a subclass can send a narrower column set on update; by default it is the same as
     * for insert.
     */
    open fun T.toContentToUpdate(): ContentValues = toValues()

    /**
     * Only ordinals 4 and 0 produce a query; any other technology yields a null cursor, so the
     * callback never runs.
     */
    fun forEachArea(request: CidIdentifier, callback: (T) -> Unit) {
        // branches are chosen by the technology's position in its enum
        (when (request.technology.ordinal) {
            4 -> query(uri, request.areaWhere, request.areaArgs)
            0 -> query(uri, request.whereClause, request.whereArgs)
            else -> null
        })?.use { cur ->
            if (cur.moveToFirst()) {
                // moveToFirst guards the do-while so an empty cursor gives no callbacks; `use`
                // closes the cursor even if the callback throws.
                do {
                    callback(mapRow(cur))
                } while (cur.moveToNext())
            }
        }
    }

    /**
     * Ordinal 1 uses the request's main clause, ordinals 2, 3, 6 and 0 use its filter clause, and
     * any other ordinal queries nothing.
     */
    fun forEachLocation(request: CodeIdentifier, callback: (T) -> Unit) {
        // branches are chosen by the technology's position in its enum
        (when (request.technology.ordinal) {
            1 -> query(uri, request.whereClause, request.whereArgs)
            2, 3, 6, 0 -> query(uri, request.filterWhere, request.filterArgs)
            else -> null
        })?.use { cur ->
            if (cur.moveToFirst()) {
                do {
                    callback(mapRow(cur))
                } while (cur.moveToNext())
            }
        }
    }

    /**
     * Unlike the other lookups this compares the enum value itself, so only GSM requests reach the
     * provider.
     */
    fun forEachGsm(request: FrequencyIdentifier, callback: (T) -> Unit) {
        (when (request.technology) {
            Technology.GSM -> query(uri, request.whereClause, request.whereArgs)
            else -> null
        })?.use { cur ->
            if (cur.moveToFirst()) {
                do {
                    callback(mapRow(cur))
                } while (cur.moveToNext())
            }
        }
    }

    /**
     * DISTINCT prefixed to the only column makes the SELECT return each technology value once.
     */
    override fun observeTechnologies(): Flow<List<Technology>> = observeQuery(
        projection = arrayOf("DISTINCT technology"),
        extract = ::readTechnologies,
    )

    /**
     * GROUP BY rides inside the selection, which only works if the provider places the text
     * verbatim after WHERE; `mcc > 0` drops rows without a positive country code.
     */
    override fun observePlmnCounts(): Flow<List<DbNetwork>> = observeQuery(
        projection = arrayOf("mcc", "mnc", "COUNT(*)"),
        where = "mcc > 0 GROUP BY mcc, mnc",
        extract = ::readPlmnCountsList,
    )

    /**
     * The first bounds clause is always present, so reduce never sees an empty list; optional
     * clauses join with AND. Args follow placeholder order: four bounds, then technology id, then
     * mcc and mnc. With only a plmn given, the clause has six placeholders and the args are
     * latMin, latMax, lonMin, lonMax, mcc, mnc.
     */
    override fun getCellsInBounds(
        bounds: LatLngBounds2,
        technology: Technology?,
        plmn: Plmn?,
    ) = queryList(
        uri,
        where = listOfNotNull(
            "latitude >= ? AND latitude <= ? AND longitude >= ? AND longitude <= ?",
            technology?.let { "technology = ?" },
            plmn?.let { "(mcc = ? AND mnc = ?)" }
        ).reduce { acc, item -> "$acc AND $item" },
        args = listOfNotNull(
            bounds.latMin.toString(),
            bounds.latMax.toString(),
            bounds.lonMin.toString(),
            bounds.lonMax.toString(),
            technology?.id()?.toString(),
            plmn?.mcc?.toString(),
            plmn?.mnc?.toString(),
        ).toTypedArray(),
    )

    override fun observePlmns(): Flow<List<Plmn>> = observeQuery(
        projection = arrayOf("DISTINCT mcc", "mnc"),
        where = "mcc > 0",
        extract = ::readPlmns,
    )

    /**
     * The subquery names the outer table `caught`, and the LIMIT is carried in the sort order so
     * at most one row comes back; no rows reads as false.
     */
    override fun observeHasNsa(): Flow<Boolean> = observeQuery(
        projection = arrayOf("1"),
        where = "EXISTS (SELECT 1 FROM nsa_nr_cell WHERE parent_cell = caught._id)",
        args = null,
        order = "_id LIMIT 1",
        extract = ::readAllFlags,
    )

    /**
     * A null id marks a cell not yet stored, so it is inserted; otherwise the existing row is
     * updated.
     */
    override fun upsert(cell: T): T {
        return if (cell.id == null) {
            insert(cell)
        } else {
            update(cell)
        }
    }

    override fun forEach(request: CellIdentifier, callback: (T) -> Unit) {
        when (request) {
            is CodeIdentifier -> forEachLocation(request, callback)
            is FrequencyIdentifier -> forEachGsm(request, callback)
            is CidIdentifier -> forEachArea(request, callback)
        }
    }

    /**
     * Returns the first row the consumer accepts, or null when the cursor is null or no row
     * passes.
     */
    override fun findFirst(request: FullMatchRequest, consumer: (T) -> Boolean): T? {
        // branches are chosen by the technology's position in its enum
        val cursor = when (request.technology.ordinal) {
            4 -> query(
                uri,
                "area = ? AND ci = ?",
                arrayOf(request.cdmaNidText, request.cellIdText),
            )

            // Ordinal 1 also matches when the low 16 bits of ci equal the site id: ci 0x1A2B3C
            // masks to 0x2B3C = 11068, so a site id of "11068" matches.
            1 -> query(
                uri,
                "mcc = ? AND mnc = ? AND (ci = ? OR (ci & 0xFFFF) = CAST(? AS INTEGER))",
                arrayOf(request.mcc, request.mnc, request.cellIdText, request.cellSiteId),
            )

            // Ordinals 2, 3 and 6 also require the technology name; every other ordinal matches on
            // mcc, mnc and ci alone.
            2, 3, 6 -> query(
                uri,
                "mcc = ? AND mnc = ? AND ci = ? AND technology = ?",
                arrayOf(request.mcc, request.mnc, request.cellIdText, request.technologyName),
            )

            else -> query(
                uri,
                "mcc = ? AND mnc = ? AND ci = ?",
                arrayOf(request.mcc, request.mnc, request.cellIdText),
            )
        }

        return cursor?.use { cur ->
            if (cur.moveToFirst()) {
                do {
                    val memory = mapRow(cur)
                    if (consumer(memory)) {
                        // The non-local return leaves the lambda, but `use` still closes the
                        // cursor first.
                        return memory
                    }
                } while (cur.moveToNext())
            }
            null
        }
    }

    override fun deleteById(id: Long): Int = resolver.delete(
        uri,
        "_id = ?",
        arrayOf(id.toString()),
    )

    /**
     * No args are passed, so the selection must be literal SQL; a blank one is dropped entirely.
     */
    override fun getPlmns(selection: String): List<Plmn> {
        return readPlmns(
            query(
                projection = arrayOf("DISTINCT mcc", "mnc"),
                where = StringBuilder()
                    .apply {
                        if (!selection.isBlank()) {
                            // Parentheses keep an OR in the caller's text from escaping: "a OR b"
                            // becomes "(a OR b) AND mcc > 0".
                            append('(').append(selection).append(") AND ")
                        }
                    }
                    .append("mcc > 0")
                    .toString(),
            )
        )
    }

    override fun getTechnologiesAt(
        network: Plmn,
        lat: Double,
        lon: Double,
    ): List<Technology> {
        // Coordinates are compared for exact equality, passed as their string form.
        val cursor = query(
            uri,
            projection = arrayOf("technology", "ci"),
            where = "latitude = ? AND longitude = ? AND mcc = ? AND mnc = ?",
            args = arrayOf(
                lat.toString(),
                lon.toString(),
                network.mcc.toString(),
                network.mnc.toString(),
            ),
        )

        // Pairs are grouped by ci and kept only when that ci appears on exactly one row, so rows
        // (5,LTE), (5,LTE), (7,GSM) give [GSM]. Null technologies are then dropped, and a null
        // cursor gives an empty list.
        return cursor?.use {
            buildList {
                if (cursor.moveToFirst()) {
                    do {
                        val technology = cursor.getNetworkType("technology")
                        val id = cursor.getLongOrNull("ci")
                        if (id != null) {
                            add(id to technology)
                        }
                    } while (cursor.moveToNext())
                }
            }
                .groupBy { it.first }
                // keep only cell ids that belong to a single technology
                .filterValues { it.size == 1 }
                .flatMap { it.value }
                .map { it.second }
                .filterNotNull()
        } ?: emptyList()
    }

    override fun getById2(id: Long) = getById(id)

    override fun findCells(
        area: Int,
        code: Int,
        frequency: Long,
        plmn: Plmn,
    ): List<T> {
        // The technology is fixed to LTE's id whatever the cell type, and placeholders are ordered
        // area, code, frequency, mnc, mcc.
        return queryList(
            uri,
            where = "area = ? AND code = ? AND frequency = ? AND mnc = ? AND mcc = ? AND technology = ?",
            args = arrayOf(
                area.toString(),
                code.toString(),
                frequency.toString(),
                plmn.mnc.toString(),
                plmn.mcc.toString(),
                Technology.LTE.id().toString(),
            ),
        )
    }

    /**
     * The id must be non-null or `!!` throws; the affected-row count is ignored and the same
     * instance is returned.
     */
    override fun update(cell: T): T {
        resolver.update(
            uri,
            cell.toContentToUpdate(),
            "_id = ? ",
            arrayOf(cell.id!!.toString()),
        )

        return cell
    }

    /**
     * The new id is parsed from the last path segment of the returned Uri; if that is missing or
     * not numeric, the cell comes back without an id.
     */
    override fun insert(cell: T): T {
        val id =
            resolver.insert(uri, cell.toValues())?.lastPathSegment?.toLongOrNull()
                ?: return cell

        return cell.withId(id)
    }

    override fun deleteByPlmns(
        plmns: Collection<Plmn>
    ): Int {
        // An empty collection returns 0 without calling the provider, so no empty selection is
        // ever sent.
        if (plmns.isEmpty()) return 0
        // Two plmns give "(mcc = ? AND mnc = ?) OR (mcc = ? AND mnc = ?)" with args mcc1, mnc1,
        // mcc2, mnc2.
        return resolver.delete(
            /* url = */ uri,
            /* where = */ List(plmns.size) { "(mcc = ? AND mnc = ?)" }.joinToString(" OR "),
            /* selectionArgs = */ plmns.flatMap { listOf(it.mcc.toString(), it.mnc.toString()) }.toTypedArray(),
        )
    }

    /**
     * Change callbacks arrive on the main looper; trySend never suspends, and a send that fails is
     * ignored.
     */
    private class ChangeObserver(private val channel: SendChannel<Unit>) : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) {
            channel.trySend(Unit)
        }
    }

    companion object {
        /**
         * Rows whose technology reads as null are skipped; a null cursor gives an empty list.
         */
        private fun readTechnologies(cursor: Cursor?) = cursor?.use {
            buildList {
                if (cursor.moveToFirst()) {
                    do {
                        val technology = cursor.getNetworkType("technology")
                        if (technology != null) {
                            add(technology)
                        }
                    } while (cursor.moveToNext())
                }
            }
        } ?: emptyList()

        private fun readPlmns(cursor: Cursor?) = cursor?.use {
            buildList {
                if (cursor.moveToFirst()) {
                    do {
                        val mcc = cursor.getIntOrNull("mcc")
                        val mnc = cursor.getIntOrNull("mnc")
                        // Rows for which `ofIntegers` returns null are left out of the result.
                        val plmn = Network2.ofIntegers(mcc, mnc)
                        if (plmn != null) {
                            add(plmn)
                        }
                    } while (cursor.moveToNext())
                }
            }
        } ?: emptyList()

        /**
         * Only the last row's first column decides the result: true when it equals 1, false for no
         * rows or a null cursor.
         */
        private fun readAllFlags(cursor: Cursor?) = cursor?.use {
            buildList {
                if (cursor.moveToFirst()) {
                    do {
                        val field = cursor.getInt(0) == 1
                        add(field)
                    } while (cursor.moveToNext())
                }
            }
        }?.lastOrNull() == true

        private fun readPlmnCountsList(cursor: Cursor?) = cursor?.use {
            buildList {
                if (cursor.moveToFirst()) {
                    do {
                        val mcc = cursor.getIntOrNull("mcc")
                        val mnc = cursor.getIntOrNull("mnc")
                        // The count column is assumed present; `!!` throws if it reads as null.
                        val count = cursor.getIntOrNull("COUNT(*)")!!
                        val plmn = Network2.ofIntegers(mcc, mnc)
                        if (plmn != null) {
                            add(DbNetwork(plmn, count))
                        }
                    } while (cursor.moveToNext())
                }
            }
        } ?: emptyList()
    }
}
