/*
 * Function0 whose every invoke calls SearchResultFragment.createAdapter on the fragment captured
 * at construction and returns the result.
 */
package app.list;

import kotlin.jvm.functions.Function0;

public final class ListRefresher implements Function0 {
    public final SearchResultFragment INSTANCE;

    public ListRefresher(SearchResultFragment fragment) {
        INSTANCE = fragment;
    }

    @Override
    public final Object invoke() {
        return SearchResultFragment.createAdapter(this.INSTANCE);
    }
}
