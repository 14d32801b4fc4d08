/*
 * Value holder for one candidate position: the constructor sets latitude, longitude, accuracy and
 * an optional place name, and the getters return them unchanged.
 */
package cz.lorrolin.netmonster.model;

import androidx.annotation.Nullable;

/**
 * Candidate location with coordinates, accuracy and optional location name
 */
public class PossibleLocation {

    double mLatitude;

    double mLongitude;

    double mAccuracy;

    /**
     * Null when no place name was given for the coordinates.
     */
    @Nullable
    String mLocation;

    public PossibleLocation(double latitude, double longitude, double accuracy, @Nullable String location) {
        this.mLatitude = latitude;
        this.mLongitude = longitude;
        this.mAccuracy = accuracy;
        this.mLocation = location;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public double getAccuracy() {
        return mAccuracy;
    }

    @Nullable
    public String getLocation() {
        return mLocation;
    }
}
