/*
 * Computes where you end up after moving a given distance from a point in a given compass
 * direction, treating the Earth as a sphere. MapPinManager calls it four times, at headings 0,
 * 180, 90 and 270, to turn a radius around the map centre into a latitude and longitude box.
 */
package cz.lorrolin.netmonster.map;

import com.google.android.gms.maps.model.LatLng;

public class MapUtils {

    private static final double EARTH_RADIUS = 6371009;

    /**
     * Computes the point reached by moving <code>distance</code> metres from <code>from</code>
     * in direction <code>heading</code> (degrees clockwise from north).
     */
    public static LatLng computeOffset(LatLng from, double distance, double heading) {
        // Turns metres into an angle in radians on the sphere, so a distance of 6371009 m becomes
        // exactly 1 radian.
        distance /= EARTH_RADIUS;
        heading = Math.toRadians(heading);
        double fromLat = Math.toRadians(from.latitude);
        double fromLng = Math.toRadians(from.longitude);
        double cosDistance = Math.cos(distance);
        double sinDistance = Math.sin(distance);
        double sinFromLat = Math.sin(fromLat);
        double cosFromLat = Math.cos(fromLat);
        double sinLat = cosDistance * sinFromLat + sinDistance * cosFromLat * Math.cos(heading);
        // atan2 keeps the sign of the longitude change, so heading 270 (sin = -1) moves west and
        // heading 90 moves east.
        double dLng = Math.atan2(
                sinDistance * cosFromLat * Math.sin(heading),
                cosDistance - sinFromLat * sinLat);
        return new LatLng(Math.toDegrees(Math.asin(sinLat)), Math.toDegrees(fromLng + dLng));
    }
}
