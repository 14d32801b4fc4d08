/*
 * Function1 that casts its argument to Boolean and passes it with the captured fragment to
 * SearchResultFragment.refreshDivider$lambda$13, returning that result.
 */
package app.list;

import kotlin.jvm.functions.Function1;

public final class ItemSelectionMapper implements Function1 {
    public final SearchResultFragment INSTANCE;

    public ItemSelectionMapper(SearchResultFragment fragment) {
        INSTANCE = fragment;
    }

    @Override
    public final Object invoke(Object select) {
        return SearchResultFragment.refreshDivider$lambda$13(this.INSTANCE, (Boolean) select);
    }
}
