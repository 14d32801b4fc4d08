/*
 * Casts the single argument to a cursor and maps that row to a cell item through the cell list
 * adapter.
 */
package app.binding;

import android.database.Cursor;

public final class CursorRowMapper implements mu.Function1 {
    public CursorRowMapper() {
    }

    @Override
    public final Object invoke(Object value) {
        Cursor cursor = (Cursor) value;
        return CellListAdapter.toCellItem(cursor);
    }

    public CursorRowMapper(int i) {
    }
}
