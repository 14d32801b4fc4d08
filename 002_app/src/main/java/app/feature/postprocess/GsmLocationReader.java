/*
 * Reads the serving cell from TelephonyManager and, only when it is a GsmCellLocation, packs its
 * cell id and area code into a LegacyCellLocation.CellId. Every other case yields null.
 */
package app.feature.postprocess;

import android.Manifest;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import m.RequiresPermission;

import annotations.Nullable;

/**
 * Wrapper for gsm-specific classes
 */
public final class GsmLocationReader {

    @RequiresPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    @Nullable
    public static final LegacyCellLocation.CellId readCellId(@Nullable TelephonyManager telephonyManager) {
        CellLocation cellLocation;
        GsmCellLocation gsmCellLocation;
        // A null manager is accepted and is handled the same way as having no cell location.
        if (telephonyManager != null) {
            cellLocation = telephonyManager.getCellLocation();
        } else {
            cellLocation = null;
        }
        // instanceof is false for null, so the no-location case and the non-GSM cases both leave
        // gsmCellLocation null.
        if (cellLocation instanceof GsmCellLocation) {
            gsmCellLocation = (GsmCellLocation) cellLocation;
        } else {
            gsmCellLocation = null;
        }
        if (gsmCellLocation != null) {
            // The cid is passed first and the lac second, each boxed exactly as the platform
            // reports it.
            return new LegacyCellLocation.CellId(Integer.valueOf(gsmCellLocation.getCid()), Integer.valueOf(gsmCellLocation.getLac()));
        }
        return null;
    }

    /**
     * Does nothing.
     */
    public static void noOp(TelephonyManager telephonyManager) {
    }
}
