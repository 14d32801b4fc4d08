// Stand-in for play-services-maps' Polygon: the options it was added with.
package com.google.android.gms.maps.model;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.GoogleMap;

import java.util.List;

/**
 * Reads its points from the PolygonOptions it was made with.
 */
public final class Polygon {
    private final GoogleMap map;
    private final PolygonOptions options;

    public Polygon(@NonNull GoogleMap map, @NonNull PolygonOptions options) {
        this.map = map;
        this.options = options;
    }

    public List<LatLng> getPoints() {
        return options.getPoints();
    }

    public void remove() {
        map.remove(this);
    }
}
