// Stand-in for play-services-maps' GoogleMap: keeps the markers, circles, polygons, camera, padding and map
// type it is given and calls the camera listeners on camera moves (the code's and the user's pan) and the marker
// listener on a tap; nothing is drawn.
package com.google.android.gms.maps;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface OnMapClickListener {
        void onMapClick(@NonNull LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(@NonNull Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(@NonNull Marker marker);

        void onMarkerDrag(@NonNull Marker marker);

        void onMarkerDragEnd(@NonNull Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(@NonNull Marker marker);
    }

    public interface OnInfoWindowLongClickListener {
        void onInfoWindowLongClick(@NonNull Marker marker);
    }

    public interface InfoWindowAdapter {
        @Nullable
        android.view.View getInfoWindow(@NonNull Marker marker);

        @Nullable
        android.view.View getInfoContents(@NonNull Marker marker);
    }

    public interface OnCircleClickListener {
        void onCircleClick(@NonNull Circle circle);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public final List<Marker> markers = new ArrayList<>(); // the start command prints them
    final List<Circle> circles = new ArrayList<>();
    final List<Polygon> polygons = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    private int mapType = MAP_TYPE_NORMAL;
    private int[] padding = new int[4];
    private OnCameraIdleListener cameraIdleListener;
    private OnCameraMoveStartedListener cameraMoveStartedListener;
    private OnCameraMoveListener cameraMoveListener;
    private OnMarkerClickListener markerClickListener;
    private final android.view.View view;

    /** The map's view: its size is the visible region. */
    public GoogleMap(@Nullable android.view.View view) {
        this.view = view;
    }

    @NonNull
    public Projection getProjection() {
        return new Projection(cameraPosition, view == null ? 0 : view.getWidth(), view == null ? 0 : view.getHeight());
    }

    /** The user's tap on a marker, as the rendered map reports it. */
    public void tap(@NonNull Marker marker) {
        if (markerClickListener != null) {
            // The listener's return value is ignored, whereas the library, when it returns false,
            // also centres the camera on the marker and opens its info window.
            markerClickListener.onMarkerClick(marker);
        }
    }

    /** The user's drag of the map to target, as the rendered map reports it: move started (gesture), move, idle. */
    public void pan(@NonNull LatLng target) {
        move(new CameraUpdate(target, null), OnCameraMoveStartedListener.REASON_GESTURE);
    }

    @NonNull
    public UiSettings getUiSettings() {
        return uiSettings;
    }

    @NonNull
    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    /**
     * The padding is stored, but nothing here reads it, so the projection and camera ignore it; in
     * the library it shrinks the visible region and shifts the camera's centre.
     */
    public void setPadding(int left, int top, int right, int bottom) {
        padding = new int[]{left, top, right, bottom};
    }

    /**
     * This always returns true, as if every style parsed, whereas the library returns false when
     * the style cannot be parsed.
     */
    public boolean setMapStyle(@Nullable MapStyleOptions style) {
        return true;
    }

    public void moveCamera(@NonNull CameraUpdate update) {
        move(update, OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    public void animateCamera(@NonNull CameraUpdate update) {
        move(update, OnCameraMoveStartedListener.REASON_API_ANIMATION);
    }

    /**
     * Each update applies at once, with one move-started, one move and one idle call in that
     * order, whereas the library's animateCamera moves over time and calls onCameraMove many
     * times.
     */
    private void move(CameraUpdate update, int reason) {
        if (cameraMoveStartedListener != null) {
            cameraMoveStartedListener.onCameraMoveStarted(reason);
        }
        cameraPosition = update.applyTo(cameraPosition);
        if (cameraMoveListener != null) {
            cameraMoveListener.onCameraMove();
        }
        if (cameraIdleListener != null) {
            cameraIdleListener.onCameraIdle();
        }
    }

    @Nullable
    public Marker addMarker(@NonNull MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    @NonNull
    public Circle addCircle(@NonNull CircleOptions options) {
        Circle circle = new Circle(this, options);
        circles.add(circle);
        return circle;
    }

    @NonNull
    public Polygon addPolygon(@NonNull PolygonOptions options) {
        Polygon polygon = new Polygon(this, options);
        polygons.add(polygon);
        return polygon;
    }

    /**
     * This setter and the drag, info-window, info-window adapter and circle-click setters below
     * store nothing, so those listeners are never called here, unlike the library.
     */
    public void setOnMapClickListener(@Nullable OnMapClickListener listener) {
    }

    public void setOnMarkerClickListener(@Nullable OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMarkerDragListener(@Nullable OnMarkerDragListener listener) {
    }

    public void setOnInfoWindowClickListener(@Nullable OnInfoWindowClickListener listener) {
    }

    public void setOnInfoWindowLongClickListener(@Nullable OnInfoWindowLongClickListener listener) {
    }

    public void setInfoWindowAdapter(@Nullable InfoWindowAdapter adapter) {
    }

    public void setOnCircleClickListener(@Nullable OnCircleClickListener listener) {
    }

    public void setOnCameraIdleListener(@Nullable OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnCameraMoveListener(@Nullable OnCameraMoveListener listener) {
        cameraMoveListener = listener;
    }

    /** The blue dot of the user's position; nothing is drawn here. */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setOnCameraMoveStartedListener(@Nullable OnCameraMoveStartedListener listener) {
        cameraMoveStartedListener = listener;
    }

    /**
     * Removes a marker, circle or polygon that this map added.
     */
    public void remove(@NonNull Object shape) {
        markers.remove(shape);
        circles.remove(shape);
        polygons.remove(shape);
    }
}
