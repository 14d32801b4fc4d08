// Replacement for the Torch ORM (org.brightify.torch, not served): stores entities in SQLite through their generated metadata classes.
package org.brightify.torch.marshall.cursor;

import android.content.ContentValues;
import android.database.Cursor;

/** Writes one field into a row's values and reads it back from a cursor; null stays null. */
public abstract class CursorMarshaller<T> {
    private final String affinity;

    CursorMarshaller(String affinity) {
        this.affinity = affinity;
    }

    /** The column's SQLite type affinity. */
    public String getAffinity() {
        return affinity;
    }

    public void marshall(ContentValues values, String column, T value) {
        if (value == null) values.putNull(column);
        else put(values, column, value);
    }

    public T unmarshall(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : get(cursor, index);
    }

    abstract void put(ContentValues values, String column, T value);

    abstract T get(Cursor cursor, int index);
}
