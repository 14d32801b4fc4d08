/*
 * Binder interface for driving a map: it covers camera control, creation of shapes and overlays,
 * map settings, lifecycle forwarding and listener registration. Camera changes travel as
 * ObjectWrapper values, such as those from CameraUpdateFactoryDelegate, and are passed to
 * moveCamera or one of the animateCamera forms. Each add method takes an options object and
 * returns a type specific to that kind of object. Listener setters take the binder-capable
 * listener interfaces of this package, several of which have stubs here that decode incoming
 * calls. Every method declares RemoteException.
 */
package maps.internal;

import android.location.Location;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

import app.maps.model.CircleOptions;
import app.maps.model.FeatureLayerOptions;
import app.maps.model.GroundOverlayOptions;
import app.maps.model.MapStyleOptions;
import app.maps.model.MapTypeAnnotation;
import app.maps.model.MarkerOptions;
import app.maps.model.PolygonOptions;
import app.maps.model.PolylineOptions;
import app.maps.model.TileOverlayOptions;

import maps.delegate.CircleHandle;
import maps.delegate.FeatureLayerDelegate;
import maps.delegate.GroundOverlayDelegate;
import maps.delegate.IBuildingDelegate;
import maps.delegate.IMapCapabilitiesDelegate;
import maps.delegate.IMarkerDelegate;
import maps.delegate.PolygonDelegate;
import maps.delegate.PolylineDelegate;
import maps.delegate.TileOverlayDelegate;

import wrapper.ObjectWrapper;

import annotation.NonNull;
import annotation.Nullable;

public interface GoogleMapDelegate extends IInterface {
    /**
     * Annotated non-null, so callers may use the returned position without a null check.
     */
    @NonNull
    public abstract CameraPosition getCameraPosition() throws RemoteException;

    /**
     * The zoom limits are read as floats, the same type that setMinZoomPreference and
     * setMaxZoomPreference accept.
     */
    public abstract float getMaxZoomLevel() throws RemoteException;

    public abstract float getMinZoomLevel() throws RemoteException;

    @NonNull
    public abstract Location getMyLocation() throws RemoteException;

    /**
     * Unlike getCameraPosition and getMyLocation, the building and capabilities getters carry no
     * nullness annotation.
     */
    public abstract IBuildingDelegate getFocusedBuilding() throws RemoteException;

    public abstract IMapCapabilitiesDelegate getMapCapabilities() throws RemoteException;

    public abstract boolean isBuildingsEnabled() throws RemoteException;

    public abstract boolean isTrafficEnabled() throws RemoteException;

    /**
     * moveCamera takes only the wrapped update. The animateCamera forms add an optional
     * CancelableCallback, and animateCameraWithDurationMs also adds a duration in milliseconds.
     */
    public abstract void moveCamera(@NonNull ObjectWrapper update) throws RemoteException;

    public abstract void animateCamera(@NonNull ObjectWrapper update) throws RemoteException;

    public abstract void animateCamera(ObjectWrapper update, @Nullable CancelableCallback callback) throws RemoteException;

    public abstract void animateCameraWithDurationMs(ObjectWrapper update, int durationMs, @Nullable CancelableCallback callback) throws RemoteException;

    public abstract void stopAnimation() throws RemoteException;

    /**
     * Each add method takes an options object and returns the type matching that object; addCircle
     * returns a CircleHandle instead of a type named as a delegate.
     */
    public abstract PolylineDelegate addPolyline(PolylineOptions options) throws RemoteException;

    /**
     * setMapStyle accepts a null style and reports its outcome as a boolean.
     */
    public abstract boolean setMapStyle(@Nullable MapStyleOptions style) throws RemoteException;

    public abstract PolygonDelegate addPolygon(PolygonOptions options) throws RemoteException;

    public abstract CircleHandle addCircle(CircleOptions options) throws RemoteException;

    public abstract IMarkerDelegate addMarker(MarkerOptions options) throws RemoteException;

