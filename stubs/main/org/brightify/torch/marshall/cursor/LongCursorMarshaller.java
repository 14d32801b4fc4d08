// Replacement for the Torch ORM (org.brightify.torch, not served): stores entities in SQLite through their generated metadata classes.
package org.brightify.torch.marshall.cursor;

import android.content.ContentValues;
import android.database.Cursor;

public final class LongCursorMarshaller extends CursorMarshaller<Long> {
    private static final LongCursorMarshaller INSTANCE = new LongCursorMarshaller();

    private LongCursorMarshaller() {
        super("INTEGER");
    }

    public static LongCursorMarshaller getInstance() {
        return INSTANCE;
    }

    @Override
    void put(ContentValues values, String column, Long value) {
        values.put(column, value);
    }

    @Override
    Long get(Cursor cursor, int index) {
        return cursor.getLong(index);
    }
}
