package cz.lorrolin.netmonster.map;

import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLng;

import cz.lorrolin.netmonster.application.App;
import cz.lorrolin.netmonster.core.Processor;
import cz.lorrolin.netmonster.database.CaughtCell;
import cz.lorrolin.netmonster.database.read.CursorConverter;
import cz.lorrolin.netmonster.listener.UpdateListener;
import cz.lorrolin.netmonster.map.model.Pin;
import cz.lorrolin.netmonster.model.Cell;
import cz.lorrolin.netmonster.model.MccMnc;
import cz.lorrolin.netmonster.model.Provider;
import cz.lorrolin.netmonster.utils.CoreUtils;
import cz.lorrolin.netmonster.utils.MccMncTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetch caught cells from {@link CaughtCell} and send them
 * to {@link GoogleMapVM}
 */
public class MapPinManager implements UpdateListener {

    public interface ActiveCellListener {

        /**
         * Called on the main thread when any of the main cells has changed
         */
        @MainThread
        void onAnyOfActiveCellsChanged();
    }


    /**
     * Currently visible part of map. Changes after each move & zoom
     */
    @Nullable
    private Projection mProjection;

    @NonNull
    private Context mContext;
    @NonNull
    private GoogleMapVM mVM;
    @Nullable
    private ActiveCellListener mActiveCellListener;

    /**
     * Starts at -1 and is set to null on a map move, so the next refresh always re-queries.
     * Neither value triggers the active-cell notification.
     */
    private Long mChecksum;
    @NonNull
    private ExecutorService mService;
    @NonNull
    private Handler mMoveHandler;

    /**
     * Caches colors for {@link MccMnc} so we do not have to generate them each time
     */
    @NonNull
    private Map<MccMnc, Integer> mColors;

    public MapPinManager(Context context, GoogleMapVM vm, @Nullable ActiveCellListener activeCellListener) {
        mActiveCellListener = activeCellListener;
        // Refreshes run on two worker threads, away from the main thread.
        mService = Executors.newFixedThreadPool(2);
        mMoveHandler = new Handler(Looper.getMainLooper());
        mContext = context;
        mColors = new HashMap<>();
        mChecksum = -1L;
        mVM = vm;
    }

    /**
     * Starts obtaining data about caught cells
     */
    public void start() {
        if (mService.isShutdown()) {
            mService = Executors.newFixedThreadPool(2);
        }
        App.getInstance().withMessenger((it) -> CoreUtils.registerForCallbacks(this, it));
    }

    /**
     * Sets {@link #mProjection} equal to projection from {@link com.google.android.gms.maps.GoogleMap}.
     * Subsequent call to {@link #refreshData()} checks <code>projection</code> in database.
     *
     * @param projection Projection from {@link com.google.android.gms.maps.GoogleMap}
     */
    public void setProjection(@NonNull Projection projection) {
        // Debounce: each new projection cancels the pending one, so only the last projection
        // before 100 ms of no movement is applied.
        mMoveHandler.removeCallbacksAndMessages(null); // reset timer
        mMoveHandler.postDelayed(() -> { // wait until user stops moving the map
            mProjection = projection;
            mChecksum = null; // so it will update things
            onDataChanged();
        }, 100);
    }

    /**
     * Stops obtaining data about caught cells
     */
    public void stop() {
        App.getInstance().withMessenger((it) -> CoreUtils.unregisterForCallbacks(this, it));
        mService.shutdown();
    }

    @Override
    public void onDataChanged() {
        if (!mService.isShutdown()) {
            mService.execute(this::refreshData);
        }
    }

    @WorkerThread
    private synchronized void refreshData() {
        // A copy is taken because matched cells are removed from it below.
        List<Cell> cells = Processor.getInstance().getMainCellsCopy();
        // The fingerprint is the sum of the active cells' hashes, so the order of the cells does
        // not change it.
        long fingerPrint = 0;
        for (Cell it : cells) {
            fingerPrint += it.getHash();
        }

        if (!Objects.equals(mChecksum, fingerPrint)) {
            // Notifies only when a positive fingerprint came before, so the first refresh and
            // refreshes after a map move stay silent.
            if (mChecksum != null && mChecksum > 0L && mActiveCellListener != null) {
                notifyActiveCellChanged();
            }

            mChecksum = fingerPrint;
            // Rows come newest first, and the cursor may be null.
            Cursor caughtCells = getCaughtCells();

            List<Pin> markers = new ArrayList<>();
            List<Pin> activeMarkers = new ArrayList<>();

            if (caughtCells != null) {
                if (caughtCells.moveToFirst()) {
                    do {
                        Cell it = CursorConverter.getCaughtCell(caughtCells);
                        if (it != null && it.hasValidCoordinates()) {
                            Pin marker = new Pin(it);
                            // The colour is null when the provider is unknown or invalid.
                            marker.setColor(getColor(it.getNetworkCode()));

                            // Check if cell is active (currently connected)
                            Iterator<Cell> cellIterator = cells.iterator();
                            while (cellIterator.hasNext()) {
                                Cell activeCell = cellIterator.next();
                                boolean found = activeCell.getHash() == it.getHash();
                                // This is overwritten for each active cell, so it ends up true
                                // only when the loop breaks on a match.
                                marker.setActive(found);

                                // We can remove only one cell at once therefore we can speed up
                                // cycle
                                if (found) {
                                    // Each active cell marks at most one row, the newest one.
                                    // Older rows with the same hash stay inactive.
                                    cellIterator.remove();
                                    break;
                                }
                            }

                            if (marker.isActive()) {
                                activeMarkers.add(marker);
                            } else {
                                // Check if cell is the same as one we already drawn as main
                                // => inactive sector must be connected to it (the main cell)
                                Pin mainSector = getMainCellWithSamePosition(activeMarkers, it);
                                if (mainSector != null) {
                                    mainSector.addInactiveSector(marker);
                                } else {
                                    markers.add(marker);
                                }
                            }
                        }

                    } while (caughtCells.moveToNext());

                    // Post active cells first
                    mVM.postActivePins(activeMarkers);
                    // Pins are posted only when the cursor has rows. An empty result posts
                    // nothing.
                    mVM.postPins(markers);
                }

                caughtCells.close();
            }
        }
    }

