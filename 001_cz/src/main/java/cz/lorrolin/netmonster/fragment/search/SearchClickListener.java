/*
 * Forwards a click to SearchFragment.onSearchClick for its owner fragment, which builds the filter
 * and opens the results screen.
 */
package cz.lorrolin.netmonster.fragment.search;

import android.view.View;

public final class SearchClickListener implements View.OnClickListener {
    public final SearchFragment owner;

    public SearchClickListener(SearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SearchFragment.onSearchClick(this.owner, view);
    }
}
