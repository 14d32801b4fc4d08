/*
 * Immutable location reading: latitude and longitude, exposed through GeoPoint, plus an accuracy
 * and a long timestamp. equals, hashCode and toString cover all four fields, componentN returns
 * them by position, and copy builds a new instance. copyDefault fills copy's arguments from an
 * existing instance for each field whose mask bit is set.
 */
package geo;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class UserLocation implements GeoPoint {
    public final double latitude;
    public final double longitude;
    public final double accuracy;
    public final long timestamp;
    public static final int STABLE = 0;

    public final double getAccuracy() {
        return this.accuracy;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final double component1() {
        return this.latitude;
    }

    public final double component2() {
        return this.longitude;
    }

    public final double component3() {
        return this.accuracy;
    }

    public final long component4() {
        return this.timestamp;
    }

    @NotNull
    public final UserLocation copy(double latitude, double longitude, double accuracy, long timestamp) {
        return new UserLocation(latitude, longitude, accuracy, timestamp);
    }

    /**
     * Each set bit of mask keeps that field from userLocation instead of the argument: 1 latitude, 2
     * longitude, 4 accuracy, 8 timestamp. For mask = 10, longitude and timestamp come from
     * userLocation, while latitude and accuracy come from the arguments. unused is ignored.
     */
    public static UserLocation copyDefault(UserLocation userLocation, double latitude, double longitude, double accuracy, long timestamp, int mask, Object unused) {
        latitude = (mask & 1) != 0 ? userLocation.latitude : latitude;
        longitude = (mask & 2) != 0 ? userLocation.longitude : longitude;
        accuracy = (mask & 4) != 0 ? userLocation.accuracy : accuracy;
        timestamp = (mask & 8) != 0 ? userLocation.timestamp : timestamp;
        return userLocation.copy(latitude, longitude, accuracy, timestamp);
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UserLocation(latitude=").append(this.latitude);
        sb.append(", longitude=").append(this.longitude);
        sb.append(", accuracy=").append(this.accuracy);
        sb.append(", timestamp=");
        return sb.append(this.timestamp).append(")").toString();
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the four fields and hashes them through Double.hashCode and
        // Long.hashCode, which use the same bit-level equality as the Double.compare checks in
        // equals, so equal objects hash alike.
        return Objects.hash(this.latitude, this.longitude, this.accuracy, this.timestamp);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Three exits: the same reference returns true inside the block, a full field match breaks
        // out to the final return true, and a different type or any mismatching field returns
        // false.
        matches: {
            if (this != other) {
                if (other instanceof UserLocation) {
                    UserLocation otherLocation = (UserLocation)other;
                    // Doubles compare with Double.compare, so NaN matches NaN and 0.0 does not
                    // match -0.0; the timestamp compares with plain ==.
                    if (Double.compare(this.latitude, otherLocation.latitude) == 0 && Double.compare(this.longitude, otherLocation.longitude) == 0 && Double.compare(this.accuracy, otherLocation.accuracy) == 0 && this.timestamp == otherLocation.timestamp) {
                        break matches;
                    }
                }

                return false;
            }

            return true;
        }

        return true;
    }
    @Override
    public double getLatitude() {
        return latitude;
    }
    @Override
    public double getLongitude() {
        return longitude;
    }


    /**
     * Stores the values as given, with no range check on coordinates or accuracy.
     */
    public UserLocation(double latitude, double longitude, double accuracy, long timestamp) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.timestamp = timestamp;
    }
}
