/*
 * Holds map data as LiveData: the user's location, a text of distances to cell coordinates, and
 * the position of the nearest cell. The constructor fetches the last known location once through a
 * LocationController, acting as both its view and its data target. setCells derives the distance
 * text and the nearest position from the stored location, so it changes nothing until a location
 * has been set.
 */
package cz.lorrolin.netmonster.map.location;

import android.app.Application;
import android.content.Context;
import android.location.Location;

import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.model.LatLng;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.model.Cell;
import cz.lorrolin.netmonster.utils.CoreUtils;

import java.util.List;

/**
 * Pojme data potreba k vykresleni na mape:
 * <ol>
 * <li>Location uzivatele</li>
 * <li>BTS vybrane bunky</li>
 * <li>Pocet metru od location k bts</li>
 * </ol>
 */
public class LocationVM extends AndroidViewModel implements LocationView {

    /**
     * Current location of user
     */
    private MutableLiveData<Location> mLocation = new MutableLiveData<>();

    /**
     * Distance from user location to another BTS
     *
     * @see #setCells(List)
     */
    private MutableLiveData<String> mToBts = new MutableLiveData<>();


    /**
     * Coordinates of the nearest cell with valid coordinates from the last setCells call, or null
     * when none had them.
     */
    private MutableLiveData<LatLng> mBtsLocation = new MutableLiveData<>();

    public LocationVM(Application application) {
        super(application);

        if (mLocation.getValue() == null) {
            LocationController control = new LocationController(this, this);
            // Only a one-shot last known fix is fetched here; the controller isn't kept, so no
            // periodic updates start from this class.
            control.getLocation(this::setLocation);
        }
    }

    public MutableLiveData<Location> getLocation() {
        return mLocation;
    }

    public void setLocation(@Nullable Location value) {
        // Uses setValue, so this must run on the main thread.
        mLocation.setValue(value);
    }

    @Nullable
    @Override
    public Context getApplicationContext() {
        // Gives LocationController the context it uses for settings, permissions and the location
        // client.
        return getApplication();
    }

    public MutableLiveData<String> getToBts() {
        return mToBts;
    }

    public void setCells(List<Cell> cellsWithCoordinates) {
        Location myLocation = mLocation.getValue();

        // Without a location, both outputs keep their previous values.
        if (myLocation != null) {
            @Nullable Double bestDistance = null;
            StringBuilder msg = new StringBuilder();
            // The size counts every cell in the list, including cells without valid coordinates.
            boolean appendOperator = cellsWithCoordinates.size() > 1;
            Cell closestCell = null;

            for (Cell cell : cellsWithCoordinates) {
                if (cell.hasValidCoordinates()) {
                    double distance = CoreUtils.distanceInMeters(myLocation, cell.getCoordinates());
                    msg.append(getFormattedDistance(distance));

                    // Add operator name
                    if (appendOperator) {
                        msg.append(" (");
                        msg.append(cell.getNetworkCode().getShortOperatorName());
                        msg.append(") ");
                    }

                    // Find best distance
                    if (bestDistance == null || bestDistance > distance) {
                        bestDistance = distance;
                        closestCell = cell;
                    }
                }
            }

            // An empty list, or one where no cell has valid coordinates, clears the text to null.
            if (msg.length() > 0) {
                mToBts.setValue(msg.toString());
            } else {
                mToBts.setValue(null);
            }

            if (closestCell != null) {
                mBtsLocation.setValue(closestCell.getCoordinates());
            } else {
                mBtsLocation.setValue(null);
            }
        }

    }

    public MutableLiveData<LatLng> getBtsLocation() {
        return mBtsLocation;
    }

    private String getFormattedDistance(double distance) {
        // Example: 1500.0 m passes 1.5 to map_bts_km; 999.7 m is truncated to 999 for map_bts_m;
        // exactly 1000.0 still uses meters.
        if (distance > 1000.0) {
            return getApplication().getString(R.string.map_bts_km, distance / 1000.0);
        } else {
            return getApplication().getString(R.string.map_bts_m, (int) distance);
        }
    }

}
