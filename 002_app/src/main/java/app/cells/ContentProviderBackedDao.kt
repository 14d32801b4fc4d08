package app.cells

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

/**
 * Class to describe a custom dao for working with cursor objects via content providers
 */
abstract class ContentProviderBackedDao<T>(
    private val context: Context,
    val uri: Uri
) {

    val resolver: ContentResolver = context.contentResolver

    /**
     * Queries the content provider.
     *
     * @return a cursor over the queried rows, or null
     */
    fun query(
        uri: Uri = this.uri,
        projections: Array<String>? = null,
        selection: String? = null,
        selectionArgs: Array<String>? = null,
        sort: String? = null,
    ): Cursor? {
        return context.contentResolver.query(
            uri,
            projections,
            selection,
            selectionArgs,
            sort
        )
    }

    /**
     * Iterates a [Cursor] and maps each row to [T] using [mapRow]. Closes the cursor.
     * A null cursor gives an empty list.
     */
    private fun readAll(cursor: Cursor?): List<T> {
        if (cursor == null) return emptyList()
        // use closes the cursor even when mapRow throws.
        return cursor.use { c ->
            ArrayList<T>().apply {
                // moveToFirst is false for an empty cursor, so mapRow runs only on real rows.
                if (c.moveToFirst()) {
                    do {
                        add(mapRow(c))
                    } while (c.moveToNext())
                }
            }
        }
    }

    /** Query the resolver and return a list of [T]. */
    fun queryMap(
        uri: Uri = this.uri,
        projections: Array<String>? = null,
        selection: String? = null,
        selectionArgs: Array<String>? = null,
        sort: String? = null
    ): List<T> = readAll(query(uri, projections, selection, selectionArgs, sort))

    /**
     * Observes all rows of [uri] as a flow of lists.
     */
    fun getAll(): Flow<List<T>> {
        return getBy()
    }

    /**
     * Returns a lazy sequence over all rows of [uri].
     */
    suspend fun getSequence(): Sequence<T> {
        return getAsSequence()
    }

    /** Lazily maps the rows returned by the query to [T]; the cursor is closed when iteration ends. */
    suspend fun getAsSequence(
        uri: Uri = this.uri,
        projections: Array<String>? = null,
        selection: String? = null,
        selectionArgs: Array<String>? = null,
        sort: String? = null
    ): Sequence<T> = sequence {
        // A null cursor yields an empty sequence.
        val cursor = query(uri, projections, selection, selectionArgs, sort) ?: return@sequence
        // The cursor closes after the last row is yielded or if mapRow throws.
        cursor.use {
            if (it.moveToFirst()) {
                do {
                    val item = mapRow(it)
                    yield(item)
                } while (it.moveToNext())
            }
        }
    }

    /**
     * Query the resolver and return a [Flow] that updates automatically
     * when the content changes.
     */
    fun getBy(
        uri: Uri = this.uri,
        projections: Array<String>? = null,
        selection: String? = null,
        selectionArgs: Array<String>? = null,
        sort: String? = null,
    ): Flow<List<T>> {
        // The trailing lambda selects the generic overload; without it this call would resolve to
        // itself and recurse.
        return getBy(uri, projections, selection, selectionArgs, sort) { cursor -> readAll(cursor) }
    }

    /**
     * Emits the mapped query result now and again whenever the content at [uri] changes.
     *
     * @param uri for the data object requested
     * @param projection fields to fetch
     * @param selection selection clause
     * @param selectionArgs arguments of the selection clause
     * @param sort fields to sort by
     * @param operation a function mapping the returned [Cursor] onto a value.
     */
    fun <M> getBy(
        uri: Uri = this.uri,
        projection: Array<String>? = null,
        selection: String? = null,
        selectionArgs: Array<String>? = null,
        sort: String? = null,
        operation: (Cursor?) -> M,
    ): Flow<M> = callbackFlow {
        // With no Handler, onChange is called directly on the thread that delivers the
        // notification, not through a Looper.
        val callback = object : ContentObserver(null) {
            override fun onChange(selfChange: Boolean) {
                // trySend never suspends the observer callback; a result the channel cannot accept
                // is dropped.
                trySend(
                    operation(
                        query(
                            uri,
                            projection,
                            selection,
                            selectionArgs,
                            sort
                        )
                    )
                )
            }
        }
        // Registered before the first query, so a change landing between the two still causes a
        // fresh emission. The true flag also reports changes to descendant URIs.
        resolver.registerContentObserver(uri, true, callback)
        // Get initial data
        trySend(
            operation(
                query(
                    uri,
                    projection,
                    selection,
                    selectionArgs,
                    sort
                )
            )
        )

        // Suspends until the collector cancels; unregistering here stops further callbacks into a
        // closed channel.
        awaitClose {
            resolver.unregisterContentObserver(callback)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Returns the row whose `_id` equals [id].
     *
     * @param id to fetch details from
     * @return data for the matching id, or null if there is none
     */
    fun getById(id: Long): T? {
        // The id is bound as an argument rather than spliced into the clause; every match is
        // mapped, and only the first is returned.
        return readAll(resolver.query(uri, null, "_id = ?", arrayOf(id.toString()), null)).firstOrNull()
    }

    /**
     * Maps the current row of [cursor] to [T].
     *
     * @param cursor positioned at the row to map
     * @return object T with the row's data mapped
     */
    abstract fun mapRow(cursor: Cursor): T
}
