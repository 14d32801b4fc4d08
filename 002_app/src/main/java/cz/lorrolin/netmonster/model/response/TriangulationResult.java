/*
 * Holds a position estimate from the server: latitude, longitude and accuracy come from the JSON
 * keys, while the location text has no key of its own and is set separately with setLocation.
 */
package cz.lorrolin.netmonster.model.response;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Result of triangulation calculation located on server
 */
public class TriangulationResult {

    @SerializedName("latitude")
    private double mLatitude;

    @SerializedName("longitude")
    private double mLongitude;

    @SerializedName("accuracy")
    private double mAccuracy;

    @Nullable
    private String mLocation;

    public double getAccuracy() {
        return mAccuracy;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public void setLocation(@Nullable String location) {
        mLocation = location;
    }

    @Nullable
    public String getLocation() {
        return mLocation;
    }

    /**
     * Only the exact pair (0, 0), which is what unset doubles hold, counts as invalid; a point
     * with just one zero coordinate is still valid.
     */
    public boolean isValid() {
        return mLatitude != 0.0d || mLongitude != 0.0d;
    }
}