    /**
     * @return {@link Cell} with same coordinates as <code>cell</code> because it represents main sector, null otherwise
     */
    @Nullable
    private Pin getMainCellWithSamePosition(List<Pin> possibleMain, Cell cell) {
        LatLng coords = cell.getCoordinates();

        for (Pin pin : possibleMain) {
            LatLng position = pin.getPosition();
            // Exact LatLng equality, so pins with slightly different coordinates stay separate.
            if (position.equals(coords)) {
                return pin;
            }
        }

        return null;
    }

    private void notifyActiveCellChanged() {
        // refreshData runs on a worker thread, and the listener contract requires the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            mActiveCellListener.onAnyOfActiveCellsChanged();
        });
    }

    /**
     * @return Cursor containing all cachedCells in {@link CaughtCell#CONTENT_URI}
     */
    private Cursor getCaughtCells() {
        // With no projection yet, every caught cell is loaded with no area filter.
        if (mProjection == null) {
            return mContext.getContentResolver().query(CaughtCell.CONTENT_URI,
                    null,
                    null,
                    null,
                    "date DESC");
        } else {
            String where = String.format("%s >= ? AND %s <= ? AND %s >= ? AND %s <= ?",
                    "latitude",
                    "latitude",
                    "longitude",
                    "longitude");

            // Get circle to get box
            LatLng center = mProjection.getVisibleRegion().latLngBounds.getCenter();
            LatLng edge = mProjection.getVisibleRegion().latLngBounds.northeast;
            float[] results = new float[1];
            // The distance from the centre to the north-east corner is half the diagonal, so a
            // circle of that radius covers the whole visible rectangle.
            Location.distanceBetween(center.latitude, center.longitude, edge.latitude, edge.longitude, results);

            // For example, a 2,000 m half-diagonal gives a 2,100 m radius.
            double radius = results[0] + 100f; // 100 m margin around the visible region

            // The north and south points bound latitude; the east and west points bound longitude.
            double latMax = MapUtils.computeOffset(center, radius, 0.0).latitude;
            double latMin = MapUtils.computeOffset(center, radius, 180.0).latitude;
            double longEast = MapUtils.computeOffset(center, radius, 90.0).longitude;
            double longWest = MapUtils.computeOffset(center, radius, 270.0).longitude;

            String[] whereArgs = new String[]{
                    String.valueOf(latMin).replace(",", "."),
                    String.valueOf(latMax).replace(",", "."),
                    String.valueOf(longWest).replace(",", "."),
                    String.valueOf(longEast).replace(",", ".")
            };


            return mContext.getContentResolver().query(CaughtCell.CONTENT_URI,
                    null,
                    where,
                    whereArgs,
                    "date DESC");
        }
    }

    /**
     * Caches color for {@link MccMnc} address. We do not have to generate them each time
     * (but need to be sure that method {@link #generateColor(MccMnc)} is deterministic).
     *
     * @param netCode Address of provider
     * @return Color for provider, null otherwise
     */
    private Integer getColor(MccMnc netCode) {
        // containsKey is used, so a null colour is cached too and not regenerated.
        if (!mColors.containsKey(netCode)) {
            mColors.put(netCode, generateColor(netCode));
        }
        return mColors.get(netCode);
    }

    /**
     * Maps {@link MccMnc} address to {@link Provider} color.
     *
     * @param address Address of provider
     * @return Color for provider, null otherwise
     */
    private Integer generateColor(MccMnc address) {
        Provider provider = MccMncTable.getProvider(address);
        if (provider != null && provider.isValid()) {
            return provider.getColor();
        } else {
            return null;
        }
    }
}
