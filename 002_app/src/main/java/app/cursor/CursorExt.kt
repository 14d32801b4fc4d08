/*
 * Reads typed, null-aware values from Cursor columns by name, turns cursor rows into lists, sets
 * or a first match, writes nullable values into ContentValues, and builds DiffUtil callbacks that
 * compare two cursors row by row. Each diff callback moves both cursors to the compared positions
 * inside withBothOpen, which answers false when either cursor is null or closed and locks the old
 * cursor while comparing. The row helpers start with moveToFirst, so they reset the cursor
 * position and leave it after the last row when they finish.
 */
package app.cursor

import android.content.ContentValues
import android.database.Cursor
import android.provider.BaseColumns
import androidx.recyclerview.widget.DiffUtil
import cz.lorrolin.netmonster.model.RefreshFrequency
import cz.lorrolin.netmonster.model.Technology
import java.util.Date
import java.util.LinkedHashSet

/**
 * returns 0 if cursor is closed or null
 */
fun Cursor?.countOrZero() = if (this != null && !isClosed) count else 0

// Start util

fun Cursor.getBoolean(columnName: String): Boolean = getIntOrNull(columnName) == 1

/**
 * Checks isNull before reading, so SQL NULL comes back as null and is kept apart from an empty or
 * zero value; the typed readers below follow the same pattern.
 */
fun Cursor.getBlobOrNull(columnName: String): ByteArray? {
    val columnIndex = getColumnIndex(columnName)
    return if (isNull(columnIndex)) {
        null
    } else {
        this.getBlob(columnIndex)
    }
}

fun Cursor.getStringOrNull(columnName: String): String? {
    val columnIndex = getColumnIndex(columnName)
    return if (isNull(columnIndex)) {
        null
    } else {
        this.getString(columnIndex)
    }
}

fun Cursor.getLongOrNull(columnName: String): Long? {
    val columnIndex = getColumnIndex(columnName)
    return if (isNull(columnIndex)) {
        null
    } else {
        getLong(columnIndex)
    }
}

fun Cursor.getFloatOrNull(columnName: String): Float? {
    val columnIndex = getColumnIndex(columnName)
    return if (isNull(columnIndex)) {
        null
    } else {
        getFloat(columnIndex)
    }
}

fun Cursor.getDoubleOrNull(columnName: String): Double? {
    val columnIndex = getColumnIndex(columnName)
    return if (isNull(columnIndex)) {
        null
    } else {
        getDouble(columnIndex)
    }
}

/**
 * getBoolean and getEnumValue build on this, so a NULL column reads as false there and as ordinal
 * 0 respectively.
 */
fun Cursor.getIntOrNull(columnName: String): Int? {
    val columnIndex = getColumnIndex(columnName)
    return if (isNull(columnIndex)) {
        null
    } else {
        getInt(columnIndex)
    }
}

// End util

fun Cursor.getDate(columnName: String) = Date(getLongOrNull(columnName) ?: 0)

/**
 * The column holds a RefreshFrequency ordinal: a stored 2 gives values()[2], and NULL falls back
 * to values()[0].
 */
fun Cursor.getEnumValue(columnName: String): RefreshFrequency {
    val values = RefreshFrequency.values()
    return values[getIntOrNull(columnName) ?: 0]
}

/**
 * The raw string, which may be null, goes straight to Technology.fromString, which decides how it
 * maps.
 */
fun Cursor.getNetworkType(columnName: String): Technology {
    return Technology.fromString(getStringOrNull(columnName))
}

/**
 * Imported rows count as the same item when their "_id" values match, and as unchanged when
 * "saved_at" and "location" also match; a null or closed cursor counts as an empty list through
 * countOrZero.
 */
