// Replacement for the Torch ORM (org.brightify.torch, not served): stores entities in SQLite through their generated metadata classes.
package org.brightify.torch.marshall.cursor;

import android.content.ContentValues;
import android.database.Cursor;

public final class IntegerCursorMarshaller extends CursorMarshaller<Integer> {
    private static final IntegerCursorMarshaller INSTANCE = new IntegerCursorMarshaller();

    private IntegerCursorMarshaller() {
        super("INTEGER");
    }

    public static IntegerCursorMarshaller getInstance() {
        return INSTANCE;
    }

    @Override
    void put(ContentValues values, String column, Integer value) {
        values.put(column, value);
    }

    @Override
    Integer get(Cursor cursor, int index) {
        return cursor.getInt(index);
    }
}
