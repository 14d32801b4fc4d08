/*
 * Handles cluster item clicks by casting the item to Pin, which throws for any other MapItem type,
 * passing it to MapDisplayFragment.onPinClick, then returning true.
 */
package app.map;

import cluster.MapClusterManager;
import cluster.MapItem;
import map.model.Pin;

public final class MarkerSelectHandler implements MapClusterManager.ItemClickListener {
    public final MapDisplayFragment fragment;

    public MarkerSelectHandler(MapDisplayFragment mapDisplayFragment) {
        this.fragment = mapDisplayFragment;
    }

    @Override // cluster.MapClusterManager.ItemClickListener
    public final boolean onItemClick(MapItem item) {
        MapDisplayFragment.onPinClick(this.fragment, (Pin) item);
        return true;
    }
}