    public abstract GroundOverlayDelegate addGroundOverlay(GroundOverlayOptions options) throws RemoteException;

    public abstract TileOverlayDelegate addTileOverlay(TileOverlayOptions options) throws RemoteException;

    public abstract FeatureLayerDelegate addFeatureLayer(FeatureLayerOptions options) throws RemoteException;

    public abstract void clear() throws RemoteException;

    /**
     * The MapTypeAnnotation on both the setter and the getter limits which int values count as
     * valid map types.
     */
    public abstract void setMapType(@MapTypeAnnotation int type) throws RemoteException;

    @MapTypeAnnotation
    public abstract int getMapType() throws RemoteException;

    public abstract boolean isMyLocationEnabled() throws RemoteException;

    public abstract void setMyLocationEnabled(boolean enabled) throws RemoteException;

    /**
     * getProjection returns the ProjectionDelegate, which converts between LatLng values and
     * wrapped screen points.
     */
    @NonNull
    public abstract ProjectionDelegate getProjection() throws RemoteException;

    @NonNull
    public abstract UiSettingsDelegate getUiSettings() throws RemoteException;

    public abstract void setTrafficEnabled(boolean enabled) throws RemoteException;

    /**
     * setIndoorEnabled returns a boolean, unlike setTrafficEnabled and setBuildingsEnabled, which
     * return nothing.
     */
    public abstract boolean setIndoorEnabled(boolean enabled) throws RemoteException;

    public abstract boolean isIndoorEnabled() throws RemoteException;

    public abstract void setBuildingsEnabled(boolean enabled) throws RemoteException;

    /**
     * The minimum and maximum zoom preferences are set separately, and resetMinMaxZoomPreference
     * is a separate call that covers both.
     */
    public abstract void setMinZoomPreference(float zoom) throws RemoteException;

    public abstract void setMaxZoomPreference(float zoom) throws RemoteException;

    public abstract void resetMinMaxZoomPreference() throws RemoteException;

    /**
     * The annotation permits null bounds.
     */
    public abstract void setLatLngBoundsForCameraTarget(@Nullable LatLngBounds bounds) throws RemoteException;

    public abstract void onEnterAmbient() throws RemoteException;

    public abstract boolean isCompassEnabled() throws RemoteException;

    public abstract boolean isMyLocationButtonEnabled() throws RemoteException;

    public abstract void setContentDescription(@Nullable String description) throws RemoteException;

    /**
     * Capabilities listeners are managed through an add and remove pair rather than through a
     * setter.
     */
    public abstract void addOnMapCapabilitiesChangedListener(OnMapCapabilitiesChangedListener listener) throws RemoteException;

    public abstract void removeOnMapCapabilitiesChangedListener(OnMapCapabilitiesChangedListener listener) throws RemoteException;

    public abstract void setCompassEnabled(boolean enabled) throws RemoteException;

    public abstract void setMyLocationButtonEnabled(boolean enabled) throws RemoteException;

    /**
     * The color scheme is a plain int, and no annotation restricts its values.
     */
    public abstract int getMapColorScheme() throws RemoteException;

    public abstract void setMapColorScheme(int scheme) throws RemoteException;

    /**
     * The lifecycle methods are named after the Android callbacks; onCreate, onCreateView and
     * onSaveInstanceState require non-null bundles.
     */
    public abstract void onStart() throws RemoteException;

    public abstract void onStop() throws RemoteException;

    public abstract void onCreate(@NonNull Bundle state) throws RemoteException;

    public abstract void onCreateView(@NonNull Bundle state) throws RemoteException;

    public abstract void onResume() throws RemoteException;

    public abstract void onPause() throws RemoteException;

    public abstract void onDestroy() throws RemoteException;

    public abstract void onSaveInstanceState(@NonNull Bundle outState) throws RemoteException;

    public abstract void onLowMemory() throws RemoteException;

    /**
     * getMapAsync delivers the map through a MapReadyCallback. MapReadyCallbackStub shows how it
     * arrives: as a local object or as a GoogleMapDelegateProxy.
     */
    public abstract void getMapAsync(MapReadyCallback callback) throws RemoteException;

