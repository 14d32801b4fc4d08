package cz.lorrolin.netmonster.listener;

/**
 * Notified when data changes so the implementer can reload.
 */
public interface UpdateListener {
    /**
     * Called when we have new data
     */
    void onDataChanged();
}
