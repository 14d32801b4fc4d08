/*
 * Forwards each click, with the clicked view, to the static MapController.onZoomIn for the
 * controller given at construction. It holds no other state.
 */
package cz.lorrolin.kotlin.presentation.map;

import android.view.View;

public final class MapZoomInClickListener implements View.OnClickListener {

    public final MapController mapController;

    public MapZoomInClickListener(MapController mapController) {
        this.mapController = mapController;
    }

    @Override
    public final void onClick(View view) {
        MapController.onZoomIn(mapController, view);
    }
}
