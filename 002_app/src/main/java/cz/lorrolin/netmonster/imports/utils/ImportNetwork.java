package cz.lorrolin.netmonster.imports.utils;

import cz.lorrolin.netmonster.model.MccMnc;

/**
 * Callback invoked with the network of each parsed cell
 */
public interface ImportNetwork {
    /**
     * Called once per parsed cell, so the same network may arrive many times.
     */
    void onNetworkParsed(MccMnc net);
}
