/*
 * Cluster item filter whose accept result is exactly MapDisplayFragment.isItemVisible for the held
 * fragment and the given group, so the visibility rule lives in the fragment.
 */
package app.map;

import cluster.ClusterGroup;
import cluster.MapClusterManager;

public final class MarkerFilter implements MapClusterManager.ItemFilter {
    public final MapDisplayFragment fragment;

    public MarkerFilter(MapDisplayFragment mapDisplayFragment) {
        this.fragment = mapDisplayFragment;
    }

    @Override // cluster.MapClusterManager.ItemFilter
    public final boolean accept(ClusterGroup it) {
        return MapDisplayFragment.isItemVisible(this.fragment, it);
    }
}
