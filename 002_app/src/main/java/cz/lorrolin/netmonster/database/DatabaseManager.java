package cz.lorrolin.netmonster.database;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

import cz.lorrolin.netmonster.application.App;
import cz.lorrolin.netmonster.core.Processor;
import cz.lorrolin.netmonster.database.read.CursorConverter;
import cz.lorrolin.netmonster.database.write.ContentValuesGenerator;
import cz.lorrolin.netmonster.model.Cell;
import cz.lorrolin.netmonster.model.MccMnc;
import cz.lorrolin.netmonster.model.Sibling;
import cz.lorrolin.netmonster.model.Technology;
import cz.lorrolin.netmonster.utils.BelteRixManager;
import cz.lorrolin.netmonster.utils.CoreUtils;
import cz.lorrolin.netmonster.utils.DatabaseCacheMap;
import cz.lorrolin.netmonster.utils.Preferences;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Main places that combine data from {@link cz.lorrolin.netmonster.core.Processor} with database
 */
public class DatabaseManager {

    /**
     * For all GPS-based operations we have 15 minutes timeout
     */
    private static final int MINUTES_15 = 15 * 60 * 1000;

    /**
     * List of all database updates/inserts that will be performed during single round
     */
    private final ArrayList<ContentProviderOperation> mOperations;

    /**
     * Stores recently matched neighbouring cells
     */
    private final DatabaseCacheMap mCache;

    public DatabaseManager() {
        this.mOperations = new ArrayList<>();
        this.mCache = new DatabaseCacheMap();
    }

    /**
     * Starts new "round" of checkups in {@link DatabaseCacheMap}
     */
    public void onNewRound() {
        // This starts a cache round, and applyChanges later evicts stale entries through
        // removeOldCells.
        mCache.startNewRound();
    }

    /**
     * Update database with catched cells
     */
    public void applyChanges() {
        // The batch is cleared in finally, so after a RemoteException or
        // OperationApplicationException the queued inserts and updates are dropped, not retried
        // next round. Old cells are pruned from the cache only after a successful batch.
        try {
            getContentResolver().applyBatch(CaughtCell.CONTENT_URI.getAuthority(), mOperations);
            mCache.removeOldCells();
        } catch (RemoteException | OperationApplicationException ignore) {
            ignore.printStackTrace();
        } finally {
            mOperations.clear();
        }
    }

    /**
     * Fills location based on source coordinates
     * @param cell Neighbour cell result
     */
    public void processNeighbourCell(@NonNull Cell cell, long timestamp) {
        // Technologies not listed here are ignored and keep whatever location they had.
        switch (cell.getTechnology()) {
            case GSM:
            case CDMA:
                if (CoreUtils.isGsmCid((int) cell.getCid())) {

                    // GSM neighbouring cells don't provide network identity so we will find
                    // its mainCell equivalent and retrieve MccMnc from it
                    if (!cell.getNetworkCode().isValid()) {
                        // The network code comes from the first main cell of the same technology.
                        // If none matches, the code stays invalid.
                        for (Cell mainCell : Processor.getInstance().getMainCells()) {
                            if (mainCell.getTechnology() == cell.getTechnology()) {
                                cell.setNetworkCode(mainCell.getNetworkCode());
                                break;
                            }
                        }
                    }

                    // In case of neighbouring cells API returns (normal) cell with all information
                    // These usually don't have coordinates so we should find coordinates for these
                    // however for neighbouring cell logging we should just log it as usually
                    if (Preferences.isGsmNeighboursLoggingEnabled()) {
                        // With GSM neighbour logging on, the neighbour is logged and stored like a
                        // main cell. Otherwise it only borrows a location from the imported table
                        // and nothing is written.
                        processCell(cell, timestamp);
                    } else {
                        // Retrieve them from HashCode generated from primary key
                        // note that these are neighbouring (that means that parameters can be a little bit off
                        // if it's the same thing due to gsm CID neighbouring cell limitations)
                        // however we can display location (for now)
                        Cursor cursor = App.getInstance().getContentResolver()
                                .query(
                                        ImportedCell.CONTENT_URI,
                                        null,
                                        "hash = ?",
                                        new String[]{String.valueOf(CoreUtils.generateDbHash(cell))},
                                        null);

                        if (cursor != null) {
                            Cell importedCell = matchBest(cursor, ImportedCell.class, cell);
                            if (importedCell != null) {
                                cell.setLocation(importedCell.getLocation());
                            }
                            // matchBest does not close the cursor, so every caller closes it
                            // afterwards.
                            cursor.close();
                        }
                    }
                } else if (cell.isCodeValid()) {
                    // The imported table is tried first, and the caught table only if nothing
                    // matched there.
                    if (!processNeighbouringCellUsingCode(cell, ImportedCell.CONTENT_URI))
                        processNeighbouringCellUsingCode(cell, CaughtCell.CONTENT_URI);
                } else if (cell.isFrequencyValid()) {
                    if (!processNeighbouringCellUsingArfcn(cell, ImportedCell.CONTENT_URI))
                        processNeighbouringCellUsingArfcn(cell, CaughtCell.CONTENT_URI);
                }
                break;
            case UMTS:
            case LTE:
                // UMTS and LTE neighbours are matched by code only, never by frequency.
                if (!processNeighbouringCellUsingCode(cell, ImportedCell.CONTENT_URI))
                    processNeighbouringCellUsingCode(cell, CaughtCell.CONTENT_URI);
                break;
        }
    }

