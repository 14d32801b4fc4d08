/*
 * View click listener that ignores the clicked view and calls addNewRule on the fragment it was
 * built with.
 */
package app.search;

import android.view.View;

public final class AddRuleClickListener implements View.OnClickListener {
    public final SearchRulesFragment fragment;

    public AddRuleClickListener(SearchRulesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.addNewRule();
    }
}
