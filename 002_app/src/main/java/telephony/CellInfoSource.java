/*
 * Contract for reading cell and network data from the Android telephony stack. Synchronous queries
 * return lists of SubCellInfo, serving-cell identities, signal strength, cell location and service
 * state, while requestCellInfoUpdates and requestAllCellInfo deliver lists through callbacks. Most
 * methods carry the location and phone-state permissions the caller must hold before calling them.
 * getAllCellInfoDefault and its Defaults wrapper emulate a defaulted maxAgeMillis argument by
 * reading a bit mask.
 */
package telephony;

import android.Manifest;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import java.util.List;

import androidx.annotation.RequiresPermission;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.model.SubCellInfo;
import errors.CellInfoError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import network.CellLocationData;
import network.model.Network2;
import app.annotations3.RadioTechnology;
import support.TelephonyQuery;

public interface CellInfoSource {

	@Nullable TelephonyManager getTelephonyManager();

	/**
	 * Needs fine location, coarse location and phone-state permission together, and is annotated
	 * to never return null.
	 */
	@RequiresPermission(allOf = {Manifest.permission.ACCESS_FINE_LOCATION,
		Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE})
	@TelephonyQuery @NotNull List<SubCellInfo> getCellInfo();

	@RequiresPermission(allOf = {Manifest.permission.ACCESS_FINE_LOCATION,
		Manifest.permission.ACCESS_COARSE_LOCATION})
	@TelephonyQuery @NotNull List<SubCellInfo> getAllCellInfo(
		long maxAgeMillis);

	/**
	 * Bridge for calling getAllCellInfo with a defaulted argument. A non-null unused is always
	 * rejected.
	 */
	static List getAllCellInfoDefault(CellInfoSource source, long maxAgeMillis, int mask, Object unused) {
		if (unused != null) {
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAllCellInfo");
		} else {
			// Bit 0 of mask means the caller left maxAgeMillis out, so 500 is used.
			if ((mask & 1) != 0) {
				maxAgeMillis = 500;
			}
			// Example: mask 1 with maxAgeMillis 0 calls getAllCellInfo(500); mask 0 passes 0
			// through unchanged.
			return source.getAllCellInfo(maxAgeMillis);
		}
	}

	/**
	 * Needs only coarse location, unlike getCellInfo and getAllCellInfo.
	 */
	@RequiresPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
	@TelephonyQuery @NotNull List<SubCellInfo> getCoarseCellInfo();

	/**
	 * onError may be null, so implementations must handle a missing error callback; lists arrive
	 * through onCellInfo.
	 */
	@RequiresPermission(allOf = {Manifest.permission.ACCESS_FINE_LOCATION,
		Manifest.permission.ACCESS_COARSE_LOCATION})
	@TelephonyQuery void requestCellInfoUpdates(@NotNull Function1<? super List<? extends SubCellInfo>,
		Unit> onCellInfo, @Nullable Function1<? super CellInfoError, Unit> onError);

	/**
	 * Unlike requestCellInfoUpdates, this takes no error callback.
	 */
	@RequiresPermission(allOf = {Manifest.permission.ACCESS_FINE_LOCATION,
		Manifest.permission.ACCESS_COARSE_LOCATION})
	@TelephonyQuery void requestAllCellInfo(@NotNull Function1<? super List<? extends SubCellInfo>,
		Unit> onCellInfo);

	/**
	 * Result may be null; needs phone-state and coarse location permission, while getCellIdentity
	 * declares none.
	 */
	@RequiresPermission(allOf = {Manifest.permission.READ_PHONE_STATE,
		Manifest.permission.ACCESS_COARSE_LOCATION})
	@TelephonyQuery @Nullable Network2 getPrimaryCellIdentity();

	@TelephonyQuery @Nullable Network2 getCellIdentity();

	@TelephonyQuery @Nullable SignalStrength getSignalStrength();

	@RequiresPermission(allOf = {Manifest.permission.ACCESS_COARSE_LOCATION,
		Manifest.permission.READ_PHONE_STATE})
	@TelephonyQuery @NotNull CellLocationData getCellLocation();

	@RequiresPermission(allOf = {Manifest.permission.READ_PHONE_STATE,
		Manifest.permission.ACCESS_COARSE_LOCATION})
	@TelephonyQuery @Nullable ServiceState getServiceState();

	/**
	 * Declares no permission annotation and returns a plain int.
	 */
	int getPhoneType();

	/**
	 * Needs only coarse location, and the result is annotated non-null.
	 */
	@RequiresPermission(value = Manifest.permission.ACCESS_COARSE_LOCATION)
	@NotNull RadioTechnology getCarrierInfo();

	/**
	 * Convenience class for calling default methods.
	 */
	final class Defaults {
		/**
		 * Forwards every argument unchanged to the interface's static getAllCellInfoDefault and
		 * returns its list.
		 */
		public static List getAllCellInfoDefault(CellInfoSource source, long maxAgeMillis, int mask, Object unused) {
			return CellInfoSource.getAllCellInfoDefault(source, maxAgeMillis, mask, unused);
		}
	}

}
