/*
 * Click listener that forwards each click and its view to MapFragment.showDetailDialog for the
 * fragment held since construction.
 */
package app.map;

import android.view.View;

public final class DetailClickHandler implements View.OnClickListener {
    public final MapFragment fragment;

    public DetailClickHandler(MapFragment mapFragment) {
        this.fragment = mapFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        MapFragment.showDetailDialog(this.fragment, it);
    }
}
