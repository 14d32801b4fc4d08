/*
 * Loads the caught-cell table on a background thread for the map, rebuilding pins only when the
 * set of main cell ids from Processor has gained an id since the previous load. loadInBackground
 * compares the current cids with the last run, queries all caught cells, appends to the caller's
 * shared marker list only pins not already in it, and flags which pins match an active cell. The
 * newly added pins are exposed through getNewMarkers. getFarthestLocation reads the cells stored
 * by the last load, so it depends on loadInBackground having run first.
 */
package cz.lorrolin.netmonster.loader;

import android.content.Context;
import android.database.Cursor;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.loader.content.CursorLoader;

import com.google.android.gms.maps.model.LatLng;

import cz.lorrolin.netmonster.application.App;
import cz.lorrolin.netmonster.core.Processor;
import cz.lorrolin.netmonster.database.CaughtCell;
import cz.lorrolin.netmonster.database.read.CursorConverter;
import cz.lorrolin.netmonster.map.model.Pin;
import cz.lorrolin.netmonster.model.Cell;
import cz.lorrolin.netmonster.utils.CoreUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Řeší využití CursorLoaderu pro aktualizaci markerů v mapě
 */
public class MarkersLoader extends CursorLoader {

    /**
     * Owned by the caller and filled in place across loads; nothing here ever removes pins from
     * it.
     */
    private CopyOnWriteArrayList<Pin> mMarkers;
    /**
     * Pins added by the most recent load; set to an empty list when no new cid appeared.
     */
    private CopyOnWriteArrayList<Pin> mNewMarkers;
    @Nullable
    private LatLng mFarthestLatLng;
    /**
     * Set only by a cid that is new; a cell disappearing does not set it, e.g. last [1, 2] and now
     * [1] leaves it false.
     */
    private boolean mSomethingChanged = false;
    private List<Cell> mCells;
    private List<Long> mLastCids;
    private List<Long> mCurrentCids;

    public MarkersLoader(@NonNull Context context, @NonNull CopyOnWriteArrayList<Pin> markers) {
        super(context, CaughtCell.CONTENT_URI, null, null, null, null);
        mMarkers = markers;
        mLastCids = new ArrayList<>();
        mCurrentCids = new ArrayList<>();
    }

    @WorkerThread
    @Override
    public Cursor loadInBackground() {
        // The previous run's ids become the baseline before the current list is rebuilt from
        // scratch.
        mLastCids = mCurrentCids;
        mSomethingChanged = false;
        mCurrentCids = new ArrayList<>();

        mCells = Processor.getInstance().getMainCells();
        Set<String> networks = new HashSet<>();
        for (Cell cell : mCells) {
            if (cell != null) {
                networks.add(cell.getNetworkCode().getOriginal());
                if (!mLastCids.contains(cell.getCid())) {
                    mSomethingChanged = true;
                }
                mCurrentCids.add(cell.getCid());
            }
        }

        CopyOnWriteArrayList<Pin> markers = new CopyOnWriteArrayList<>();
        if (mSomethingChanged) {
            Cursor c = App.getInstance().getContentResolver().query(
                    CaughtCell.CONTENT_URI, null, null, null, null);

            if (c != null) {
                while (c.moveToNext()) {
                    Cell cell = CursorConverter.getCaughtCell(c);

                    if (cell != null && cell.hasValidCoordinates()) {
                        markers.add(new Pin(cell));
                    }
                }
                c.close();

                // removeAll uses Pin equality, so pins equal to ones already shown are dropped and
                // only genuinely new pins are appended and reported.
                markers.removeAll(mMarkers);
                mMarkers.addAll(markers);

                // Walks every accumulated pin, not just the new ones, so pins whose cell is no
                // longer a main cell are reset to inactive.
                for (Pin pin : mMarkers) {
                    // Setup if pin is in the list of active cells
                    boolean isActive = false;
                    for (Cell activeCell : mCells) {
                        // Required activeCell != null
                        if (activeCell != null && activeCell.getCid() == pin.getCell().getCid() &&
                                pin.getCell().getAreaCode() == activeCell.getAreaCode()) {
                            isActive = true;
                            break;
                        }
                    }
                    pin.setActive(isActive);
                }

                mNewMarkers = markers;
            }
        } else {
            mNewMarkers = new CopyOnWriteArrayList<>();
        }

        // The cursor delivered to the loader comes from CursorLoader's own query of the same URI;
        // the pin work above is a side effect.
        return super.loadInBackground();
    }

    public List<Long> getCurrentCids() {
        return mCurrentCids;
    }

    public boolean hasSomethingChanged() {
        return mSomethingChanged;
    }

    /**
     * Returns a copy so the caller cannot change the loader's list.
     */
    public ArrayList<Pin> getNewMarkers() {
        return new ArrayList<>(mNewMarkers);
    }

    /**
     * Vrátí nejvzdálenější polohu relativně pr aktuální
     *
     * @param location Aktuální poloha
     * @return Nejvzdálenjěší poloha, pokud je známa
     */
    @Nullable
    public LatLng getFarthestLocation(@Nullable Location location) {
        // Starting far below zero lets the first cell with valid coordinates always win; if the
        // location is null or no cell qualifies, the previous result is returned unchanged,
        // possibly null.
        double maxDistance = Integer.MIN_VALUE;
        for (Cell cell : mCells) {
            if (cell != null && cell.hasValidCoordinates() && location != null) {
                final double distance = CoreUtils.distanceInMeters(location, cell.getCoordinates());
                if (distance > maxDistance) {
                    maxDistance = distance;
                    mFarthestLatLng = cell.getCoordinates();
                }
            }
        }

        return mFarthestLatLng;
    }

}
