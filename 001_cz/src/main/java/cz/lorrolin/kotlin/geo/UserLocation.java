/*
 * Immutable location fix that implements GeoPoint with latitude and longitude and also carries an
 * accuracy value and a timestamp, with value equality, hashing, copying and a string form. Only
 * the coordinates are reachable through GeoPoint; accuracy and timestamp need this class's own
 * getters or component3/component4. equals compares the three doubles with Double.compare and the
 * timestamp with ==, so two fixes at the same spot but taken at different times or with different
 * accuracy are not equal.
 */
package cz.lorrolin.kotlin.geo;

import Y3.l;
import Y3.m;

import androidx.privacysandbox.ads.adservices.adselection.w;

import com.google.firebase.sessions.f;

public final class UserLocation implements GeoPoint {

    private final double latitude;

    private final double longitude;

    private final double accuracy;

    private final long timestamp;

    public UserLocation(double latitude, double longitude, double accuracy, long timestamp) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.timestamp = timestamp;
    }

    /**
     * Each bit of mask keeps one field from userLocation instead of the argument: 1 latitude, 2
     * longitude, 4 accuracy, 8 timestamp. For example mask 12 takes the new coordinates but keeps
     * the old accuracy and timestamp; obj is ignored.
     */
    public static UserLocation copy$default(UserLocation userLocation, double latitude, double longitude, double accuracy, long timestamp, int mask, Object obj) {
        if ((mask & 1) != 0) {
            latitude = userLocation.latitude;
        }
        double newLatitude = latitude;
        if ((mask & 2) != 0) {
            longitude = userLocation.longitude;
        }
        double newLongitude = longitude;
        if ((mask & 4) != 0) {
            accuracy = userLocation.accuracy;
        }
        double newAccuracy = accuracy;
        if ((mask & 8) != 0) {
            timestamp = userLocation.timestamp;
        }
        return userLocation.copy(newLatitude, newLongitude, newAccuracy, timestamp);
    }

    @Override
    public double getLongitude() {
        return this.longitude;
    }

    @Override
    public double getLatitude() {
        return this.latitude;
    }

    public final double component1() {
        return this.latitude;
    }

    public final double component2() {
        return this.longitude;
    }

    @l
    public final UserLocation copy(double latitude, double longitude, double accuracy, long timestamp) {
        return new UserLocation(latitude, longitude, accuracy, timestamp);
    }

    public boolean equals(@m Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserLocation)) {
            return false;
        }
        UserLocation userLocation = (UserLocation) obj;
        return Double.compare(this.latitude, userLocation.latitude) == 0 && Double.compare(this.longitude, userLocation.longitude) == 0 && Double.compare(this.accuracy, userLocation.accuracy) == 0 && this.timestamp == userLocation.timestamp;
    }

    public final double component3() {
        return this.accuracy;
    }

    public final long component4() {
        return this.timestamp;
    }

    public final double getAccuracy() {
        return this.accuracy;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public int hashCode() {
        // Folds f.a of each double and w.a of the timestamp with multiplier 31, in the same order
        // equals checks the fields, so fixes that are equal hash alike.
        return (((((f.a(this.latitude) * 31) + f.a(this.longitude)) * 31) + f.a(this.accuracy)) * 31) + w.a(this.timestamp);
    }

    @l
    public String toString() {
        return "UserLocation(latitude=" + this.latitude + ", longitude=" + this.longitude + ", accuracy=" + this.accuracy + ", timestamp=" + this.timestamp + ")";
    }
}
