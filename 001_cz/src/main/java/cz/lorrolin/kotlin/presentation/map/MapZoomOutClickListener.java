/*
 * Forwards each click, with the clicked view, to the static MapController.onZoomOut for the
 * controller given at construction. It keeps no other state.
 */
package cz.lorrolin.kotlin.presentation.map;

import android.view.View;

public final class MapZoomOutClickListener implements View.OnClickListener {

    public final MapController mapController;

    public MapZoomOutClickListener(MapController mapController) {
        this.mapController = mapController;
    }

    @Override
    public final void onClick(View view) {
        MapController.onZoomOut(mapController, view);
    }
}