    /**
     * Logs current cell and returns it with filled location
     * @param cell Main cell to be filled & logged
     * @param timestamp Timestamp
     * @return Cell with filled location from importedCell
     */
    public Cell processMainCell(Cell cell, long timestamp) {
        return processCell(cell, timestamp);
    }

    /**
     * Process we all know from {@link #processMainCell(Cell, long)}, {@link #processNeighbourCell(Cell, long)}
     * @param cell Cell to be logged/updated
     * @param timestamp Timestamp when cell was caught
     * @return Logged/updated cell
     */
    private Cell processCell(Cell cell, long timestamp) {
        // The same hash is the lookup key in both the caught and imported tables.
        long hash = CoreUtils.generateDbHash(cell);

        Cursor caughtCursor = getCaughtCursor(hash);
        Cursor importedCursor = getImportedCursor(hash);
        Cell caughtCell = null;
        Cell importedCell = null;

        if (caughtCursor != null) {
            caughtCell = matchBest(caughtCursor, CaughtCell.class, cell);
            caughtCursor.close();
        }
        if (importedCursor != null) {
            importedCell = matchBest(importedCursor, ImportedCell.class, cell);
            importedCursor.close();
        }

        // This is set before createCell so the queued insert carries this round's timestamp.
        cell.setLastCaught(new Date(timestamp));
        if (caughtCell == null) {
            // We are unaware of this cell so we gonna create it
            createCell(cell, importedCell);

            // Imported database operations
            if (importedCell != null) {
                cell.setLatitude(importedCell.getLatitude())
                        .setLongitude(importedCell.getLongitude())
                        .setLocation(importedCell.getLocation())
                        .setImportedArea(importedCell.getAreaCode())
                        .setImportedFrequency(importedCell.getFrequency())
                        .setImportedCode(importedCell.getCode());

                BelteRixManager.removeNewCell(cell);
            } else {
                // Integer.MAX_VALUE marks that no imported counterpart exists for area, frequency
                // and code.
                cell.setImportedArea(Integer.MAX_VALUE)
                        .setImportedFrequency(Integer.MAX_VALUE)
                        .setImportedCode(Integer.MAX_VALUE);

                BelteRixManager.notifyNewCell(cell);
            }
        } else {
            // We already know about this cell
            // but we want to update it's last contact

            caughtCell.setLastCaught(new Date(timestamp));

            // Should we update code and some other values?
            if (importedCell != null) {

                // An imported value replaces the stored one only when three things hold: the live
                // cell agrees with the imported row, the stored row differs, and the imported
                // value is valid.
                if (cell.getCode() == importedCell.getCode()
                        && caughtCell.getCode() != cell.getCode()
                        && importedCell.isCodeValid()) {
                    caughtCell.setCode(importedCell.getCode());
                }

                if (cell.getAreaCode() == importedCell.getAreaCode()
                        && caughtCell.getAreaCode() != cell.getAreaCode()
                        && importedCell.isAreaValid()) {
                    caughtCell.setAreaCode(importedCell.getAreaCode());
                }

                if (cell.getFrequency() == importedCell.getFrequency()
                        && caughtCell.getFrequency() != cell.getFrequency()
                        && importedCell.isFrequencyValid()) {
                    caughtCell.setFrequency(importedCell.getFrequency());
                }

                cell.setId(caughtCell.getId())
                        .setHash(caughtCell.getHash())
                        .setImportedArea(importedCell.getAreaCode())
                        .setImportedFrequency(importedCell.getFrequency())
                        .setImportedCode(importedCell.getCode());
            }
            else {
                // Without an imported row, live values only fill in invalid stored values. A valid
                // stored value is never overwritten here.
                if (cell.isCodeValid() && !caughtCell.isCodeValid()) {
                    caughtCell.setCode(cell.getCode());
                }
                if (cell.isAreaValid() && !caughtCell.isAreaValid()) {
                    caughtCell.setAreaCode(cell.getAreaCode());
                }
                if (cell.isFrequencyValid() && !caughtCell.isFrequencyValid()) {
                    caughtCell.setFrequency(cell.getFrequency());
                }
            }

            // We must set hash & "_id" for association from CaughtCell (it won't be in imported)
            // then we set location from caught database
            cell.setId(caughtCell.getId())
                    .setHash(caughtCell.getHash())
                    .setLocation(caughtCell.getLocation())
                    .setLatitude(caughtCell.getLatitude())
                    .setLongitude(caughtCell.getLongitude());

            // This update is only queued and reaches the database on applyChanges.
            updateCell(caughtCell);
            BelteRixManager.removeNewCell(cell);
        }

        // The sibling lookup needs exact coordinates, which come only from the database rows
        // copied onto cell above.
        if (cell.hasValidCoordinates()) {
            findSiblingCells(cell);
        }
        return cell;
    }

