/*
 * Adapts a cursor to the dao's readAll: invoke casts its argument to Cursor and returns whatever
 * ContentProviderBackedDao.readAll produces for the held dao.
 */
package app.cells;

import android.database.Cursor;

import kotlin.jvm.functions.Function1;

public final class CursorCellMapper implements Function1 {
    public final ContentProviderBackedDao dao;

    public CursorCellMapper(ContentProviderBackedDao dao) {
        this.dao = dao;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An argument that is not a Cursor fails here with ClassCastException before readAll runs.
        return ContentProviderBackedDao.readAll(dao, (Cursor) obj);
    }
}
