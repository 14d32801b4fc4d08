/*
 * Function0 whose every invoke calls SearchResultFragment.createParamsHolder on the fragment
 * captured at construction and returns the result.
 */
package app.list;

import kotlin.jvm.functions.Function0;

public final class ListLoader implements Function0 {
    public final SearchResultFragment INSTANCE;

    public ListLoader(SearchResultFragment fragment) {
        INSTANCE = fragment;
    }

    @Override
    public final Object invoke() {
        return SearchResultFragment.createParamsHolder(this.INSTANCE);
    }
}
