/*
 * Immutable coordinate pair implementing GeoPoint, with value semantics: equals and hashCode both
 * work from the exact bits of the two doubles, and toString prints both fields. component1,
 * component2 and copy give positional reads and new instances, while copyDefault builds a copy in
 * which a bitmask decides which coordinates keep their current value.
 */
package geo;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class Gps implements GeoPoint {

    public final double latitude;

    public final double longitude;

    public static final int STABLE = 0;

    public Gps(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    public final double component1() {
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    public final double component2() {
        return longitude;
    }

    @NotNull
    public final Gps copy(double latitude, double longitude) {
        return new Gps(latitude, longitude);
    }

    /**
     * Bit 1 of mask keeps gps.latitude and bit 2 keeps gps.longitude in place of the passed values.
     * With mask = 3 the result equals gps. unused is ignored.
     */
    public static Gps copyDefault(Gps gps, double latitude, double longitude, int mask, Object unused) {
        double localLatitude = latitude;
        double localLongitude = longitude;

        if ((mask & 1) != 0) {
            localLatitude = gps.latitude;
        }
        if ((mask & 2) != 0) {
            localLongitude = gps.longitude;
        }
        return gps.copy(localLatitude, localLongitude);
    }

    @Override
    @NotNull
    public String toString() {
        return "Gps(latitude=" + latitude + ", longitude=" + longitude + ')';
    }

    @Override
    public int hashCode() {
        int result;
        long bits;
        // Each double's 64 bits are folded to 32 by XOR of the high and low halves, the scheme
        // Double.hashCode uses; the latitude hash is then multiplied by 31 and the longitude hash
        // added.
        bits = Double.doubleToLongBits(latitude);
        result = (int)(bits ^ bits >>> 32);
        bits = Double.doubleToLongBits(longitude);
        return result * 31 + (int)(bits ^ bits >>> 32);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof Gps) {
                Gps other = (Gps)obj;
                // Double.compare counts NaN as equal to NaN and 0.0 as unequal to -0.0, which
                // matches the bit-based hashCode where plain == would not.
                if (Double.compare(latitude, other.latitude) == 0 && Double.compare(longitude, other.longitude) == 0) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }
}
