/*
 * Passes the panel controller and the cell detail binding captured at construction, plus the view,
 * to MapPanelController.onMarkerLongClick. It returns that method's boolean, which Android reads
 * as whether the long click was consumed.
 */
package cz.lorrolin.kotlin.presentation.map;

import app.binding.CellDetailBinding;

import android.view.View;

public final class MapMarkerLongClickListener implements View.OnLongClickListener {

    public final MapPanelController panelController;
    public final CellDetailBinding selection;

    public MapMarkerLongClickListener(MapPanelController mapPanelController, CellDetailBinding cellDetailBinding) {
        panelController = mapPanelController;
        selection = cellDetailBinding;
    }

    @Override
    public final boolean onLongClick(View view) {
        return MapPanelController.onMarkerLongClick(panelController, selection, view);
    }
}
