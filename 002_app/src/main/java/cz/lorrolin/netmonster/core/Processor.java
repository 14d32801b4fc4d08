package cz.lorrolin.netmonster.core;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mediatek.telephony.TelephonyManagerEx;

import cz.lorrolin.netmonster.application.App;
import cz.lorrolin.netmonster.core.merger.CellMerger;
import cz.lorrolin.netmonster.core.merger.LteAdvancedMerger;
import cz.lorrolin.netmonster.core.merger.MainCellsMerger;
import cz.lorrolin.netmonster.core.merger.NeighbouringCellsMerger;
import cz.lorrolin.netmonster.core.provider.CellProviderNew;
import cz.lorrolin.netmonster.core.provider.CellProviderOld;
import cz.lorrolin.netmonster.database.DatabaseManager;
import cz.lorrolin.netmonster.model.Cell;
import cz.lorrolin.netmonster.model.MccMnc;
import cz.lorrolin.netmonster.model.Technology;
import cz.lorrolin.netmonster.model.response.TriangulationResult;
import cz.lorrolin.netmonster.utils.CoreUtils;
import cz.lorrolin.netmonster.utils.SignalUtils;
import cz.lorrolin.netmonster.utils.comparator.CellSignalComparator;
import cz.lorrolin.netmonster.utils.enumerations.NetworkType;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Single point of communication. It's mission is to
 * store information about serving cells and notify
 * our listeners of any new information.
 * <p>
 * It has also responsibility to join outputs from the old
 * and new modules into one bullet-proof stream ;)
 */
public class Processor implements TriangulationProvider.TriangulationListener {

    /**
     * Slot constants
     */
    public static final int SIM_SLOT_1 = 0;
    public static final int SIM_SLOT_2 = 1;
    public static final int SIM_SLOT_3 = 2;

    /**
     * Singleton
     */
    private static Processor sInstance;

    /**
     * Lower level API for obtaining Cells, Signal and Operator
     */
    private TelephonyManager mTelephonyManager;
    private DatabaseManager mDatabaseManager;

    /**
     * Extended API for MTK chips
     */
    @Nullable
    private TelephonyManagerEx mTelephonyManagerEx;

    /**
     * New cell info API
     */
    @NonNull
    private CellProviderNew mNewApi;

    /**
     * Legacy cell info API
     */
    @NonNull
    private CellProviderOld mOldApi;

    /**
     * Serving main cells (last known state)
     */
    private final List<Cell> mMainCells;

    /**
     * Last known neighbouring cells
     */
    private final List<Cell> mNeighbouringCells;

    /**
     * Merger to join servingCells
     */
    @NonNull
    private CellMerger mMainMerger = new MainCellsMerger();

    /**
     * Merger to join neighbour cells
     */
    @NonNull
    private CellMerger mNeighbouringMerger = new NeighbouringCellsMerger();

    /**
     * Merger used to decorate Cells with additional information
     */
    @NonNull
    private CellMerger mLteAdvancedMerger = new LteAdvancedMerger();

    private boolean mCreated;

    private Processor() {
        mTelephonyManager = ((TelephonyManager) App.getInstance().getSystemService(Context.TELEPHONY_SERVICE));
        mDatabaseManager = new DatabaseManager();

        mMainCells = new ArrayList<>(2);
        mNeighbouringCells = new ArrayList<>(15);

        // Throwable is caught because a missing MTK class surfaces as an Error, not an Exception.
        try {
            mTelephonyManagerEx = new TelephonyManagerEx(App.getInstance());
        } catch (Throwable ignored) { // Not a critical exception, MTK extension is optional
            mTelephonyManagerEx = null;
        }

        mNewApi = new CellProviderNew(mTelephonyManager);
        // The legacy provider receives the MTK extension, which may be null.
        mOldApi = new CellProviderOld(mTelephonyManager, mTelephonyManagerEx);
    }

