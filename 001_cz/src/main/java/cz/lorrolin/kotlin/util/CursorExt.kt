package cz.lorrolin.kotlin.util

import android.content.ContentValues
import android.database.Cursor
import androidx.recyclerview.widget.DiffUtil
import cz.lorrolin.netmonster.model.NetworkType
import model.StoredEnum
import java.util.Date

/**
 * Returns cursor at the first row (at the current position) matching [precondition] or null
 */
inline fun Cursor.findFirstMatching(precondition: (Cursor.() -> Boolean)) : Cursor? {
    // moveToFirst is false on an empty cursor, so null is returned. On a match, the cursor is left
    // positioned at that row.
    val hasMore = moveToFirst()
    while (hasMore) {
        if (precondition()) {
            return this
        } else {
            if (!moveToNext()) {
                return null
            }
        }
    }
    return null
}

/**
 * Traverses all rows within the cursor and runs [block] with each row selected
 */
inline fun Cursor.forEachRow(block: (Cursor.() -> Unit)) {
    val hasMore = moveToFirst()
    while (hasMore) {
        block()
        if (!moveToNext()) {
            break
        }
    }
}

fun Cursor.getBlobOrNull(colName: String) = getColumnIndex(colName).let {
    if (isNull(it)) {
        null
    } else {
        getBlob(it)
    }
}

/**
 * A null column yields false, never null. Only the value 1 is true, so 2 reads as false.
 */
fun Cursor.getBooleanOrNull(colName: String): Boolean? = getIntOrNull(colName)?.let {
    it == 1
} ?: false

fun Cursor.getDate(colName: String): Date {
    // A null column gives epoch zero instead of null.
    return Date(getLongOrNull(colName) ?: 0)
}

/**
 * Implementation of [DiffUtil.Callback] that determines diff between two updates to a table
 * that contains geo-tagged measures
 */
fun createDateLocationDiff(oldCursor: Cursor?, newCursor: Cursor?) : DiffUtil.Callback {
    return object : DiffUtil.Callback() {

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Both moves run first, and && stops at a failed move, so columns are never read from
            // a wrong row.
            return oldCursor.useBothSynchronized(newCursor) { old, new ->
                new.moveToPosition(newItemPosition)
                        && old.moveToPosition(oldItemPosition)
                        && new.getLongOrNull("date") == old.getLongOrNull("date")
                        && new.getStringOrNull("location") == old.getStringOrNull("location")
                        && new.getStringOrNull("geolocation") == old.getStringOrNull("geolocation")
            }
        }

        /**
         * Rows are matched by _id alone. areContentsTheSame then decides whether a matched row has
         * changed.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldCursor.useBothSynchronized(newCursor) { old, new ->
                new.moveToPosition(newItemPosition)
                        && old.moveToPosition(oldItemPosition)
                        && new.getLongOrNull("_id") == old.getLongOrNull("_id")
            }
        }

        /**
         * A null or closed cursor counts as an empty list, so DiffUtil never reads from it.
         */
        override fun getOldListSize() = oldCursor.getCountOrZero()

        override fun getNewListSize() = newCursor.getCountOrZero()

    }
}

/**
 * Implementation of [DiffUtil.Callback] that determines diff between two updates to a table
 * that contains "Saved at..." saved locations
 */
