// Stand-in for play-services-maps' Projection: the region that the camera shows in the map's view
// (Web Mercator, 256 px tiles at zoom 0).
package com.google.android.gms.maps;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * Fixes the visible region once, from the camera's target, zoom and view size; bearing and tilt
 * are ignored, unlike Google Maps, whose region follows them.
 */
public final class Projection {
    private final VisibleRegion region;

    Projection(CameraPosition camera, int width, int height) {
        double scale = 256 * Math.pow(2, camera.zoom);
        double x = (camera.target.longitude + 180) / 360 * scale;
        double sin = Math.sin(Math.toRadians(camera.target.latitude));
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * scale;
        LatLng southWest = point(x - width / 2.0, y + height / 2.0, scale);
        LatLng northEast = point(x + width / 2.0, y - height / 2.0, scale);
        LatLng northWest = new LatLng(northEast.latitude, southWest.longitude);
        LatLng southEast = new LatLng(southWest.latitude, northEast.longitude);
        region = new VisibleRegion(southWest, southEast, northWest, northEast, new LatLngBounds(southWest, northEast));
    }

    private static LatLng point(double x, double y, double scale) {
        double n = Math.PI - 2 * Math.PI * y / scale;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(n))), x / scale * 360 - 180);
    }

    @NonNull
    public VisibleRegion getVisibleRegion() {
        return region;
    }
}