    /**
     * Mandatory getter for signleton. Use this instead of constructor.
     *
     * @return Processor object
     */
    public static Processor getInstance() {
        // Lazily created; onDestroy clears it so the next call builds new providers and an empty
        // cell history.
        if (sInstance == null) {
            sInstance = new Processor();
        }

        return sInstance;
    }

    /**
     * Was getInstance called before.
     * It can prevent creation of uninstantiate object when we do not need it.
     *
     * @return True if was already instantiated
     */
    public static boolean isInstantiated() {
        return sInstance != null;
    }

    /**
     * Call on Android's OnCreate
     */
    public void onCreate() {
        // Guards against starting the legacy provider twice when onCreate repeats.
        if (!mCreated) {
            mOldApi.start();
            mCreated = true;
        }
    }

    /**
     * Call on Android's OnDestroy
     */
    public void onDestroy() {
        mOldApi.stop();
        sInstance = null;
        mCreated = false;
    }

    /**
     * Causes data reload from modules
     *
     * @return <b>True</b> if network type matches Android status or request was served <b>false</b> otherwise
     */
    public boolean refreshData() {
        /*
           Combine old and new API
          */
        ArrayList<Cell> servingCells = mMainMerger.merge(mOldApi.getServingCells(), mNewApi.getServingCells());
        // Each merger receives the legacy results first and the new API results second.
        ArrayList<Cell> neighbouringCells = mNeighbouringMerger.merge(mOldApi.getNearbyCells(), mNewApi.getNearbyCells());

        /*
           Check if serving cell matches target technology
           (this can help to prevent fake (old Samsung phones) when in
            edge of LTE network)
         */
        final Technology targetTechnology = NetworkType.getType(mTelephonyManager.getNetworkType());
        // When Android reports no known technology, the technology check passes automatically.
        boolean isServing = (targetTechnology == Technology.UNKNOWN);

        for (Cell cel1 : servingCells) {
            if (cel1.getTechnology() == targetTechnology) {
                isServing = true;
                break;
            }
        }

        // Dual SIM devices bypass the check. Returning false saves nothing and leaves the previous
        // cell lists in place.
        if (!(isServing || mOldApi.isDualSim())) {
            return false;
        }
        // The database round starts only once the round has been accepted.
        mDatabaseManager.onNewRound();

        /*
           Compare new and old serving cells, if we detect change from
           3G -> 4G when we were in fallback during call we want to create instance
           of 4G.
         */
        ListIterator<Cell> itListServingCells = servingCells.listIterator();
        // One timestamp for the whole round, so every cell saved now shares it; neighbours use one
        // millisecond less.
        long exitTimestamp = System.currentTimeMillis();

        // Process main cells and keep track of previous ones
        while (itListServingCells.hasNext()) {
            final Cell cell = itListServingCells.next();
            boolean fallback = false;

            for (Cell prevCell : mMainCells) {
                // Match on CID alone, with UMTS now and LTE in the previous round.
                if (cell.getCid() == prevCell.getCid() &&
                        cell.getTechnology() == Technology.UMTS &&
                        prevCell.getTechnology() == Technology.LTE) {

                    // 3G -> 4G fall back in progress
                    // replace
                    itListServingCells.remove();
                    // add() inserts before the cursor, so next() continues with the following cell
                    // and the restored LTE cell is neither revisited nor saved again.
                    itListServingCells.add(prevCell);
                    fallback = true;
                    break;
                }
            }

            // We need to save present cells in database
            if (!fallback) {
                mDatabaseManager.processMainCell(cell, exitTimestamp);
            }
        }

        // Same lock as getMainCellsCopy, so copies never see a half-filled list.
        synchronized (mMainCells) {
            mMainCells.clear();
            mMainCells.addAll(servingCells);
        }

        /*
          If neighbouring cell is present as serving GSM cell with the same CID
          we do not want to show it as neighbouring.

          For UMTS, PSC is compared to calculate if serving/neighbouring relations are correct.
         */
        Iterator<Cell> itNeighbouring = neighbouringCells.iterator();
        // Process neighbouring cells and keep track of disappear cells
        while (itNeighbouring.hasNext()) {
            Cell nCell = itNeighbouring.next();
            boolean whitelisted = false;

            for (Cell pCell : servingCells) {
                // A GSM serving cell with the same CID removes the neighbour whatever the
                // neighbour's technology.
                if (pCell.getTechnology() == Technology.GSM && pCell.getCid() == nCell.getCid()) {
                    whitelisted = true;
                } else if (pCell.getTechnology() == Technology.UMTS && nCell.getTechnology() == Technology.UMTS && nCell.getCode() == pCell.getCode()) {
                    pCell.setNetwork(30);
                }

                if (whitelisted) { // Cell found in serving cells (by-pass)
                    break;
                }
            }

            if (whitelisted) {
                // Cell found in servingCells remove for neighbouringCells
                itNeighbouring.remove();
            } else { // We need to write this! It can no more show in list
                // Neighbours are stamped one millisecond before the serving cells of the same
                // round.
                mDatabaseManager.processNeighbourCell(nCell, exitTimestamp - 1);
            }
        }

        // Commit changes to database (if anything gets dirty)
        mDatabaseManager.applyChanges();

        // Sort by signal strength
        Collections.sort(neighbouringCells, new CellSignalComparator());

        // Runs only on Android N or newer unless disabled, and after sorting, so the merger
        // receives neighbours in signal order.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                && (!CoreUtils.areAndroid7FeaturesDisabled())) {

            mLteAdvancedMerger.merge(servingCells, neighbouringCells);

        }

