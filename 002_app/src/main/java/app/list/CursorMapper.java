/*
 * Captures a SearchResultFragment and its results binding, then hands each SearchData.Result, with
 * both captured objects, to SearchResultFragment.updateData$lambda$9 and returns that call's
 * result.
 */
package app.list;

import kotlin.jvm.functions.Function1;

import data.SearchData;

import ui.binding.FragmentSearchResultsBinding;

public final class CursorMapper implements Function1 {

    public final SearchResultFragment fragment;
    public final FragmentSearchResultsBinding binding;

    public CursorMapper(SearchResultFragment fragment, FragmentSearchResultsBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object result) {
        return SearchResultFragment.updateData$lambda$9(fragment, binding, (SearchData.Result) result);
    }
}
