package cz.lorrolin.kotlin.presentation.share

import android.database.Cursor
import androidx.recyclerview.widget.k
import cz.lorrolin.kotlin.util.createDateLocationDiff

/**
 * Compares the old and the new cursor of cells
 */
internal object CellCursorComparator : (Cursor, Cursor) -> k.b_2 {
    /**
     * Arguments arrive as (new, old), while createDateLocationDiff takes (old, new), so they are
     * swapped here.
     */
    override fun invoke(new: Cursor, old: Cursor): k.b_2 {
        return createDateLocationDiff(old, new)
    }
}
