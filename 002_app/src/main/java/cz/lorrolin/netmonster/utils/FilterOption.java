package cz.lorrolin.netmonster.utils;

/**
 * Used for filtering list of cell connections
 */
public enum FilterOption {
    /**
     * Reordering these constants changes their ordinal() values.
     */
    ALL,
    CONFLICTED,
    KNOWN;
}
