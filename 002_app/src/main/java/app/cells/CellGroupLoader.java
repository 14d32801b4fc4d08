package app.cells;

import android.database.ContentObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The close action of the dao's getBy flow: invoke unregisters the flow's content observer from
 * the dao's resolver.
 */
public final class CellGroupLoader implements Function0 {
    public final ContentProviderBackedDao dao;
    public final ContentObserver options;

    public CellGroupLoader(ContentProviderBackedDao dao, ContentObserver cursorObserver) {
        this.dao = dao;
        this.options = cursorObserver;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.dao.getResolver().unregisterContentObserver(this.options);
        return Unit.INSTANCE;
    }
}
