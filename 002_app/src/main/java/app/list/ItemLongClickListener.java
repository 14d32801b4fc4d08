/*
 * Long-click listener that forwards the view and captured binding to
 * SearchResultFragment.onScrollToTopLongClickAction$lambda$12, then returns true so Android treats
 * the long press as consumed.
 */
package app.list;

import android.view.View;

import ui.binding.FragmentSearchResultsBinding;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final FragmentSearchResultsBinding INSTANCE;

    public ItemLongClickListener(FragmentSearchResultsBinding binding) {
        INSTANCE = binding;
    }

    @Override
    public final boolean onLongClick(View view) {
        SearchResultFragment.onScrollToTopLongClickAction$lambda$12(this.INSTANCE, view);
        return true;
    }
}
