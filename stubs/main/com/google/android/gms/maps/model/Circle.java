// Stand-in for play-services-maps' Circle: the options it was added with.
package com.google.android.gms.maps.model;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.GoogleMap;

/**
 * Reads and sets its values through the CircleOptions it was made with.
 */
public final class Circle {
    private final GoogleMap map;
    private final CircleOptions options;

    public Circle(@NonNull GoogleMap map, @NonNull CircleOptions options) {
        this.map = map;
        this.options = options;
    }

    public LatLng getCenter() {
        return options.getCenter();
    }

    public double getRadius() {
        return options.getRadius();
    }

    public void setRadius(double radius) {
        options.radius(radius);
    }

    public void remove() {
        map.remove(this);
    }
}
