package cz.lorrolin.netmonster.listener;

import lib.core.client.CoreClient;

/**
 * Notified when data changes so the implementer can reload. It is a client of the scan service
 * (service.Core), which calls {@link #onUpdate()} after each refresh.
 */
public interface UpdateListener extends CoreClient {
    /**
     * Called when we have new data
     */
    void onDataChanged();

    @Override
    default void onUpdate() {
        onDataChanged();
    }
}