fun getDiffResultImported(
    oldCursor: Cursor?,
    newCursor: Cursor?
): DiffUtil.Callback {
    return object : DiffUtil.Callback() {
        override fun getOldListSize() = oldCursor.countOrZero()
        override fun getNewListSize() = newCursor.countOrZero()

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Both moveToPosition calls must succeed before the ids are compared; a failed move
            // makes the rows count as different items.
            return withBothOpen(oldCursor, newCursor) { cursorOld, cursorNew ->
                (cursorNew.moveToPosition(newItemPosition) && cursorOld.moveToPosition(oldItemPosition))
                        && cursorNew.getLongOrNull("_id") == cursorOld.getLongOrNull(
                    "_id"
                )
            }
        }

        /**
         * Two NULL values compare equal here, so a row whose "location" is NULL in both cursors
         * with the same "saved_at" counts as unchanged.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return withBothOpen(oldCursor, newCursor) { cursorOld, cursorNew ->
                (cursorNew.moveToPosition(newItemPosition) && cursorOld.moveToPosition(oldItemPosition))
                        && cursorNew.getLongOrNull("saved_at") == cursorOld.getLongOrNull(
                    "saved_at"
                )
                        && cursorNew.getStringOrNull("location") == cursorOld.getStringOrNull(
                    "location"
                )
            }
        }
    }
}

/**
 * Return true if both cursors are not null and not closed and if [block] is true.
 * Also adds a lock on [one]
 *
 * @param block return true for validation
 */
inline fun withBothOpen(
    one: Cursor?,
    two: Cursor?,
    block: (one: Cursor, two: Cursor) -> Boolean
): Boolean {
    // Runs before any call on either cursor, so a closed cursor is never moved or read.
    return if (one == null || one.isClosed || two == null || two.isClosed) {
        false
    } else {
        // Only the first cursor serves as the lock; other code that synchronizes on it cannot move
        // it while block runs.
        synchronized(one) { block(one, two) }
    }
}

/**
 * Works like getDiffResultImported, but it matches items on BaseColumns._ID and compares "date",
 * "location" and "geolocation" for contents.
 */
fun getDiffResultCaught(
    oldCursor: Cursor?,
    newCursor: Cursor?
): DiffUtil.Callback {
    return object : DiffUtil.Callback() {
        override fun getOldListSize() = oldCursor.countOrZero()
        override fun getNewListSize() = newCursor.countOrZero()

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return withBothOpen(oldCursor, newCursor) { cursorOld, cursorNew ->
                (cursorNew.moveToPosition(newItemPosition) && cursorOld.moveToPosition(oldItemPosition))
                        && cursorNew.getLongOrNull(BaseColumns._ID) == cursorOld.getLongOrNull(
                    BaseColumns._ID
                )
            }
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return withBothOpen(oldCursor, newCursor) { cursorOld, cursorNew ->
                (cursorNew.moveToPosition(newItemPosition) && cursorOld.moveToPosition(oldItemPosition))
                        && cursorNew.getLongOrNull("date") == cursorOld.getLongOrNull(
                    "date"
                )
                        && cursorNew.getStringOrNull("location") == cursorOld.getStringOrNull(
                    "location"
                )
                        && cursorNew.getStringOrNull("geolocation") == cursorOld.getStringOrNull(
                    "geolocation"
                )
            }
        }
    }
}

/**
 * Iterates over a cursor, calls [block] with current cursor and collects non-null results
 */
inline fun <T> Cursor.mapRowsNotNull(block: (cursor: Cursor) -> T?): MutableList<T> {
    val list = mutableListOf<T>()
    // On an empty cursor moveToFirst fails and the list stays empty; block gets the cursor itself,
    // so it must copy out values rather than keep the reference.
    if (moveToFirst()) {
        do {
            val result = block(this)
            if (result != null) {
                list.add(result)
            }
        } while (moveToNext())
    }
    return list
}

/**
 * Performs [block] for every record in [Cursor], collecting results in [ArrayList]
 */
inline fun <T> Cursor.mapRows(block: (Cursor) -> T): List<T> {
    // Unlike mapRowsNotNull, this keeps null results, so the list has exactly one entry per row.
    return mutableListOf<T>().also { list ->
        if (moveToFirst()) {
            do {
                list += block(this)
            } while (moveToNext())
        }
    }
}

/**
 * Perform [block] for every record in cursor
 */
inline fun Cursor.forEachRow(block: (Cursor) -> Unit) {
    if (moveToFirst()) {
        do {
            block(this)
        } while (moveToNext())
    }
}

/**
 * Perform [block] for every record in cursor, collecting results in [LinkedHashSet]
 */
inline fun <T> Cursor.mapRowsToSet(block: (Cursor) -> T): Set<T> {
    // LinkedHashSet drops duplicate results and keeps first-seen order; null results are skipped.
    return LinkedHashSet<T>().apply {
        if (moveToFirst()) {
            do {
                val result = block(this@mapRowsToSet)
                if (result != null) add(result)
            } while (moveToNext())
        }
    }
}

/**
 * Returns first item satisfying [precondition]
 */
inline fun Cursor.findFirstMatching(precondition: (Cursor) -> Boolean): Cursor? {
    // Returns this same cursor positioned on the matching row, so any later move changes which row
    // it shows; gives null when no row matches or the cursor is empty.
    if (moveToFirst()) {
        do {
            if (precondition(this)) return this
        } while (moveToNext())
    }
    return null
}

/**
 * putNull keeps the key with a NULL value, so an update writes NULL to the column instead of
 * leaving the column out of the update.
 */
fun ContentValues.putStringOrNull(key: String, value: String?) {
    if (value != null) put(key, value)
    else putNull(key)
}

fun ContentValues.putIntOrNull(key: String, value: Int?) {
    if (value != null) put(key, value)
    else putNull(key)
}

fun ContentValues.putLongOrNull(key: String, value: Long?) {
    if (value != null) put(key, value)
    else putNull(key)
}

fun ContentValues.putDoubleOrNull(key: String, value: Double?) {
    if (value != null) put(key, value)
    else putNull(key)
}

/**
 * Maps each row with [transform] from the first row on, leaving out the rows it maps to null.
 */
inline fun <T> Cursor.mapNotNull(transform: (Cursor) -> T?): List<T> = buildList {
    // Gives the same rows as mapRowsNotNull but returns a read-only List built with buildList.
    if (moveToFirst()) {
        do {
            transform(this@mapNotNull)?.let(::add)
        } while (moveToNext())
    }
}
