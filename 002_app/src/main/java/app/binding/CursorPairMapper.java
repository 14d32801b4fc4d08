/*
 * Casts both arguments to cursors and returns the diff callback that the cell list adapter builds
 * from that pair.
 */
package app.binding;

import android.database.Cursor;

public final class CursorPairMapper implements mu.Function2 {
    public CursorPairMapper() {
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Cursor cursor = (Cursor) first;
        Cursor cursor2 = (Cursor) second;
        return CellListAdapter.buildDiffCallback(cursor, cursor2);
    }

    public CursorPairMapper(int i) {
    }
}