    /**
     * Every setOn listener method below is annotated to accept null.
     */
    public abstract void setOnCameraChangeListener(@Nullable CameraChangeListener listener) throws RemoteException;

    public abstract void setOnMapClickListener(@Nullable MapClickListener listener) throws RemoteException;

    public abstract void setOnMarkerClickListener(@Nullable MarkerClickListener listener) throws RemoteException;

    public abstract void setOnMarkerDragListener(@Nullable MarkerDragListener listener) throws RemoteException;

    public abstract void setOnInfoWindowClickListener(@Nullable OnInfoWindowClickListener listener) throws RemoteException;

    public abstract void setInfoWindowAdapter(@Nullable InfoWindowAdapter adapter) throws RemoteException;

    public abstract void setOnMyLocationChangeListener(@Nullable OnMyLocationChangeListener listener) throws RemoteException;

    public abstract void setOnMyLocationButtonClickListener(@Nullable MyLocationButtonClickListener listener) throws RemoteException;

    public abstract void setOnMapLongClickListener(@Nullable MapLongClickListener listener) throws RemoteException;

    public abstract void setOnInfoWindowLongClickListener(@Nullable OnInfoWindowLongClickListener listener) throws RemoteException;

    /**
     * snapshot takes a callback and an optional wrapped bitmap; setOnSnapshotReadyCallback
     * registers a callback without a bitmap.
     */
    public abstract void snapshot(SnapshotReadyCallback callback, @Nullable ObjectWrapper bitmap) throws RemoteException;

    public abstract void setOnSnapshotReadyCallback(SnapshotReadyCallback callback) throws RemoteException;

    /**
     * resolveString takes a non-null key and is annotated to return a non-null string.
     */
    @NonNull
    public abstract String resolveString(@NonNull String key) throws RemoteException;

    public abstract void setOnMapLoadedCallback(@Nullable MapLoadedCallback callback) throws RemoteException;

    public abstract void setOnIndoorStateChangeListener(@Nullable OnIndoorStateChangeListener listener) throws RemoteException;

    /**
     * The four int insets are given in left, top, right, bottom order.
     */
    public abstract void setPadding(int left, int top, int right, int bottom) throws RemoteException;

    public abstract void setOnMyLocationClickListener(@Nullable OnMyLocationClickListener listener) throws RemoteException;

    public abstract void setOnPoiClickListener(@Nullable OnPoiClickListener listener) throws RemoteException;

    public abstract void setOnPolylineClickListener(@Nullable OnPolylineClickListener listener) throws RemoteException;

    public abstract void setOnPolygonClickListener(@Nullable OnPolygonClickListener listener) throws RemoteException;

    public abstract void setOnCircleClickListener(@Nullable CircleClickListener listener) throws RemoteException;

    public abstract void setOnGroundOverlayClickListener(@Nullable OnGroundOverlayClickListener listener) throws RemoteException;

    public abstract void setOnInfoWindowCloseListener(@Nullable OnInfoWindowCloseListener listener) throws RemoteException;

    /**
     * Installs an ActivationListener, whose activate and deactivate calls are declared in this
     * package.
     */
    public abstract void setActivationListener(@Nullable ActivationListener listener) throws RemoteException;

    /**
     * Four camera-motion listeners cover start, move, cancel and idle. The cancel and idle ones
     * have stubs here that handle code 1 with no arguments.
     */
    public abstract void setOnCameraMoveStartedListener(@Nullable CameraMoveStartedListener listener) throws RemoteException;

    public abstract void setOnCameraMoveListener(@Nullable CameraMoveListener listener) throws RemoteException;

    public abstract void setOnCameraMoveCanceledListener(@Nullable CameraMoveCanceledListener listener) throws RemoteException;

    public abstract void setOnCameraIdleListener(@Nullable CameraIdleListener listener) throws RemoteException;
}
