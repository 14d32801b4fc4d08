package cz.lorrolin.netmonster.utils;

/**
 * Placeholder states for a monitor entry that shows no cell data.
 */
public enum MonitorItem {
    /**
     * No info available
     */
    EMPTY,
    /**
     * Displays loader
     */
    LOADING;

}
