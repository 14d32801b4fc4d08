package cz.lorrolin.kotlin.db.cell;

import Y3.l;
import Y3.m;

import android.database.Cursor;

import cz.lorrolin.kotlin.model.PlmnCode;
import cz.lorrolin.kotlin.model.cell.AbstractCell;
import cz.lorrolin.netmonster.model.NetworkType;

import app.model.DbNetwork;

import app.request.BoundingBox;
import app.request.CellIdentifier;
import app.request.FullMatchRequest;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;

/**
 * Basic operations with any extension of [AbstractCell]
 */

public interface CellDaoBase<T extends AbstractCell> {

    @m
    public T getById(long cellId);

    @l
    public T save(@l T cell);

    @l
    public T insert2(@l T cell);

    @l
    public T update2(@l T cell);

    public int deleteById(long cellId);

    public void observe(@l CellIdentifier id, @l b3.l<? super T, Unit> callback);

    /**
     * Retrieves first cell that matches [matchRequest] and passes [cellFilter].
     */
    @m
    public T findFirst(@l FullMatchRequest matchRequest, @l b3.l<? super T, Boolean> cellFilter);

    /**
     * Find cells within given map region
     *
     * @param type Only search cells of given [NetworkType] (optional)
     * @return List of cells
     */
    @l
    public List<T> getCells(@l BoundingBox box, @m NetworkType type, @m PlmnCode owner);

    /* [getCells] defaults. */
    public static final class CellDaoDefaults {
        /**
         * Supplies Kotlin default arguments: each set mask bit resets one parameter before the
         * real getCells call.
         */
        public static List getCells(CellDaoBase $this, BoundingBox box, NetworkType type, PlmnCode owner, int mask, Object marker) {
            // A non-null marker signals a super call, which this path always rejects.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCells");
            } else {
                // Bit value 2 is the second parameter, 4 the third; e.g. mask 6 clears both type
                // and owner.
                if ((mask & 2) != 0) {
                    type = null;
                }

                if ((mask & 4) != 0) {
                    owner = null;
                }

                // box has no default bit, so it is always passed through as given.
                return $this.getCells(box, type, owner);
            }
        }
    }

    @l
    public List<PlmnCode> getSimIds(@l String cellTowerId);

    @l
    Flow<Cursor> queryFlow(@l String selection, @m String[] selectionArgs, @m String sortOrder);

    @l
    Flow<List<DbNetwork>> getCellsFlow();

    @l
    T fromCursor(@l Cursor cursor);

    @l
    List<T> getCellsForLocation(int cellTowerId, int location, long sub, @l PlmnCode plmn);

    @l
    List<NetworkType> getCellsNear(@l PlmnCode plmn, double latitude, double longitude);

    int countByIds(@l Collection<? extends PlmnCode> ids);
}
