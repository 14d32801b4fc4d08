/*
 * Forwards a click to SearchFragment.onAddRuleClick for its owner fragment, which appends an empty
 * rule and opens the field chooser.
 */
package cz.lorrolin.netmonster.fragment.search;

import android.view.View;

public final class AddRuleClickListener implements View.OnClickListener {
    public final SearchFragment owner;

    public AddRuleClickListener(SearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SearchFragment.onAddRuleClick(this.owner, view);
    }
}
