// Stand-in for play-services-maps' Marker: the options it was added with, changed by its setters.
package com.google.android.gms.maps.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.GoogleMap;

/**
 * showInfoWindow does nothing and isInfoWindowShown is always false here, unlike Google Maps,
 * which opens the info window and then reports it shown.
 */
public final class Marker {
    private final GoogleMap map;
    private final MarkerOptions options;
    private Object tag;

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

    public void setPosition(@NonNull LatLng position) {
        options.position(position);
    }

    public void setTitle(@Nullable String title) {
        options.title(title);
    }

    @Nullable
    public String getSnippet() {
        return options.getSnippet();
    }

    public void setSnippet(@Nullable String snippet) {
        options.snippet(snippet);
    }

    public void setIcon(@Nullable BitmapDescriptor icon) {
        options.icon(icon);
    }

    public void setVisible(boolean visible) {
        options.visible(visible);
    }

    public boolean isVisible() {
        return options.isVisible();
    }

    public void setZIndex(float zIndex) {
        options.zIndex(zIndex);
    }

    public void setTag(@Nullable Object tag) {
        this.tag = tag;
    }

    @Nullable
    public Object getTag() {
        return tag;
    }

    public void showInfoWindow() {
    }

    public boolean isInfoWindowShown() {
        return false;
    }

    public void remove() {
        map.remove(this);
    }
}
