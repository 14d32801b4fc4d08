package cz.lorrolin.netmonster.fragment.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The click forwarder that SearchFragment_ViewBinding sets on the search button: it calls the fragment's onSeachClick().
 */
final class FabClickListener extends DebouncingOnClickListener {
    private final SearchFragment target;

    FabClickListener(SearchFragment_ViewBinding binding, SearchFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onSeachClick();
    }
}
