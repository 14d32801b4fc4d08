/*
 * Read-only view of a point as a longitude and a latitude in degrees-agnostic doubles.
 */
package cz.lorrolin.kotlin.geo;

public interface GeoPoint {
    double getLongitude();

    double getLatitude();
}
