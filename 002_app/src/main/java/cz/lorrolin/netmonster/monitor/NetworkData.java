/*
 * Callback signalling that network data has been refreshed.
 */
package cz.lorrolin.netmonster.monitor;

public interface NetworkData {

    void onNetworkDataRefreshed();

}
