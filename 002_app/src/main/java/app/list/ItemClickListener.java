/*
 * Click listener that forwards the clicked view, together with the results binding captured at
 * construction, to SearchResultFragment.onScrollToTopClick$lambda$11.
 */
package app.list;

import android.view.View;

import ui.binding.FragmentSearchResultsBinding;

public final class ItemClickListener implements View.OnClickListener {
    public final FragmentSearchResultsBinding INSTANCE;

    public ItemClickListener(FragmentSearchResultsBinding binding) {
        INSTANCE = binding;
    }

    @Override
    public final void onClick(View view) {
        SearchResultFragment.onScrollToTopClick$lambda$11(this.INSTANCE, view);
    }
}
