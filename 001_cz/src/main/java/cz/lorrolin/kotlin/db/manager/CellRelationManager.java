package cz.lorrolin.kotlin.db.manager;

import Y3.l;

import cz.lorrolin.kotlin.model.cell.LiveCell;

import java.util.List;

/**
 * Handles management of cell relations
 */

public interface CellRelationManager {

    /**
     * Takes one parent plus a list of reference cells of the same type.
     */
    public void updateSiblings(@l LiveCell parent, @l List<LiveCell> refCells);

}
