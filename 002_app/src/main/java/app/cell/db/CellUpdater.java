package app.cell.db;

import cell.LiveCell;

import java.util.List;

/**
 * Handles management of cell relations
 */

public interface CellUpdater {

    /**
     * Takes one parent plus a list of reference cells of the same type.
     */
    public void update(LiveCell parent, List<LiveCell> refCells);

}