    /**
     * Finds technologies of imported cells at the same coordinates
     * @param cell Source cell (filled with coordinates)
     */
    private void findSiblingCells(Cell cell) {
        Sibling siblings = new Sibling();

        if (cell.hasValidCoordinates()) {
            Cursor siblingsCursor = getSiblings(cell.getCoordinates(), cell.getNetworkCode());
            if (siblingsCursor != null) {
                while (siblingsCursor.moveToNext()) {
                    siblings.enableTechnology(CursorConverter.getSiblingCellTechnology(siblingsCursor));
                }
                siblingsCursor.close();

                // This cell should be sibling also, so clear current technology
                siblings.disableTechnology(cell.getTechnology());
            }
        }

        // Siblings is always replaced, and is left empty when there are no coordinates or no rows.
        cell.setSiblings(siblings);
    }

    /**
     * Finds main cell to which this cell should be bound.
     * Can be null in case that neighbouring scanning is working and main scanning not.
     *
     * @param cell Source cell from which we need to find nearby main cell
     * @return Main cell or null if we were unable to find it
     */
    @Nullable
    private Cell findMainCellForNeighbouring(Cell cell) {
        List<Cell> cells = Processor.getInstance().getMainCells();
        Cell mainExternal = null;

        // A lone main cell is returned whatever its technology. With no main cells the loop never
        // runs and null is returned.
        if (cells.size() == 1) {
            // We got only single primary cell so there is no problem
            mainExternal = cells.get(0);
        } else {
            // A main cell on the same valid frequency is returned at once. Otherwise the last
            // same-technology candidate in the list wins, because later ones overwrite
            // mainExternal.
            for (Cell mainCell : cells) {
                // Same frequency is a direct match
                if (cell.isFrequencyValid()
                        && mainCell.isFrequencyValid()
                        && cell.getFrequency() == mainCell.getFrequency()) {
                    return mainCell;
                }

                // Needs to be same technology
                if (cell.getTechnology() == mainCell.getTechnology()) {
                    switch (cell.getTechnology()) {
                        case GSM:
                        case CDMA:
                            mainExternal = mainCell;
                            break;
                        case UMTS:
                        case LTE:
                            // For UMTS and LTE, a same-technology main cell is taken only if
                            // either frequency is invalid or the bands differ. A main cell on the
                            // same band is skipped.
                            if (!cell.isFrequencyValid()
                                    || !mainCell.isFrequencyValid()
                                    || !Objects.equals(mainCell.getBand(), cell.getBand())) {
                                mainExternal = mainCell;
                            }
                            break;
                    }
                }
            }
        }

        return mainExternal;
    }

