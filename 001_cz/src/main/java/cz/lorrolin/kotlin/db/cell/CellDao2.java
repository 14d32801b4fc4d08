package cz.lorrolin.kotlin.db.cell;

import Y3.l;
import Y3.m;

import android.content.ContentValues;
import android.database.Cursor;

import cz.lorrolin.kotlin.model.PlmnCode;
import cz.lorrolin.kotlin.model.cell.SavedCell;

import app.model.CellSortOrder;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.ranges.o;
import kotlin.sequences.Sequence;

/**
 * Additional operations with [SavedCell] based tables.
 */

public interface CellDao2 extends CellDaoBase<SavedCell> {

    public int count();

    public void insertAll(@l List<SavedCell> cells);

    @l
    public Map<SavedCell, SavedCell> mapByCell(@l List<SavedCell> cells);

    public boolean isEmpty();

    @l
    public List<SavedCell> getAll2();

    @l
    public List<SavedCell> getCellsInRange(@l o range);

    public boolean isCellPresent(long cellId);

    @m
    public Cursor getCellsCursor(@l Set<? extends PlmnCode> ids);

    public boolean delete4(long cellId);

    public int deleteById2(long cellId);

    public void updateSim(long cellId, @m String simId, @m Long subscriptionId);

    public void updateGps(long cellId, @m Double gpsLatitude, @m Double gpsLongitude, @m Integer gpsAccuracy, @m String gpsSource);

    /**
     * Takes the same GPS values as updateGps, plus plmnMcc and plmnMnc as plain ints.
     */
    public void updateLocation(long cellId, int plmnMcc, int plmnMnc, @m Double gpsLatitude, @m Double gpsLongitude, @m Integer gpsAccuracy, @m String gpsSource);

    /**
     * Each Long key pairs with its own ContentValues, so different rows can receive different
     * values.
     */
    public int updateAll(@l Map<Long, ContentValues> map);

    /*
     * Suspend functions
     */

    @m
    public Object getCellSequence(@l CellSortOrder order, @l Continuation<? super Sequence<SavedCell>> continuation);

    /**
     * Each suspend method here returns Object: either the sequence or the coroutine suspension
     * marker.
     */
    @m
    public Object getCellSequenceAsync(@l CellSortOrder order, @l Continuation<? super Sequence<SavedCell>> continuation);

    @m
    public Object getCellSequenceFlow(@l CellSortOrder order, @l Continuation<? super Sequence<SavedCell>> continuation);
}
