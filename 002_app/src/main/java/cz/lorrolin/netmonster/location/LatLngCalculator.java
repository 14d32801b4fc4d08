package cz.lorrolin.netmonster.location;

import org.androidannotations.annotations.EBean;

/**
 * Distance and bounding box calculations for geographic coordinates.
 */
@EBean
public class LatLngCalculator {

    /**
     * Distance between two points in meters.
     */
    public double distanceBetween(double lat1,
                                         double lng1, double lat2, double lng2) {
        double theta = lng1 - lng2;
        // Spherical law of cosines: dist is the cosine of the central angle between the two
        // points.
        double dist = Math.sin(deg2rad(lat1))
                * Math.sin(deg2rad(lat2))
                + Math.cos(deg2rad(lat1))
                * Math.cos(deg2rad(lat2))
                * Math.cos(deg2rad(theta));
        // rounding may push the value slightly outside acos's domain
        dist = Math.min(1.0, Math.max(-1.0, dist));
        dist = Math.acos(dist);
        dist = rad2deg(dist);
        // Converts degrees of arc to statute miles: 60 nautical miles per degree times 1.1515
        // statute miles per nautical mile. One degree gives 69.09 miles, which the next line turns
        // into about 111,190 m.
        dist = dist * 60 * 1.1515;
        dist *= 1609.344; // to meters
        return dist;
    }

    private double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    private double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }

    /**
     * Bounding box around the given point with the given radius in kilometers.
     */
    public LatLngBounds getBounds(double latitude, double longitude, int kilometers) {
        LatLngBounds bounds = new LatLngBounds();
        double R = 6371;
        double radius = kilometers;//range in km
        // The longitude offset is widened by 1/cos(latitude) because meridians converge. For 10 km
        // at latitude 50 the box is ±0.0899° in latitude and ±0.1399° in longitude. Near the poles
        // cos approaches zero and the span grows without bound.
        bounds.lonSmaller = longitude - Math.toDegrees(radius / R / Math.cos(Math.toRadians(latitude)));
        bounds.lonBigger = Math.toDegrees(radius / R / Math.cos(Math.toRadians(latitude))) + longitude;
        bounds.latBigger = Math.toDegrees(radius / R) + latitude;
        bounds.latSmaller = latitude - Math.toDegrees(radius / R);
        return bounds;
    }

    public class LatLngBounds {
        public double lonSmaller;
        public double lonBigger;
        public double latSmaller;
        public double latBigger;
    }

}
