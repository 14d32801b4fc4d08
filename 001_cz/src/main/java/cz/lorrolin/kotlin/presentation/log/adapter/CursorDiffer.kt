/*
 * Supplies the adapter's default cursor comparison by delegating to the date-and-location diff
 * extension.
 */
package cz.lorrolin.kotlin.presentation.log.adapter

import android.database.Cursor
import androidx.recyclerview.widget.k
import cz.lorrolin.kotlin.util.createDateLocationDiff

/**
 * Default differ of [LogAdapter].
 */
internal object CursorDiffer : (Cursor, Cursor) -> k.b_2 {

    /**
     * The old cursor is the receiver and the new cursor the argument, so the diff runs from old to
     * new.
     */
    override fun invoke(newCursor: Cursor, oldCursor: Cursor) = oldCursor.createDateLocationDiff(newCursor)

}
