/*
 * Long-click listener that passes each long press and its view to MapFragment.showCenteringDialog,
 * then returns true to report the press as consumed.
 */
package app.map;

import android.view.View;

public final class ToggleLongClickHandler implements View.OnLongClickListener {
    public final MapFragment fragment;

    public ToggleLongClickHandler(MapFragment mapFragment) {
        this.fragment = mapFragment;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View it) {
        MapFragment.showCenteringDialog(this.fragment, it);
        return true;
    }
}
