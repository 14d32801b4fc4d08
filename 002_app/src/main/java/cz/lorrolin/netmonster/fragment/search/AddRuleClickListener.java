package cz.lorrolin.netmonster.fragment.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The click forwarder that SearchFragment_ViewBinding sets on the add-rule button: it calls the fragment's onAddClick().
 */
final class AddRuleClickListener extends DebouncingOnClickListener {
    private final SearchFragment target;

    AddRuleClickListener(SearchFragment_ViewBinding binding, SearchFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onAddClick();
    }
}