fun createSavedAtDiff(oldCursor: Cursor?, newCursor: Cursor?) : DiffUtil.Callback {
    return object : DiffUtil.Callback() {

        /**
         * Only saved_at and location decide content equality here. Changes in other columns are
         * not reported.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldCursor.useBothSynchronized(newCursor) { old, new ->
                new.moveToPosition(newItemPosition)
                        && old.moveToPosition(oldItemPosition)
                        && new.getLongOrNull("saved_at") == old.getLongOrNull("saved_at")
                        && new.getStringOrNull("location") == old.getStringOrNull("location")
            }
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldCursor.useBothSynchronized(newCursor) { old, new ->
                new.moveToPosition(newItemPosition)
                        && old.moveToPosition(oldItemPosition)
                        && new.getLongOrNull("_id") == old.getLongOrNull("_id")
            }
        }

        override fun getOldListSize() = oldCursor.getCountOrZero()

        override fun getNewListSize() = newCursor.getCountOrZero()

    }
}


fun Cursor.getDoubleOrNull(colName: String) = getColumnIndex(colName).let {
    if (isNull(it)) {
        null
    } else {
        getDouble(it)
    }
}

fun Cursor.getFloatOrNull(colName: String): Float? = getColumnIndex(colName).let {
    if (isNull(it)) {
        null
    } else {
        getFloat(it)
    }
}

/**
 * Reads enum value stored as its ordinal, falls back to the first value if the column is null
 */
fun Cursor.getEnumValue(colName: String) : StoredEnum {
    // The stored int is used as an index into values(), so stored ordinals depend on declaration
    // order. Reordering the enum changes what existing rows mean.
    return StoredEnum.values()[getIntOrNull(colName) ?: 0]
}

fun Cursor.getIntOrNull(colName: String) = getColumnIndex(colName).let {
    if (isNull(it)) {
        null
    } else {
        getInt(it)
    }
}

fun Cursor.getLongOrNull(colName: String) = getColumnIndex(colName).let {
    if (isNull(it)) {
        null
    } else {
        getLong(it)
    }
}

fun Cursor?.getCountOrZero() = if (this != null && !isClosed) {
    count
} else {
    0
}

fun Cursor.getStringOrNull(colName: String) = getColumnIndex(colName).let {
    if (isNull(it)) {
        null
    } else {
        getString(it)
    }
}

fun Cursor.getNetworkType(colName: String) : NetworkType {
    return NetworkType.fromString(getStringOrNull(colName))
}

/**
 * A simple helper function that makes sure that both cursors are not closed
 * and synchronizes on the receiver before executing [block].
 */
inline fun Cursor?.useBothSynchronized(other: Cursor?, block: (Cursor, Cursor) -> Boolean) : Boolean {
    // If either cursor is null or closed, the result is false, so DiffUtil treats the rows as
    // different. Only the receiver is locked.
    if (this != null && !isClosed && other != null && !other.isClosed) {
        synchronized(this) {
            return block(this, other)
        }
    }
    return false
}

/**
 * Iterates over cursor and maps each row to an element of list
 */
inline fun <T> Cursor.mapRows(block: Cursor.() -> T) : List<T> {
    val list = arrayListOf<T>()
    // Rows are always read from the first one, whatever the current position. An empty cursor
    // gives an empty list.
    if (moveToFirst()) {
        do {
            list += block()
        } while (moveToNext())
    }
    return list
}

/**
 * Iterates over cursor and maps each row to elements of list. Skips processing of nulls
 */
inline fun <reified T> Cursor.mapRowsNotNull(block: Cursor.() -> T?) : List<T> {
    val list = arrayListOf<T>()
    if (moveToFirst()) {
        do {
            block()?.let {
                list += it
            }
        } while (moveToNext())
    }
    return list
}

/**
 * Iterates over cursor and maps each row to unique elements of set. Skips processing of nulls
 */
inline fun <T> Cursor.mapRowsToSet(block: Cursor.() -> T) : Set<T> {
    val set = mutableSetOf<T>()
    if (moveToFirst()) {
        do {
            // Null results are dropped and duplicates collapse, so the set can be smaller than the
            // row count.
            block()?.let {
                set += it
            }
        } while (moveToNext())
    }
    return set
}

fun ContentValues.putDoubleOrNull(key: String, value: Double?) {
    // apply returns its non-null receiver, so putNull runs only for a null value. That stores an
    // explicit NULL rather than leaving the key out.
    value?.apply {
        put(key, this)
    } ?: putNull(key)
}

fun ContentValues.putIntOrNull(key: String, value: Int?) {
    value?.apply {
        put(key, this)
    } ?: putNull(key)
}

fun ContentValues.putLongOrNull(key: String, value: Long?) {
    value?.apply {
        put(key, this)
    } ?: putNull(key)
}

fun ContentValues.putStringOrNull(key: String, value: String?) {
    value?.apply {
        put(key, this)
    } ?: putNull(key)
}
