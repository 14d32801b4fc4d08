/*
 * Wraps the fused location provider for the map. start requests high-accuracy updates every 5 s (1
 * s at fastest) when settings and permission allow, and passes each fix to the LocationVM. It also
 * registers a receiver for location mode changes, which re-checks availability and tells the
 * LocationView only when the result differs from the last check. The field mLastLocationState
 * links every availability check to that receiver. stop removes the updates and unregisters the
 * receiver.
 */
package cz.lorrolin.netmonster.map.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.TimeUnit;

/**
 * @see #mVM as we need to update location data
 */
@SuppressLint("MissingPermission")
public class LocationController extends LocationCallback {

    private LocationView mView;
    private LocationVM mVM;
    private FusedLocationProviderClient mLocationHelper;
    /**
     * Availability seen at the last isLocationEnabled call. It stays null until the first check,
     * so the first mode-change broadcast notifies the view unconditionally.
     */
    private Boolean mLastLocationState = null;
    private StateChangeReceiver mLocationReceiver = new StateChangeReceiver();

    public LocationController(LocationView view, LocationVM data) {
        mView = view;
        mVM = data;
        mLocationHelper = LocationServices.getFusedLocationProviderClient(mView.getApplicationContext());
    }

    /**
     * Initiates time-interval scans for Location results.
     */
    public void start() {
        // Updates are requested before the receiver is registered; the receiver only reports
        // availability changes to the view and never requests updates itself.
        startOnlyLocation();

        IntentFilter mediaFilter = new IntentFilter();
        mediaFilter.addAction(LocationManager.MODE_CHANGED_ACTION);
        mView.getApplicationContext().registerReceiver(mLocationReceiver, mediaFilter);
    }

    public void startOnlyLocation() {
        // When location is off or permission is missing, nothing is requested and this class does
        // not retry later.
        if (isLocationEnabled()) {
            mLocationHelper.requestLocationUpdates(new LocationRequest()
                    .setFastestInterval(TimeUnit.SECONDS.toMillis(1))
                    .setInterval(TimeUnit.SECONDS.toMillis(5))
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY), this, null);
        }
    }

    /**
     * @see FusedLocationProviderClient
     */
    public void getLocation(OnSuccessListener<Location> locationCallback) {
        if (isLocationEnabled()) {
            // Even when location is enabled, the provider's last known fix can be null; only
            // success is listened for, so the callback is not invoked if the task fails.
            mLocationHelper.getLastLocation().addOnSuccessListener(locationCallback);
        } else {
            // With location disabled, the answer is null, delivered synchronously on the caller's
            // thread.
            locationCallback.onSuccess(null);
        }
    }

    /**
     * Stop periodic scanning
     */
    public void stop() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that isn't registered,
        // so calling stop without a prior start ends silently here.
        try {
            mLocationHelper.removeLocationUpdates(this);

            // Unregister our listener on location availability
            mView.getApplicationContext().unregisterReceiver(mLocationReceiver);
        } catch (IllegalArgumentException ignored) {
        }
    }

    @Override
    public void onLocationResult(LocationResult result) {
        super.onLocationResult(result);
        // Only the newest fix of each batch reaches the view model.
        mVM.setLocation(result.getLastLocation());
    }

    /**
     * @return true if both runtime permission and location settings are allowed.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean checkLocationAvailabilityMarshmallow() {
        // The settings check comes first, and only ACCESS_COARSE_LOCATION is tested, so coarse
        // permission alone passes.
        return isLocationEnabledKitkat() &&
                mView.getApplicationContext().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * @return true if location is enabled in device's settings
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private boolean checkLocationAvailabilityKitkat() {
        return isLocationEnabledKitkat();
    }

    /**
     * Used in {@link StateChangeReceiver} to notify view there's a change.
     */
    private void notifyResult(boolean success) {
        if (success) {
            mView.onLocationAvailable();
        } else {
            mView.onLocationUnavailable();
        }
    }

    /**
     * @see Settings.Secure#LOCATION_MODE
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private boolean isLocationEnabledKitkat() {
        try {
            int locationMode = Settings.Secure.getInt(mView.getApplicationContext()
                    .getContentResolver(), Settings.Secure.LOCATION_MODE);
            // Any mode other than LOCATION_MODE_OFF counts as enabled.
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            // A missing setting is treated as disabled.
            return false;
        }
    }

    /**
     * @return true if permission has been granted, user allowed the location settings and location provider is available
     */
    public boolean isLocationEnabled() {
        boolean systemEnabled;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            systemEnabled = checkLocationAvailabilityMarshmallow();
        } else {
            systemEnabled = checkLocationAvailabilityKitkat();
        }
        // Every check, including those from start and getLocation, updates the baseline the
        // receiver compares against.
        mLastLocationState = systemEnabled;
        return systemEnabled;
    }

    /**
     * Listen to system's broadcast about location availability and notifies {@link #mView};
     */
    private class StateChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                Boolean oldState = mLastLocationState;
                boolean newState = isLocationEnabled();
                // The null check comes before the comparison, so a null Boolean is never unboxed.
                // Example: start recorded true, the user turns location off, and the broadcast
                // yields false; that differs from true, so onLocationUnavailable is called, while
                // a repeated broadcast with false stays silent.
                if (oldState == null || oldState != newState) {
                    notifyResult(newState);
                }
            }
        }
    }

}
