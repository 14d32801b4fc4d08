package cz.lorrolin.kotlin.db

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
 * Implements simple DAO on top of provided [Uri].
 */
abstract class ContentProviderBackedDao<T> internal constructor(
        private val context: Context,
        protected val uri: Uri
) {

    protected val resolver: ContentResolver = context.contentResolver

    /**
     * Map table row to object
     */
    abstract fun Cursor.mapRow(): T

    /**
     * Returns *lazy sequence* that contains all items.
     */
    suspend fun getAllAsSequence(): Sequence<T> = getAsSequence()

    /**
     * Returns *lazy sequence* of items that match provided query.
     * The [Cursor] is closed once the sequence is iterated to its end.
     */
    suspend fun getAsSequence(
            uri: Uri = this.uri,
            projection: Array<String>? = null,
            selection: String? = null,
            selectionArgs: Array<String>? = null,
            sortOrder: String? = null,
    ): Sequence<T> = sequence {
        // The query runs only when iteration starts, not when this function returns, and each new
        // iteration queries again. A null cursor yields an empty sequence.
        query(uri, projection, selection, selectionArgs, sortOrder)?.use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    yield(cursor.mapRow())
                } while (cursor.moveToNext())
            }
        }
    }

    /**
     * [Flow] that emits whole list when *any* registered [android.database.ContentObserver]
     * notifies Android [ContentResolver] about update
     */
    fun getAll(): Flow<List<T>> = getListFlow()

    /**
     * An extension to [getAll] that simply provides more options for tailoring resulting [List].
     */
    fun getListFlow(
            uri: Uri = this.uri,
            projection: Array<String>? = null,
            selection: String? = null,
            selectionArgs: Array<String>? = null,
            sortOrder: String? = null,
    ): Flow<List<T>> = getFlow(uri, projection, selection, selectionArgs, sortOrder) {
        buildList {
            // The receiver is the Cursor passed to operation. A null cursor gives an empty list,
            // and use closes the cursor after reading.
            this@getFlow?.use { cursor ->
                if (cursor.moveToFirst()) {
                    do {
                        add(cursor.mapRow())
                    } while (cursor.moveToNext())
                }
            }
        }
    }


    /**
     * Generic wrapper of ordinary query that is being converted into [Flow] and flattened.
     * You can invoke any query and convert the output to anything you want with [operation].
     */
    fun <M> getFlow(
            uri: Uri,
            projection: Array<String>?,
            selection: String?,
            selectionArgs: Array<String>?,
            sortOrder: String?,
            operation: Cursor?.() -> M
    ): Flow<M> = callbackFlow {
        // With a null handler, onChange runs on a thread chosen by the system, so this re-query
        // runs there rather than on Dispatchers.IO.
        val obs = object : ContentObserver(null) {
            override fun onChange(selfChange: Boolean) {
                // trySend does not wait; if the buffer is full or the flow is closed, the list is
                // dropped.
                trySend(operation(query(uri, projection, selection, selectionArgs, sortOrder)))
            }
        }

        // Registered before the first query so a change made in between is still delivered. The
        // true flag also reports changes to descendant URIs.
        resolver.registerContentObserver(uri, true, obs)

        // Emits the current state at once, so collectors don't wait for the first change.
        this.trySend(operation(query(uri, projection, selection, selectionArgs, sortOrder)))

        // Keeps the flow open until the collector cancels, then unregisters the observer so it
        // stops re-querying.
        awaitClose {
            resolver.unregisterContentObserver(obs)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Ordinary [query] method wrapper
     */
    fun query(
            uri: Uri = this.uri,
            projection: Array<String>? = null,
            selection: String? = null,
            selectionArgs: Array<String>? = null,
            sortOrder: String? = null
    ): Cursor? = context.contentResolver.query(uri, projection, selection, selectionArgs, sortOrder)

    /**
     * Loads all rows whose `_id` matches [id] and returns the first one.
     */
    fun getById(id: Long): T? =
            resolver.query(uri, null, "_id = ?", arrayOf(id.toString()), null)?.use { cursor ->
                buildList {
                    if (cursor.moveToFirst()) {
                        do {
                            add(cursor.mapRow())
                        } while (cursor.moveToNext())
                    }
                }
            }?.firstOrNull()

    /**
     * Load all items that match provided query into memory.
     */
    fun queryList(
            uri: Uri = this.uri,
            projection: Array<String>? = null,
            selection: String? = null,
            selectionArgs: Array<String>? = null,
            sortOrder: String? = null
    ): List<T> {
        val cursor = query(uri, projection, selection, selectionArgs, sortOrder)
        return buildList {
            if (cursor != null) {
                cursor.use {
                    if (cursor.moveToFirst()) {
                        do {
                            add(cursor.mapRow())
                        } while (cursor.moveToNext())
                    }
                }
            }
        }
    }
}
