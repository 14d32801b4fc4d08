// Stand-in for play-services-maps' Marker: the options it was added with.
package com.google.android.gms.maps.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.GoogleMap;

public final class Marker {
    private final GoogleMap map;
    private final MarkerOptions options;

    public Marker(@NonNull GoogleMap map, @NonNull MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    @NonNull
    public LatLng getPosition() {
        return options.getPosition();
    }

    @Nullable
    public String getTitle() {
        return options.getTitle();
    }

    public void remove() {
        map.remove(this);
    }
}