    /**
     * Finds location of neighbouring cell using its "code" value, picking the closest
     * cell with the same code (or the best location text match when no coordinates are known).
     */
    private boolean processNeighbouringCellUsingCode(Cell cell, Uri db) {
        // The main cell supplies both the search position and, when the neighbour lacks one, the
        // network code.
        Cell mainCell = findMainCellForNeighbouring(cell);
        MccMnc mnc = cell.getNetworkCode().isValid()
                ? cell.getNetworkCode()
                : mainCell != null ? mainCell.getNetworkCode() : null;

        // We need primary cell to be the first thing
        if (mainCell != null) {
            // First try to get it from cache (maybe we already know about these parameters)
            Cell cachedCell = mCache.getCell(cell);
            // A cache hit skips the database entirely, but only when a network code is known.
            if (cachedCell != null && (mnc != null && cachedCell.getNetworkCode() == mnc)) {
                cell.setLocation(cachedCell.getLocation())
                        .setLatitude(cachedCell.getLatitude())
                        .setLongitude(cachedCell.getLongitude())
                        .setCid(cachedCell.getCid());
                return true;
            } else {
                // Coordinates of main cell or last known device location
                LatLng latLng = getCoordinates(mainCell);
                // null means the main cell has no coordinates and no device fix younger than 15
                // minutes exists.
                if (latLng == null) {
                    // No coordinates, so try to match by location text of main cell

                    // Get all cells with same technology & same code
                    // we need to find closest area to this one

                    String location = mainCell.getLocation();
                    // An empty location text leaves nothing to compare, so the method returns
                    // false.
                    if (!TextUtils.isEmpty(location)) {
                        String[] split = location.split(" ");

                        Cursor c = getByCodeCursor(cell.getCode(), db);

                        Cell bestCell = null;
                        int bestMatch = 0;

                        while (c.moveToNext()) {
                            Cell sameCodeCell = CursorConverter.getBaseCell(c);

                            // A candidate must share the main cell's technology and a non-empty
                            // location text. When a network code is known, its MCC and MNC must
                            // also match.
                            if (sameCodeCell.getTechnology() == mainCell.getTechnology()
                                    && (mnc == null || mnc.getMcc() == sameCodeCell.getNetworkCode().getMcc() && mnc.getMnc() == sameCodeCell.getNetworkCode().getMnc())
                                    && !TextUtils.isEmpty(sameCodeCell.getLocation())) {
                                String[] cellSplit = sameCodeCell.getLocation().split(" ");
                                int minLength = Math.min(split.length, cellSplit.length);
                                int match = 0;
                                // Words of both location texts are compared position by position,
                                // ignoring case. For example, "A B C" against "a x c" scores 2.
                                // Only a strictly higher score replaces the best, so on a tie the
                                // earlier row stays.
                                for (int i = 0; i < minLength; i++) {
                                    match += cellSplit[i].equalsIgnoreCase(split[i]) ? 1 : 0;
                                    if (match > bestMatch) {
                                        bestMatch = match;
                                        bestCell = sameCodeCell;
                                    }
                                }
                            }
                        }

                        // A score of 0 means no word matched, and the neighbour is left unchanged.
                        if (bestCell != null && bestMatch > 0) {
                            if (!cell.getNetworkCode().equals(bestCell.getNetworkCode()))
                                cell.setNetworkCode(bestCell.getNetworkCode());

                            cell.setLocation(bestCell.getLocation())
                                    .setLatitude(bestCell.getLatitude())
                                    .setLongitude(bestCell.getLongitude())
                                    .setCid(bestCell.getCid());

                            c.close();
                            // The match is remembered so later rounds can reuse it without a
                            // query.
                            mCache.put(bestCell);
                            return true;
                        } else {
                            c.close();
                        }
                    }
                } else {
                    Cursor c = getByCodeCursor(cell.getCode(), db);

                    if (c != null) {
                        Cell closesCell = null;
                        Cell sameFrequencyCell = null;
                        double closesCellDistance = Double.MAX_VALUE;
                        double closesCellSameFreqDistance = Double.MAX_VALUE;

                        while (c.moveToNext()) {
                            Cell sameCodeCell = CursorConverter.getBaseCell(c);
                            // Distance is measured from the main cell or device position, not from
                            // the neighbour itself.
                            double distance = CoreUtils.distanceInMeters(latLng, sameCodeCell.getCoordinates());

                            // Technology must match
                            if (cell.getTechnology() == sameCodeCell.getTechnology()) {
                                if (distance < closesCellDistance
                                        && (mnc == null || mnc.getMcc() == sameCodeCell.getNetworkCode().getMcc() && mnc.getMnc() == sameCodeCell.getNetworkCode().getMnc())) {
                                    closesCellDistance = distance;
                                    closesCell = sameCodeCell;
                                }

                                // Also track closest cell on the same frequency
                                if (distance < closesCellSameFreqDistance
                                        && cell.getFrequency() == sameCodeCell.getFrequency()
                                        && (mnc == null || mnc.getMcc() == sameCodeCell.getNetworkCode().getMcc() && mnc.getMnc() == sameCodeCell.getNetworkCode().getMnc())) {

                                    sameFrequencyCell = sameCodeCell;
                                    closesCellSameFreqDistance = distance;
                                }
                            }
                        }

                        // The closest same-frequency cell is preferred when it is less than 1000 m
                        // farther than the overall closest. For example, 3200 m against 2500 m
                        // gives 2200 < 2500, so the same-frequency cell wins. closesCellDistance
                        // keeps the overall distance, so the threshold check below uses that
                        // value, not the swapped cell's.
                        if (sameFrequencyCell != null
                                && closesCellSameFreqDistance != Double.MAX_VALUE
                                && closesCellDistance != Double.MAX_VALUE
                                && closesCellSameFreqDistance - 1000 < closesCellDistance)
                            closesCell = sameFrequencyCell;

                        // A candidate is accepted only if it lies inside the technology's radius.
                        // Its frequency must also equal the neighbour's, unless either frequency
                        // is invalid.
                        if (closesCell != null
                                && closesCellDistance < getLocationThreshold(cell.getTechnology())
                                && (closesCell.getFrequency() == cell.getFrequency()
                                || !cell.isFrequencyValid()
                                || !closesCell.isFrequencyValid())) {
                            if (!cell.getNetworkCode().equals(closesCell.getNetworkCode()))
                                cell.setNetworkCode(closesCell.getNetworkCode());

                            cell.setLocation(closesCell.getLocation())
                                    .setLatitude(closesCell.getLatitude())
                                    .setLongitude(closesCell.getLongitude())
                                    .setCid(closesCell.getCid());

                            c.close();
                            // The match is remembered so later rounds can reuse it without a
                            // query.
                            mCache.put(closesCell);
                            return true;
                        } else {
                            c.close();
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns coordinates from "main" cell.
     * In case that main cell has no coordinates we try to get latest location from
     * "device" and here comes the `null` part
     * @param primary Main cell
     * @return Coordinates or null
     */
    @SuppressLint("MissingPermission")
    @Nullable
    private LatLng getCoordinates(@NonNull Cell primary) {
        if (primary.hasValidCoordinates()) {
            return primary.getCoordinates();
        } else {
            // Primary has no coordinates so maybe we got a device location
            // Lets try to obtain
            LocationManager lm = (LocationManager) App.getInstance().getSystemService(Context.LOCATION_SERVICE);
            if (lm != null) {
                // The newest fix among the network, passive and GPS providers wins, compared by
                // getTime.
                String[] providers = { LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER, LocationManager.GPS_PROVIDER};
                Location bestLocation = null;

                for (String provider : providers) {
                    Location location = lm.getLastKnownLocation(provider);
                    if (location != null) {
                        if (bestLocation == null || bestLocation.getTime() < location.getTime()) {
                            bestLocation = location;
                        }
                    }
                }

                // A fix 900000 ms (15 minutes) or older is ignored.
                if (bestLocation != null && System.currentTimeMillis() - bestLocation.getTime() < MINUTES_15) {
                    return new LatLng(bestLocation.getLatitude(), bestLocation.getLongitude());
                }
            }
        }
        return null;
    }

    /**
     * Matches using GSM Arfcn<br>
     * Be warned that there is no guarantee that this will give a good result because in different places
     * we can find same frequencies
     */
    @TargetApi(Build.VERSION_CODES.N)
    private boolean processNeighbouringCellUsingArfcn(Cell cell, Uri db) {
        List<Cell> mainCells = Processor.getInstance().getMainCells();
        // Stream and Optional need API level 24, hence TargetApi N. The first main cell with valid
        // coordinates is used, whatever its technology.
        Cell mainExternal = mainCells.isEmpty() ? null : mainCells.stream().filter(Cell::hasValidCoordinates).findFirst().orElse(null);
        MccMnc mnc = cell.getNetworkCode().isValid()
                ? cell.getNetworkCode()
                : mainExternal != null ? mainExternal.getNetworkCode() : null;

        // We need valid coordinates from main cell
        if (mainExternal != null) {
            // First try to get it from cache (maybe we already know about these parameters)
            Cell cachedCell = mCache.getCell(cell);
            // A cache hit also restores area code and code, because a frequency match says nothing
            // else about the cell's identity.
            if (cachedCell != null && (mnc != null && cachedCell.getNetworkCode() == mnc)) {
                cell.setLocation(cachedCell.getLocation())
                        .setLatitude(cachedCell.getLatitude())
                        .setLongitude(cachedCell.getLongitude())
                        .setAreaCode(cachedCell.getAreaCode())
                        .setCode(cachedCell.getCode())
                        .setCid(cachedCell.getCid());
                return true;
            }

            // Query database by frequency
            if (mainExternal.getLatitude() != 0 || mainExternal.getLongitude() != 0) {
                // This is reached only when the main cell is not at exactly 0,0, which counts as
                // having no position.
                Cursor c = getByCodeArfcn(cell.getFrequency(), db);

                // Find nearest cell to main cell
                if (c != null) {
                    Cell bestCell = null;
                    double bestDistance = Double.MAX_VALUE;

                    while (c.moveToNext()) {
                        Cell arfcnCell = CursorConverter.getBaseCell(c);
                        double distance = CoreUtils.distanceInMeters(mainExternal.getCoordinates(), arfcnCell.getCoordinates());

                        // Technology & provider must match
                        if (cell.getTechnology() == arfcnCell.getTechnology() && distance < bestDistance
                                && (mnc == null
                                    || mnc.getMcc() == arfcnCell.getNetworkCode().getMcc()
                                    && mnc.getMnc() == arfcnCell.getNetworkCode().getMnc())
                        ) {
                            bestDistance = distance;
                            bestCell = arfcnCell;
                        }
                    }

                    // If the best distance is lower than location threshold then we got ourselves a match
                    if (bestCell != null && bestDistance < getLocationThreshold(cell.getTechnology())) {

                        // Area code and code are copied from the matched row, since the neighbour
                        // knew only its frequency.
                        cell.setLocation(bestCell.getLocation())
                                .setLatitude(bestCell.getLatitude())
                                .setLongitude(bestCell.getLongitude())
                                .setAreaCode(bestCell.getAreaCode())
                                .setCode(bestCell.getCode())
                                .setCid(bestCell.getCid());

                        c.close();
                        // The match is stored with putGsmFrequency rather than put, which keeps it
                        // apart from code-based matches.
                        mCache.putGsmFrequency(bestCell);
                        return true;
                    } else {
                        c.close();
                    }
                }
            }
        }

        return false;
    }

    /**
     * Compares list of cells to find cell with detail we need
     * @param c List of cells from DB
     * @param cellClass Class of cells in the cursor
     * @param cell Cell to be matched
     * @return Best match or null
     */
    @Nullable
    private Cell matchBest(Cursor c, Class<? extends BaseCell> cellClass, Cell cell) {
        if (c == null)
            return null;

        // This assumes a fresh cursor positioned before the first row. Case 1 moves to the first
        // row, and the default case walks with moveToNext.
        switch (c.getCount()) {
            case 0:
                // These we don't need
                return null;
            case 1:
                c.moveToFirst();
                Cell result = getCell(c, cellClass);
                // A single row is accepted from either table when technology, area and CID all
                // match.
                if (result != null
                        && result.getTechnology() == cell.getTechnology()
                        && result.getAreaCode() == cell.getAreaCode()
                        && result.getCid() == cell.getCid()) {
                    return result;
                } else if (!Preferences.isStrictModeEnabled()
                        && cellClass == ImportedCell.class
                        && (result != null && (result.getTechnology() == cell.getTechnology() || result.getAreaCode() == cell.getAreaCode()))) {
                    // In non-strict mode, an imported row matching either technology or area is
                    // enough.
                    return result;
                }

                // GSM cell imported for UMTS cell in MCC 222
                if (!Preferences.isStrictModeEnabled()
                        && cellClass == ImportedCell.class
                        && (result != null && result.getNetworkCode().getMcc() == 222 && result.getTechnology() == Technology.GSM && cell.getTechnology() == Technology.UMTS && cell.get3GCid() == CoreUtils.get3GCI(result.getCid(), result.getNetworkCode()))
                ) {
                    // This applies to MCC 222 only. An imported GSM row can stand for a UMTS cell
                    // when the 3G CI derived from its CID and network code equals the cell's.
                    return result;
                }
                return null;
            default:
                Cell full = null;
                Cell weakTech = null;
                Cell weakArea = null;

                // Among several rows, one matching technology and area and passing fullMatch
                // returns at once. Otherwise the last row of each kind is kept as a fallback.
                while (c.moveToNext()) {
                    Cell tmp = getCell(c, cellClass);
                    if (tmp != null) {
                        if (tmp.getTechnology() == cell.getTechnology() && tmp.getAreaCode() == cell.getAreaCode()) {
                            if (fullMatch(cell, tmp)) {
                                return tmp;
                            } else {
                                full = tmp;
                            }
                        } else if (tmp.getTechnology() == cell.getTechnology()) {
                            if (weakTech != null && fullMatch(cell, tmp)) {
                                // Do nothing
                            }
                            weakTech = tmp;
                        } else if (tmp.getAreaCode() == cell.getAreaCode()) {
                            if (weakArea != null && fullMatch(cell, tmp)) {
                                // Do nothing
                            }
                            weakArea = tmp;
                        }
                    }
                }

                // Use fallback if any
                if (full != null) {
                    // Strict mode accepts the technology-and-area row only if its CID also
                    // matches. Weak matches are never used in strict mode.
                    if ((Preferences.isStrictModeEnabled() && full.getCid() == cell.getCid()) || !Preferences.isStrictModeEnabled())
                        return full;
                } else if (!Preferences.isStrictModeEnabled()) {
                    // Use weak technology / weak area match if it fully matches
                    if (weakTech != null && fullMatch(weakTech, cell)) {
                        return weakTech;
                    } else if (weakArea != null && fullMatch(weakArea, cell)) {
                        return weakArea;
                    }
                }
        }
        return null;
    }

    /**
     * Check for full match of cell using technology specific code
     * @param base Base cell
     * @param other Other cell
     * @return Has full match
     */
    private boolean fullMatch(Cell base, Cell other) {
        // Which fields must agree depends on base's technology: RNC for UMTS, eNB for LTE, CID and
        // code for CDMA, and CID and area for GSM. other's technology is checked only in the
        // GSM-to-UMTS case.
        if (base.getTechnology() == Technology.UMTS && base.get3GRnc() == other.get3GRnc()) {
            return true;
        } else if (base.getTechnology() == Technology.LTE && base.get4GeNb() == other.get4GeNb()) {
            return true;
        } else if (base.getTechnology() == Technology.CDMA && base.getCid() == other.getCid() && base.getCode() == other.getCode()) {
            return true;
        } else if (base.getTechnology() == Technology.GSM && base.getCid() == other.getCid() && base.getAreaCode() == other.getAreaCode()) {
            return true;
        } else if (
                base.getTechnology() == Technology.GSM
                && other.getTechnology() == Technology.UMTS
                && CoreUtils.get3GCI(base.getCid(), base.getNetworkCode()) == other.get3GCid()
                && base.getNetworkCode().getMcc() == 222
        ) {
            // A GSM base matches a UMTS cell only in MCC 222, through the derived 3G CI.
            return true;
        }
        return false;
    }

    /**
     * Inits different cell based on clazz
     * @param c Cursor
     * @param cellClass Cell class from where generator will be chosen
     * @return Initiated cell or null in case that generator wasn't found for specific CellType
     */
    @Nullable
    private Cell getCell(Cursor c, Class<? extends BaseCell> cellClass) {
        if (cellClass == ImportedCell.class) {
            return CursorConverter.getImportedCell(c);
        } else if (cellClass == CaughtCell.class) {
            return CursorConverter.getCaughtCell(c);
        }
        // Any class other than ImportedCell or CaughtCell yields null, which matchBest treats as
        // no row.
        return null;
    }

    private Cursor getImportedCursor(long hash) {
        return getContentResolver().query(ImportedCell.CONTENT_URI, null, "hash = ?", new String[] {
                String.valueOf(hash)
        }, null);
    }

    private Cursor getCaughtCursor(long hash) {
        return getContentResolver().query(CaughtCell.CONTENT_URI, null, "hash = ?", new String[] {
                String.valueOf(hash)
        }, null);
    }

    private Cursor getByCodeCursor(int code, Uri db) {
        return getContentResolver().query(db, null, "code = ?", new String[] {
                String.valueOf(code)
        }, null);
    }

    @TargetApi(Build.VERSION_CODES.N)
    private Cursor getByCodeArfcn(int arfcn, Uri db) {
        // Technology is stored as its enum ordinal, so reordering Technology changes which rows
        // this selects.
        return getContentResolver().query(db, null, "frequency = ? AND technology = ?", new String[] {
                String.valueOf(arfcn),
                String.valueOf(Technology.GSM.ordinal())
        }, null);
    }

    private ContentResolver getContentResolver() {
        return App.getInstance().getContentResolver();
    }

    /**
     * The update is selected by _id, so cell must carry the stored row's id, as processCell sets
     * it.
     */
    private void updateCell(Cell cell) {
        mOperations.add(
                ContentProviderOperation.newUpdate(CaughtCell.CONTENT_URI)
                        .withSelection("_id = ?", new String[] {
                                String.valueOf(cell.getId())
                        })
                        .withValues(ContentValuesGenerator.getCaughtCell(cell))
                        .build());
    }

    /**
     * Queues update of possible location of <code>cell</code>
     * @param cell Updated cell
     */
    public void updateLocation(Cell cell) {
        // This joins the round's batch, whereas updateGeolocation writes immediately.
        mOperations.add(
                ContentProviderOperation.newUpdate(CaughtCell.CONTENT_URI)
                        .withSelection("_id = ?", new String[] {
                                String.valueOf(cell.getId())
                        })
                        .withValues(ContentValuesGenerator.getPossibleLocationCaughtCell(cell))
                        .build());
    }

    /**
     * Immediately updates <code>cell</code> with possible location information
     * @param cell Updated cell
     */
    public void updateGeolocation(Cell cell) {
        getContentResolver().update(CaughtCell.CONTENT_URI, ContentValuesGenerator.getPossibleLocationCaughtCell(cell), "_id = ?", new String[] {
                String.valueOf(cell.getId())
        });
    }

    /**
     * Creates <code>cell</code> in database from caught and imported instance
     * @param caught Caught information
     * @param imported Imported information or null if not existing
     */
    private void createCell(Cell caught, @Nullable Cell imported) {
        // The insert is queued, so the new row's _id is unknown until applyChanges runs.
        ContentValues values = ContentValuesGenerator.getCaughtCellBasedOnImported(caught, imported);
        mOperations.add(
                ContentProviderOperation
                        .newInsert(CaughtCell.CONTENT_URI)
                        .withValues(values)
                        .build());
    }

    /**
     * Get additional technologies that can be on the same masts
     * @param latLng Location based on
     * @param mnc To match (we don't want to hit neighbouring MNCs)
     * @return Cursor with technologies
     */
    private Cursor getSiblings(LatLng latLng, MccMnc mnc) {
        // Latitude and longitude must match exactly, so sites even slightly apart count as
        // different.
        return getContentResolver().query(
                ImportedCell.CONTENT_URI,
                new String[] { "technology" },
                "latitude=? AND longitude=? AND mcc=? AND mnc=?",
                new String[] { String.valueOf(latLng.latitude).replace(",", "."), String.valueOf(latLng.longitude).replace(",", "."), String.valueOf(mnc.getMcc()), String.valueOf(mnc.getMnc()) },
                null);
    }

    /**
     * Radii are in meters, matching distanceInMeters. For example, an LTE neighbour 35 km away
     * still matches, while a UMTS one at 25 km does not. Other technologies get 0, so only a
     * negative distance would pass.
     */
    private int getLocationThreshold(@NonNull Technology technology) {
        switch (technology) {
            case GSM:
                return 30000;
            case CDMA:
                return 25000;
            case UMTS:
                return 20000;
            case LTE:
                return 40000;
            default:
                return 0;
        }
    }

    /**
     * Just clear cache
     */
    public void clearCache() {
        mCache.clear();
    }
}
