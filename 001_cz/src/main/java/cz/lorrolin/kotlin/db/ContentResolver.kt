package cz.lorrolin.kotlin.db

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

/**
 * Regular [ContentResolver.query] with named arguments
 */
fun ContentResolver.query(
    uri: Uri,
    projection: Array<String>? = null,
    selection: String? = null,
    selectionArgs: Array<String>? = null,
    sortOrder: String? = null
) : Cursor? = query(uri, projection, selection, selectionArgs, sortOrder)

/**
 * Bulk updates multiple values at once.
 *
 * @param uri Provider [Uri] to update
 * @param values A [Map] of ContentValues that set of app's item ID it should be applied to.
 */
fun ContentResolver.bulkUpdate(
    uri: Uri,
    idColumnName: String,
    values: Map<Long, ContentValues>)
: Int {
    // One update per map entry, each matching its id through a bound selection argument.
    val operations = values.entries.map { (id, newValues) ->
        ContentProviderOperation.newUpdate(uri)
            .withSelection("$idColumnName = ?", arrayOf(id.toString()))
            .withValues(newValues)
            .withValue("___internal_disable_notification", "")
            .build()
    }

    // Throws if uri has no authority. Updated row counts are summed, with a null count taken as 0.
    return applyBatch(uri.authority!!, ArrayList<ContentProviderOperation>(operations))
        .sumBy { result ->
            result.count ?: 0
        }
        .also {
            // A single notification for the whole batch, sent after it is applied.
            notifyChange(uri, null)
        }
}
