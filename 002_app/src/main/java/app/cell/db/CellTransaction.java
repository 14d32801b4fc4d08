package app.cell.db;

import cell.AndroidCell;
import cell.SavedCell;
import cell.lookup.DbCellResult;

import java.util.List;

/**
 * Contract for DB communication with cell instances
 */

public interface CellTransaction {

    void edit();

    void reset();

    /**
     * Store a neighbour cell
     *
     * @param old Previously stored main cell of the same subscription, if any
     * @param cell Cell that's supposed to be stored
     * @param caughtAt Time of the catch
     */
    void replicateCell(SavedCell old, AndroidCell cell, long caughtAt);

    /**
     * Load and store a main cell caught at caughtAt; null when it can't be stored.
     */
    SavedCell resolveCell(AndroidCell cell, long caughtAt);

    /**
     * Unlike replicateCell and resolveCell, takes no time of catch: it returns what the round
     * stored.
     */
    List<DbCellResult> commit();
}
