package cz.lorrolin.netmonster.search;

import cz.lorrolin.netmonster.network.CellDB;

import java.util.List;

/**
 * Interface allows us pass filtered data to another thread
 *
 */
public interface SearchOnDataLoaded {
    /**
     * Called with the cells that matched the search filters.
     */
    void onLoaded(List<CellDB> cells);
}
