/*
 * Adds to the ImportCell store a flow mapping each PLMN key to a list of integers, timestamped
 * bulk insert and PLMN-scoped delete calls, and index create and drop calls.
 */
package cell.db;

import app.model.Plmn;
import app.plmn.PlmnKey;
import cell.ImportCell;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.flow.Flow;

/**
 * Operations with [ImportCell] based tables.
 */

public interface CellSyncDao extends CellStore<ImportCell> {

    public Flow<Map<PlmnKey, List<Integer>>> observeCellIdsByArea();

    public int insertCells(List<ImportCell> cells, long lastImportTimestamp);

    public int deleteByPlmnsBefore(Collection<? extends Plmn> plmns, long lastImportTimestamp);

    public void createIndexes();

    public void dropIndexes();

}
