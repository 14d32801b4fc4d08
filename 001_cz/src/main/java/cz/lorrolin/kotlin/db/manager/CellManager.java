package cz.lorrolin.kotlin.db.manager;

import Y3.l;
import Y3.m;

import app.request.DbCellResult;

import cz.lorrolin.kotlin.model.cell.AndroidCell;
import cz.lorrolin.kotlin.model.cell.SavedCell;

import java.util.List;

/**
 * Contract for DB communication with cell instances
 */

public interface CellManager extends ManagerLifecycle {

    /**
     * Store subscription ID specific cell info
     *
     * @param old Previously stored version of the cell, if any
     * @param cell Cell that's supposed to be stored
     * @param subscriptionId Origin subscription ID
     */
    void saveCell(@m SavedCell old, @l AndroidCell cell, long subscriptionId);

    /**
     * Load cell for given subscription ID.
     *
     * @param subscriptionId Sub ID
     */
    @m
    SavedCell loadCell(@l AndroidCell cell, long subscriptionId);

    /**
     * Unlike saveCell and loadCell, takes no subscription ID, so no subscription filter is
     * expressed here.
     */
    @l
    List<DbCellResult> getMeasurements();
}
