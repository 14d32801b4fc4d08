/*
 * Click listener that forwards each click and its view to MapFragment.refreshMap for the fragment
 * held since construction.
 */
package app.map;

import android.view.View;

public final class ActionClickHandler implements View.OnClickListener {
    public final MapFragment fragment;

    public ActionClickHandler(MapFragment mapFragment) {
        this.fragment = mapFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        MapFragment.refreshMap(this.fragment, it);
    }
}
