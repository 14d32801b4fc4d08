/*
 * View click listener that ignores the clicked view and calls runSearch on the fragment it was
 * built with.
 */
package app.search;

import android.view.View;

public final class SearchClickListener implements View.OnClickListener {
    public final SearchRulesFragment fragment;

    public SearchClickListener(SearchRulesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.runSearch();
    }
}
