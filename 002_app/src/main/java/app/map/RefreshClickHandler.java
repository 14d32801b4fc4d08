/*
 * Click listener that forwards each click and its view to MapFragment.showOperatorsDialog for the
 * fragment held since construction.
 */
package app.map;

import android.view.View;

public final class RefreshClickHandler implements View.OnClickListener {
    public final MapFragment fragment;

    public RefreshClickHandler(MapFragment mapFragment) {
        this.fragment = mapFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        MapFragment.showOperatorsDialog(this.fragment, it);
    }
}
