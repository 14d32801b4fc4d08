/*
 * Click listener that forwards each click and its view to MapFragment.notifyMapFragment for the
 * fragment held since construction.
 */
package app.map;

import android.view.View;

public final class ToggleClickHandler implements View.OnClickListener {
    public final MapFragment fragment;

    public ToggleClickHandler(MapFragment mapFragment) {
        this.fragment = mapFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        MapFragment.notifyMapFragment(this.fragment, it);
    }
}
