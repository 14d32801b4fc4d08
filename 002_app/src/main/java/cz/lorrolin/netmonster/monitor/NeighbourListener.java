/*
 * Callback receiving the neighbour cell list once its locations are loaded.
 */
package cz.lorrolin.netmonster.monitor;

import cz.lorrolin.netmonster.network.NetworkInfo;

import java.util.List;

public interface NeighbourListener {
    void onLocationLoaded(List<NetworkInfo.NeighbouringCells> list);
}
