/*
 * Click listener that forwards each click and its view to MapFragment.resetFilters for the
 * fragment held since construction.
 */
package app.map;

import android.view.View;

public final class ExpandClickHandler implements View.OnClickListener {
    public final MapFragment fragment;

    public ExpandClickHandler(MapFragment mapFragment) {
        this.fragment = mapFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        MapFragment.resetFilters(this.fragment, it);
    }
}
