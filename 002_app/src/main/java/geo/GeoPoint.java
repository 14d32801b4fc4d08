/*
 * Gives read access to a latitude and longitude; Gps and UserLocation implement it.
 */
package geo;

public interface GeoPoint {

    public double getLatitude();

    public double getLongitude();
}
