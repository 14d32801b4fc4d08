// Replacement for the Torch ORM (org.brightify.torch, not served): stores entities in SQLite through their generated metadata classes.
package org.brightify.torch.marshall.cursor;

import android.content.ContentValues;
import android.database.Cursor;

public final class DoubleCursorMarshaller extends CursorMarshaller<Double> {
    private static final DoubleCursorMarshaller INSTANCE = new DoubleCursorMarshaller();

    private DoubleCursorMarshaller() {
        super("REAL");
    }

    public static DoubleCursorMarshaller getInstance() {
        return INSTANCE;
    }

    @Override
    void put(ContentValues values, String column, Double value) {
        values.put(column, value);
    }

    @Override
    Double get(Cursor cursor, int index) {
        return cursor.getDouble(index);
    }
}
