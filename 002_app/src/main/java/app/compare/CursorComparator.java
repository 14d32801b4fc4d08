package app.compare;

import android.database.Cursor;

import kotlin.jvm.functions.Function2;

/**
 * Kotlin two-argument function that passes both records to LogAdapter.diffCallback; arguments that
 * are not Cursor instances throw ClassCastException.
 */
public final class CursorComparator implements Function2 {

    public CursorComparator() {
    }

    // Same as the no-argument constructor, the argument is ignored
    public CursorComparator(int ignored) {
    }

    @Override
    public Object invoke(Object oldRecord, Object newRecord) {
        return LogAdapter.Companion.diffCallback((Cursor) oldRecord, (Cursor) newRecord);
    }
}
