/*
 * Defines how cell info is fetched, grouped by an integer key, and picks an implementation by
 * Android version through a single Factory, also reachable as Companion.
 */
package cz.lorrolin.kotlin.core.updater;

import Y3.l;

import resources.AppResources;

import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import androidx.annotation.RequiresPermission;
import androidx.annotation.n0;

import java.util.List;
import java.util.Map;

/**
 * General interface for retrieving cell info from Android.
 */

public interface CellInfoProvider {

    @l
    Factory Companion = Factory.INSTANCE;

    /**
     * Return cells for given [TelephonyManager], grouped by an integer key.
     *
     * @param tm Provided manager
     */
    @RequiresPermission(allOf = {"android.permission.READ_PHONE_STATE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})
    @l
    @n0
    Map<Integer, List<CellInfo>> getAllCellInfo(@l AppResources appResources, @l TelephonyManager tm);

    public static final class Factory {

        /**
         * Built once in the static initializer, so Companion and INSTANCE refer to the same
         * object.
         */
        static final Factory INSTANCE;

        /**
         * A private constructor keeps INSTANCE the only Factory.
         */
        private Factory() {
        }

        @l
        public final CellInfoProvider create() {
            // Checks run newest first: API 29 and up gets CellUpdater29, 24 to 28 gets
            // CellUpdater24, and anything lower gets CellUpdaterLegacy; for example, API 26 yields
            // CellUpdater24.
            return Build.VERSION.SDK_INT >= 29 ? new CellUpdater29() : (Build.VERSION.SDK_INT >= 24 ? new CellUpdater24() : new CellUpdaterLegacy());
        }

        static {
            INSTANCE = new Factory();
        }
    }
}
