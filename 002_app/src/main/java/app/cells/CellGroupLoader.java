package app.cells;

import kotlin.jvm.functions.Function0;

/**
 * Defers the group query until invoke; construction only stores the dao and options, touching no
 * data.
 */
public final class CellGroupLoader implements Function0 {
    public final ContentProviderBackedDao dao;
    public final ContentProviderBackedDao.GetByFlow.CursorObserver options;

    public CellGroupLoader(ContentProviderBackedDao dao, ContentProviderBackedDao.GetByFlow.CursorObserver cursorObserver) {
        this.dao = dao;
        this.options = cursorObserver;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ContentProviderBackedDao.GetByFlow.observeGroupQuery(this.dao, this.options);
    }
}
