package cz.lorrolin.netmonster.monitor;

import cz.lorrolin.netmonster.location.LocationData;
import cz.lorrolin.netmonster.network.NetworkBundle;
import cz.lorrolin.netmonster.network.types.Type;

/**
 * Interface responsible for listening background service (Monitor)
 */

public interface MonitorInterface {
    /**
     * Called when location of a cell is loaded
     *
     * @param ld         Location downloaded
     * @param mainType   Main type of active network - GSM/UMTS/LTE
     * @param allNetInfo All technologies currently active
     */
    void onLocationLoaded(LocationData ld, Type mainType, NetworkBundle allNetInfo);

}
