package cz.lorrolin.netmonster.core.provider;

import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import cz.lorrolin.netmonster.model.Cell;

import java.util.ArrayList;

/**
 * Returns information about {@link Cell} objects
 */
public abstract class CellProvider {

    /**
     * Set once in the constructor and never reassigned, so every lookup in a subclass uses the
     * same manager.
     */
    private TelephonyManager mTelephonyManager;

    /**
     * Constructor of class
     *
     * @param telephonyManager Instance of {@link TelephonyManager}
     */
    public CellProvider(@NonNull TelephonyManager telephonyManager) {
        mTelephonyManager = telephonyManager;
    }

    /**
     *
     * @return {@link TelephonyManager} which has been
     * supplied in {@link CellProvider#CellProvider(TelephonyManager)}
     */
    @NonNull
    public TelephonyManager getTelephonyManager() {
        return mTelephonyManager;
    }

    /**
     * Matches Build.PRODUCT against each argument, ignoring case. With no arguments it returns
     * false.
     */
    public boolean anyProductOf(String... products) {
        for (String brand : products) {
            if (Build.PRODUCT.equalsIgnoreCase(brand)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns nearby neighbour cells. The result DO NOT need to be same as returned
     * by {@link TelephonyManager#getNeighboringCellInfo()} because this method use
     * some hacks to return different results (esp. we return LTE neighbours)
     * @return Neighbour cells
     */
    @WorkerThread
    public abstract ArrayList<Cell> getNearbyCells();

    /**
     * Returns currently registered and connected cells
     * @return All serving cells (main + aggregated if available)
     */
    @WorkerThread
    public abstract ArrayList<Cell> getServingCells();

}