        // Chart
        ChartHelper.getInstance().onDataChanged(servingCells);

        // Save (main and neighbouring)
        synchronized (mNeighbouringCells) {
            // The method returns only after the new neighbour list is fully in place.
            mNeighbouringCells.clear();
            mNeighbouringCells.addAll(neighbouringCells);

            return true;
        }

    }

    /**
     * Compares given operator with the operator from device configuration.
     *
     * @param mccMnc Operator of the cell
     * @return {@code true} when configuration operator is valid and does not equal to given one.
     */
    public boolean isSecondaryCell(MccMnc mccMnc) {
        // If the configuration operator is not valid, no cell counts as secondary.
        MccMnc deviceMccMnc = MccMncHelper.parse(
                App.getInstance().getResources().getConfiguration().mcc,
                App.getInstance().getResources().getConfiguration().mnc);

        return deviceMccMnc.isValid() && !mccMnc.equals(deviceMccMnc);
    }

    /**
     * @return Instance of legacy API
     */
    @NonNull
    public CellProviderOld getOldApi() {
        return mOldApi;
    }

    /**
     * @return Instance of new API
     */
    @NonNull
    public CellProviderNew getNewApi() {
        return mNewApi;
    }

    /**
     * @return Deprecated! Do not use!
     */
    public List<Cell> getMainCells() {
        // Live list that refreshData clears and refills; iterate it only while synchronized on it,
        // or use getMainCellsCopy.
        return mMainCells;
    }

    /**
     * @return Serving cells
     */
    public List<Cell> getMainCellsCopy() {
        synchronized (mMainCells) {
            ArrayList<Cell> copy = new ArrayList<>(mMainCells.size());
            copy.addAll(mMainCells);
            return copy;
        }
    }

    /**
     * Retrieves list of neighbouring cells
     *
     * @return Neighbour cells
     */
    public List<Cell> getNeighbouringCells() {
        // Live list that refreshData clears and refills; callers must synchronize on it while
        // iterating.
        return mNeighbouringCells;
    }

    /**
     * @return Returns current network operator
     */
    public MccMnc getNetworkOperator() {
        return mOldApi.getOperator();
    }

    /**
     * Requires Android M or newer, otherwise it tries
     * to compute level from the signal of the first serving cell.
     *
     * @return Signal level in range 0 to 4 or 0 when unable to obtain signal or serving cells
     */
    public int getLevel() {
        // A slot 1 signal is required even for the fallback path; without it the result is 0.
        if (mOldApi.getSignal(SIM_SLOT_1) != null) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    // A SecurityException falls through to the level computed from the first
                    // serving cell.
                    return mOldApi.getSignal(SIM_SLOT_1).getLevel();
                } catch (SecurityException ignored) {
                }
            }

            Cell cell = null;
            synchronized (mMainCells) {
                if (mMainCells.size() > 0) {
                    cell = mMainCells.get(0);
                }
            }
            if (cell != null) {
                // LTE uses the LTE scale; every other technology uses the GSM one.
                if (cell.getTechnology() == Technology.LTE) {
                    return SignalUtils.getLteLevel(cell.getSignal());
                } else {
                    return SignalUtils.getGsmLevel(cell.getSignal());
                }
            }
        }

        return 0;
    }

    /**
     * Retrieves current network operator
     *
     * @param slot SIM slot to decide which SIM operator will get.
     *             <i>Pass any SIM_SLOT* constant value.</i>
     * @return Current network operator or null if it cannot be obtained
     */
    public String getSimOperator(int slot) {
        try {
            // getDeclaredMethod only searches the runtime class itself, not its superclasses; any
            // failure, including a missing method, returns null.
            Method method = mTelephonyManager.getClass().getDeclaredMethod("getSimOperator", int.class);
            method.setAccessible(true);
            return (String) method.invoke(mTelephonyManager, slot);
        } catch (Throwable ex) {
            return null;
        }
    }

    /**
     * Retrieves current network operator (default SIM slot).
     * <i>Using {@link #getSimOperator(int)} you can specific slot to get secondary SIM
     * operator.</i>
     *
     * @return Current network operator
     */
    public String getSimOperator() {
        return mTelephonyManager.getSimOperator();
    }

    /**
     * Retrieves current network type for data
     *
     * @param slot Any SIM_SLOT* (or subId).
     *             <i>Giving higher value means using dual SIM</i>
     * @return current network type
     */
    public int getDataNetworkType(int slot) {
        try {
            Method method = mTelephonyManager.getClass().getDeclaredMethod("getDataNetworkType", int.class);
            method.setAccessible(true);

            // A null result fails unboxing and is handled like any other failure.
            return (int) method.invoke(mTelephonyManager, slot);
        } catch (Throwable ex) {
            // The fallback ignores the slot and reports the default subscription's network type.
            return mTelephonyManager.getNetworkType();
        }
    }

    /**
     * Retrieves current voice network type
     * @param slot Any SIM_SLOT* (or subId).
     *             <i>Giving higher value means using dual SIM</i>
     * @return current network type
     */
    public int getVoiceNetworkType(int slot) {
        try {
            Method method = mTelephonyManager.getClass().getDeclaredMethod("getVoiceNetworkType", int.class);
            method.setAccessible(true);

            return (int) method.invoke(mTelephonyManager, slot);
        } catch (Throwable ex) {
            return mTelephonyManager.getNetworkType();
        }
    }

    //<editor-fold desc="TriangulationListener implementation">
    @Override
    public void onLocationObtained(Cell affectedCell, TriangulationResult result) {
        // write to DB
        affectedCell.setLatitude(result.getLatitude());
        // All four location fields are set before the database update so the stored row carries
        // them together.
        affectedCell.setLongitude(result.getLongitude());
        affectedCell.setLocation(result.getLocation());
        affectedCell.setAccuracy(result.getAccuracy());
        mDatabaseManager.updateLocation(affectedCell);
    }

    /**
     * Errors are ignored; the cell keeps its previous location.
     */
    @Override
    public void onLocationError(Exception ex) {
        // no-op
    }

    //</editor-fold>

    /**
     * Asks {@link DatabaseManager} to purge it's cache and start building new one.
     */
    public void clearCellsCache() {
        if (mDatabaseManager != null) {
            mDatabaseManager.clearCache();
        }
    }
}
