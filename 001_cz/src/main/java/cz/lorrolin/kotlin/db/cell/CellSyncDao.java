package cz.lorrolin.kotlin.db.cell;

import Y3.l;

import app.plmn.PlmnKey;

import cz.lorrolin.kotlin.model.PlmnCode;
import cz.lorrolin.kotlin.model.cell.ImportCell;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.flow.Flow;

/**
 * Operations with [ImportCell] based tables.
 */

public interface CellSyncDao extends CellDaoBase<ImportCell> {

    /**
     * As a Flow, the map from PlmnKey to Integer lists may be emitted more than once.
     */
    @l
    public Flow<Map<PlmnKey, List<Integer>>> getCellIdsByOperator();

    public int updateCells(@l List<ImportCell> cells, long simId);

    public int updateSimIds(@l Collection<? extends PlmnCode> ids, long simId);

    public void clearCache();

    public void refresh();

}
