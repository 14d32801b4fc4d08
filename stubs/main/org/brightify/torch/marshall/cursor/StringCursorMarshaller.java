// Replacement for the Torch ORM (org.brightify.torch, not served): stores entities in SQLite through their generated metadata classes.
package org.brightify.torch.marshall.cursor;

import android.content.ContentValues;
import android.database.Cursor;

public final class StringCursorMarshaller extends CursorMarshaller<String> {
    private static final StringCursorMarshaller INSTANCE = new StringCursorMarshaller();

    private StringCursorMarshaller() {
        super("TEXT");
    }

    public static StringCursorMarshaller getInstance() {
        return INSTANCE;
    }

    @Override
    void put(ContentValues values, String column, String value) {
        values.put(column, value);
    }

    @Override
    String get(Cursor cursor, int index) {
        return cursor.getString(index);
    }
}
