/*
 * Ties one GeoPoint to a panel controller at construction. On click it passes both, with the view,
 * to MapPanelController.onMarkerClick, so each marker view gets a listener carrying its own point.
 */
package cz.lorrolin.kotlin.presentation.map;

import android.view.View;

import cz.lorrolin.kotlin.geo.GeoPoint;

public final class MapMarkerClickListener implements View.OnClickListener {

    public final MapPanelController panelController;
    public final GeoPoint geoPoint;

    public MapMarkerClickListener(MapPanelController mapPanelController, GeoPoint point) {
        panelController = mapPanelController;
        geoPoint = point;
    }

    @Override
    public final void onClick(View view) {
        MapPanelController.onMarkerClick(panelController, geoPoint, view);
    }
}
