package cell.db;

import android.database.Cursor;

import app.model.Plmn;
import cell.CellInfoBase;
import cell.lookup.CellIdentifier;
import cell.lookup.FullMatchRequest;
import cell.lookup.LatLngBounds2;
import cz.lorrolin.netmonster.model.Technology;

import export.model.DbNetwork;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

/**
 * Basic operations with any extension of [CellInfoBase]
 */

public interface CellStore<T extends CellInfoBase> {

    public T getById2(long cellId);

    public T upsert(T cell);

    public T insert(T cell);

    public T update(T cell);

    public int deleteById(long cellId);

    public int deleteAll();

    public void forEach(CellIdentifier id, Function1<? super T, Unit> callback);

    /**
     * Retrieves first cell that matches [matchRequest] and passes [cellFilter].
     */
    public T findFirst(FullMatchRequest matchRequest, Function1<? super T, Boolean> cellFilter);

    /**
     * Find cells within given map region
     *
     * @param type Only search cells of given [Technology] (optional)
     * @return List of cells
     */
    public List<T> getCellsInBounds(LatLngBounds2 box, Technology type, Plmn owner);

    public List<Plmn> getPlmns(String selection);

    Flow<Cursor> observeCursor(String selection, String[] selectionArgs, String sortOrder);

    Flow<Unit> observeChanges();

    Flow<List<DbNetwork>> observePlmnCounts();

    Flow<List<Plmn>> observePlmns();

    Flow<List<Technology>> observeTechnologies();

    Flow<Boolean> observeHasNsa();

    T fromCursor(Cursor cursor);

    List<T> findCells(int area, int code, long frequency, Plmn plmn);

    List<Technology> getTechnologiesAt(Plmn plmn, double latitude, double longitude);

    int deleteByPlmns(Collection<? extends Plmn> plmns);
}
