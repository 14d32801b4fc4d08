/*
 * Immutable latitude/longitude pair that implements GeoPoint and adds value equality, copying and
 * a readable string form. equals compares both coordinates with Double.compare rather than ==, so
 * two NaN latitudes count as equal while 0.0 and -0.0 do not. The constructor and
 * component1/component2 take latitude first, the reverse of the getter order in GeoPoint, so
 * argument order matters when building one.
 */
package cz.lorrolin.kotlin.geo;

import Y3.l;
import Y3.m;

import com.google.firebase.sessions.f;

public final class Gps implements GeoPoint {

    private final double latitude;

    private final double longitude;

    public Gps(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Each set bit in mask keeps that coordinate from gps instead of the argument: bit 1 latitude,
     * bit 2 longitude. Mask 3 yields a copy equal to gps, mask 0 uses both arguments; obj is
     * ignored.
     */
    public static Gps copy$default(Gps gps, double latitude, double longitude, int mask, Object obj) {
        if ((mask & 1) != 0) {
            latitude = gps.latitude;
        }
        if ((mask & 2) != 0) {
            longitude = gps.longitude;
        }
        return gps.copy(latitude, longitude);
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
    public final Gps copy(double latitude, double longitude) {
        return new Gps(latitude, longitude);
    }

    public boolean equals(@m Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Gps)) {
            return false;
        }
        Gps gps = (Gps) obj;
        return Double.compare(this.latitude, gps.latitude) == 0 && Double.compare(this.longitude, gps.longitude) == 0;
    }

    public int hashCode() {
        return (f.a(this.latitude) * 31) + f.a(this.longitude);
    }

    @l
    public String toString() {
        return "Gps(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }
}
