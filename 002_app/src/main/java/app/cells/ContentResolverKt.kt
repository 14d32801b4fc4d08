/*
 * Adds two ContentResolver helpers: a query with default arguments, and a batch update that turns
 * a map of row ids to values into one applyBatch call and sends a single change notification
 * afterwards.
 */
package app.cells

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

/**
 * Equivalent to [ContentResolver.query]
 */
fun ContentResolver.query(
    uri: Uri,
    projection: Array<out String>? = null,
    selection: String? = null,
    selectionArgs: Array<out String>? = null,
    sortOrder: String? = null
): Cursor? {
    // Kotlin prefers a member over an extension with the same signature, so this calls the
    // platform query rather than itself.
    return query(uri, projection, selection, selectionArgs, sortOrder)
}

/**
 * Performs a list of updates in a SINGLE [ContentProvider] operation
 */
fun ContentResolver.updateEntries(uri: Uri, idColumnName: String, values: Map<Long, ContentValues>): Int {
    // Each map entry becomes one update whose selection matches a single id, for example entry 5
    // to values gives "id = ?" with argument "5".
    val updates = values
        .map { (id, vals) ->
            ContentProviderOperation.newUpdate(uri)
                .withSelection("$idColumnName = ?", arrayOf("$id"))
                .withValues(vals)
                .withValue("___internal_disable_notification", "")
                .build()
        }

    // The URI must carry an authority. Null counts add 0, and notifyChange runs once even when the
    // map is empty and the sum is 0.
    return applyBatch(uri.authority!!, ArrayList(updates)).sumOf { it.count ?: 0 }
        .also { notifyChange(uri, null) }
}
