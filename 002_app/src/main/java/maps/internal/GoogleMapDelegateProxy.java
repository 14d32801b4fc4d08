/*
 * Client-side binder proxy for a remote map delegate. Each method starts a parcel with
 * newParcelWithToken, writes its arguments in a fixed order and sends them under a fixed integer
 * transaction code. Calls that return nothing go through transactVoid; calls that return a value
 * go through transactForReply, read the value from the reply, then recycle that reply. Listeners,
 * callbacks and camera updates travel as strong binders, and value types travel as parcelables or
 * primitives. Returned remote objects are turned back into local interfaces through each type's
 * stub or factory asInterface helper. Codes and argument order must match what the remote
 * implementation reads.
 */
package maps.internal;

import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

import app.maps.model.CircleOptions;
import app.maps.model.GroundOverlayOptions;
import app.maps.model.MarkerOptions;
import app.maps.model.Polygon2;
import app.maps.model.PolygonOptions;
import app.maps.model.StringPair;
import app.maps.model.TileOverlayOptions;
import app.maps.model.TileProviderOptions;

import dynamic.ObjectWrapper;

import maps.delegate.CircleHandle;
import maps.delegate.CircleHandleFactory;
import maps.delegate.FeatureLayerDelegate;
import maps.delegate.FeatureLayerStub;
import maps.delegate.GroundOverlayDelegate;
import maps.delegate.GroundOverlayStub;
import maps.delegate.IBuildingDelegate;
import maps.delegate.IMapCapabilitiesDelegate;
import maps.delegate.IMarkerDelegate;
import maps.delegate.IndoorBuildingStub;
import maps.delegate.MapCapabilitiesStub;
import maps.delegate.MarkerStub;
import maps.delegate.ParcelHelper;
import maps.delegate.PolygonDelegate;
import maps.delegate.PolygonStub;
import maps.delegate.PolylineDelegate;
import maps.delegate.PolylineStub;
import maps.delegate.RemoteProxy;
import maps.delegate.TileOverlayDelegate;
import maps.delegate.TileOverlayStub;

/**
 * Declares no fields of its own; the only state is the binder and descriptor handed to RemoteProxy
 * in the constructor, so methods can be called in any order as far as this class is concerned.
 */
public final class GoogleMapDelegateProxy extends RemoteProxy
		implements
		GoogleMapDelegate {
	public GoogleMapDelegateProxy(IBinder remote) {
		// The descriptor string names the remote interface and must match the one the remote side
		// expects for these transaction codes.
		super(remote, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
	}

	@Override
	public final void animateCamera(ObjectWrapper cameraUpdate) throws RemoteException {
		// The camera update is an ObjectWrapper written as a strong binder, so the remote side
		// gets a reference to it rather than a flattened copy of its contents.
		Parcel parcel = newParcelWithToken();
		ParcelHelper.writeStrongInterface(parcel, cameraUpdate);
		transactVoid(5, parcel);
	}

	@Override
	public final void animateCameraWithCallback(ObjectWrapper cameraUpdate,
			CancelableCallback callback) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		// Update first, then callback; the remote side reads arguments in write order, so swapping
		// these two writes would hand each argument to the wrong slot.
		ParcelHelper.writeStrongInterface(parcel, cameraUpdate);
		ParcelHelper.writeStrongInterface(parcel, callback);
		transactVoid(6, parcel);
	}

	@Override
	public final void animateCameraWithDurationAndCallback(ObjectWrapper cameraUpdate,
			int durationMs, CancelableCallback callback) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		ParcelHelper.writeStrongInterface(parcel, cameraUpdate);
		// The duration sits between the update and the callback, so a call with 500 ms sends
		// binder, int 500, binder in that order.
		parcel.writeInt(durationMs);
		ParcelHelper.writeStrongInterface(parcel, callback);
		transactVoid(7, parcel);
	}

	@Override
	public final IBuildingDelegate getUiSettings2() throws RemoteException {
		// Sends only the token under code 44, then wraps the returned binder as an
		// IBuildingDelegate through IndoorBuildingStub; the reply is recycled only after the
		// binder has been read out of it.
		Parcel parcel = transactForReply(44, newParcelWithToken());
		IBuildingDelegate builder = IndoorBuildingStub.asInterface(parcel.readStrongBinder());
		parcel.recycle();
		return builder;
	}

	@Override
	public final UiSettingsDelegate getUiSettings() throws RemoteException {
		Parcel parcel = transactForReply(25, newParcelWithToken());
		IBinder binder = parcel.readStrongBinder();
		UiSettingsDelegate uiSettingsDelegate;
		// A null binder in the reply yields a null delegate rather than a proxy around nothing.
		if (binder == null) {
			uiSettingsDelegate = null;
		} else {
			// queryLocalInterface returns the real object when the delegate lives in this process,
			// so the cast skips a binder round trip; otherwise calls go through a new
			// UiSettingsDelegateProxy.
			IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
			uiSettingsDelegate = local instanceof UiSettingsDelegate ? (UiSettingsDelegate) local
					: new UiSettingsDelegateProxy(binder);
		}
		// Recycling is safe here because the returned delegate holds the binder, not the parcel.
		parcel.recycle();
		return uiSettingsDelegate;
	}

	@Override
	public final ProjectionDelegate getProjection() throws RemoteException {
		Parcel parcel = transactForReply(26, newParcelWithToken());
		IBinder binder = parcel.readStrongBinder();
		ProjectionDelegate projectionDelegate;
		// Same null, local and proxy choice as getUiSettings, keyed on the projection descriptor.
		if (binder == null) {
			projectionDelegate = null;
		} else {
			IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IProjectionDelegate");
			projectionDelegate = local instanceof ProjectionDelegate ? (ProjectionDelegate) local
					: new ProjectionDelegateProxy(binder);
		}
		parcel.recycle();
		return projectionDelegate;
	}

	@Override
	public final IMarkerDelegate addMarker(MarkerOptions options) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		// Options are flattened as a parcelable; the remote map builds the marker and answers with
		// a binder for it.
		ParcelHelper.writeParcelable(parcel, options);
		// The variable is reassigned to the reply, so every read after this line comes from the
		// remote answer, not the request.
		parcel = transactForReply(11, parcel);
		IMarkerDelegate marker = MarkerStub.asInterface(parcel.readStrongBinder());
		parcel.recycle();
		return marker;
	}

	@Override
	public final void setOnInfoWindowLongClickListener(OnInfoWindowLongClickListener listener) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		// Listener setters share this shape: one strong binder, a void call, and only the
		// transaction code differs between them.
		ParcelHelper.writeStrongInterface(parcel, listener);
		transactVoid(45, parcel);
	}

	@Override
	public final void setOnMarkerLongClickListener(OnMarkerLongClickListener listener) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		ParcelHelper.writeStrongInterface(parcel, listener);
		transactVoid(32, parcel);
	}

	@Override
	public final boolean setZoomGesturesEnabled(boolean enabled) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		int flag = ParcelHelper.booleanFlag;
		// Booleans travel as ints, 1 for true and 0 for false.
		parcel.writeInt(enabled ? 1 : 0);
		parcel = transactForReply(20, parcel);
		// Any nonzero reply counts as true; a reply of 2 also gives true, and only 0 gives false.
		boolean result = parcel.readInt() != 0;
		parcel.recycle();
		return result;
	}

	@Override
	public final void setMyLocationEnabled(boolean enabled) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		int flag = ParcelHelper.booleanFlag;
		// Same 1 or 0 encoding as the other boolean setters, sent under code 117.
		parcel.writeInt(enabled ? 1 : 0);
		transactVoid(117, parcel);
	}

	@Override
	public final void setInfoWindowAdapter(InfoWindowAdapter adapter) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		ParcelHelper.writeStrongInterface(parcel, adapter);
		transactVoid(33, parcel);
	}

	@Override
	public final void setPadding(int left, int top, int right, int bottom) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		// Four ints in left, top, right, bottom order; setPadding(0, 10, 0, 20) arrives as top 10
		// and bottom 20 only while this order matches the reader's.
		parcel.writeInt(left);
		parcel.writeInt(top);
		parcel.writeInt(right);
		parcel.writeInt(bottom);
		transactVoid(39, parcel);
	}

	@Override
	public final FeatureLayerDelegate addFeatureLayer(StringPair featureLayerOptions) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		// The StringPair is sent as the layer options; the reply binder becomes a
		// FeatureLayerDelegate through FeatureLayerStub.
		ParcelHelper.writeParcelable(parcel, featureLayerOptions);
		parcel = transactForReply(112, parcel);
		FeatureLayerDelegate layer = FeatureLayerStub.asInterface(parcel.readStrongBinder());
		parcel.recycle();
		return layer;
	}

	@Override
	public final void setLatLngBoundsForCameraTarget(LatLngBounds bounds) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		// The bounds travel by value as a parcelable, so later changes to the caller's object do
		// not reach the map.
		ParcelHelper.writeParcelable(parcel, bounds);
		transactVoid(95, parcel);
	}

	@Override
	public final void setOnMapLoadedCallback(MapLoadedCallback callback) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		ParcelHelper.writeStrongInterface(parcel, callback);
		transactVoid(42, parcel);
	}

	@Override
	public final void resetMinMaxZoomPreference() throws RemoteException {
		Parcel parcel = newParcelWithToken();
		// Carries only the interface token; code 82 alone selects the reset.
		transactVoid(82, parcel);
	}

	@Override
	public final float getMaxZoomLevel() throws RemoteException {
		Parcel parcel = transactForReply(3, newParcelWithToken());
		// The reply is read as a single float, so the remote side must write a float first.
		float result = parcel.readFloat();
		parcel.recycle();
		return result;
	}

	@Override
	public final void setOnMarkerDragListener(MarkerDragListener listener) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		ParcelHelper.writeStrongInterface(parcel, listener);
		transactVoid(31, parcel);
	}

	@Override
	public final void setIndoorEnabled(boolean enabled) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		int flag = ParcelHelper.booleanFlag;
		parcel.writeInt(enabled ? 1 : 0);
		transactVoid(22, parcel);
	}

	@Override
	public final void setMapType(int type) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		// No range check is made here; any int is sent as is.
		parcel.writeInt(type);
		transactVoid(16, parcel);
	}

	@Override
	public final void setOnCameraIdleListener(CameraIdleListener listener) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		ParcelHelper.writeStrongInterface(parcel, listener);
		transactVoid(99, parcel);
	}

	@Override
	public final PolygonDelegate addPolygon(PolygonOptions options) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		ParcelHelper.writeParcelable(parcel, options);
		// Same request and reply pattern as addMarker, using code 10 and PolygonStub to wrap the
		// returned binder.
		parcel = transactForReply(10, parcel);
		PolygonDelegate polygon = PolygonStub.asInterface(parcel.readStrongBinder());
		parcel.recycle();
		return polygon;
	}

	@Override
	public final void setOnPolylineClickListener(OnPolylineClickListener listener) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		ParcelHelper.writeStrongInterface(parcel, listener);
		transactVoid(87, parcel);
	}

	@Override
	public final void onCreate(Bundle bundle) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		// Forwards the host's creation state bundle as a parcelable under code 54.
		ParcelHelper.writeParcelable(parcel, bundle);
		transactVoid(54, parcel);
	}

	@Override
	public final void setOnCameraMoveListener(CameraMoveListener listener) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		ParcelHelper.writeStrongInterface(parcel, listener);
		transactVoid(97, parcel);
	}

	@Override
	public final void setOnCameraMoveCanceledListener(CameraMoveCanceledListener listener) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		ParcelHelper.writeStrongInterface(parcel, listener);
		transactVoid(98, parcel);
	}

	@Override
	public final void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		ParcelHelper.writeStrongInterface(parcel, listener);
		transactVoid(85, parcel);
	}

	@Override
	public final float getMinZoomLevel() throws RemoteException {
		Parcel parcel = transactForReply(2, newParcelWithToken());
		// Mirrors getMaxZoomLevel with code 2 and a single float reply.
		float result = parcel.readFloat();
		parcel.recycle();
		return result;
	}

	@Override
	public final CircleHandle addCircle(CircleOptions options) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		ParcelHelper.writeParcelable(parcel, options);
		parcel = transactForReply(35, parcel);
		
		// CircleHandleFactory, not a stub class, turns the reply binder into a CircleHandle.
		CircleHandle circle = CircleHandleFactory.asInterface(parcel.readStrongBinder());
		
		parcel.recycle();
		return circle;
	}

	@Override
	public final void setOnMarkerClickListener(MarkerClickListener listener) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		ParcelHelper.writeStrongInterface(parcel, listener);
		transactVoid(30, parcel);
	}

	@Override
	public final void setPaddingValue(int value)
			throws RemoteException {
		Parcel parcel = newParcelWithToken();
		// One int under code 113, unlike setPadding, which sends four.
		parcel.writeInt(value);
		transactVoid(113, parcel);
	}

	@Override
	public final void onResume() throws RemoteException {
		// Argument-free lifecycle calls send only the token: onStart 101, onResume 55, onPause 56,
		// onStop 102, onDestroy 57 and onLowMemory 58.
		transactVoid(55, newParcelWithToken());
	}

	@Override
	public final void onPause() throws RemoteException {
		transactVoid(56, newParcelWithToken());
	}

	@Override
	public final void setOnCircleClickListener(CircleClickListener listener) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		ParcelHelper.writeStrongInterface(parcel, listener);
		transactVoid(89, parcel);
	}

	@Override
	public final void setOnMyLocationClickListener(OnMyLocationClickListener listener) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		ParcelHelper.writeStrongInterface(parcel, listener);
		transactVoid(36, parcel);
	}

	@Override
	public final void setOnMyLocationButtonClickListener(MyLocationButtonClickListener listener) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		ParcelHelper.writeStrongInterface(parcel, listener);
		transactVoid(37, parcel);
	}

	@Override
	public final void setOnIndoorStateChangeListener(IndoorStateChangeListener listener) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		ParcelHelper.writeStrongInterface(parcel, listener);
		transactVoid(107, parcel);
	}

	@Override
	public final void setContentDescription(String description) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		// Parcel.writeString accepts null, so a null description is sent as a null string rather
		// than failing here.
		parcel.writeString(description);
		transactVoid(61, parcel);
	}

	@Override
	public final void setOnPoiClickListener(OnPoiClickListener listener) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		ParcelHelper.writeStrongInterface(parcel, listener);
		transactVoid(80, parcel);
	}

	@Override
	public final void setOnMapClickListener(MapClickListener listener) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		ParcelHelper.writeStrongInterface(parcel, listener);
		transactVoid(28, parcel);
	}

	@Override
	public final void setOnMapLongClickListener(MapLongClickListener listener) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		ParcelHelper.writeStrongInterface(parcel, listener);
		transactVoid(29, parcel);
	}

	@Override
	public final void onLowMemory() throws RemoteException {
		transactVoid(58, newParcelWithToken());
	}

	@Override
	public final void moveCamera(ObjectWrapper cameraUpdate) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		// Same encoding as animateCamera but under code 4, with no duration or callback written.
		ParcelHelper.writeStrongInterface(parcel, cameraUpdate);
		transactVoid(4, parcel);
	}

	@Override
	public final void onStart() throws RemoteException {
		transactVoid(101, newParcelWithToken());
	}

	@Override
	public final void setMinZoomPreference(float minZoom) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		// The preference travels as a raw float under code 92.
		parcel.writeFloat(minZoom);
		transactVoid(92, parcel);
	}

	@Override
	public final Location getMyLocation() throws RemoteException {
		Parcel parcel = transactForReply(23, newParcelWithToken());
		// The Location is rebuilt from the reply through Location.CREATOR, so the caller gets a
		// new object that does not track the remote map.
		Location location = (Location) ParcelHelper.createParcelable(parcel, Location.CREATOR);
		parcel.recycle();
		return location;
	}

	@Override
	public final CameraPosition getCameraPosition() throws RemoteException {
		Parcel parcel = transactForReply(1, newParcelWithToken());
		// Same pattern as getMyLocation, decoding the camera position through
		// CameraPosition.CREATOR.
		CameraPosition cameraPosition = (CameraPosition) ParcelHelper.createParcelable(parcel, CameraPosition.CREATOR);
		parcel.recycle();
		return cameraPosition;
	}

	@Override
	public final void setTrafficEnabled(boolean enabled) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		int flag = ParcelHelper.booleanFlag;
		parcel.writeInt(enabled ? 1 : 0);
		transactVoid(18, parcel);
	}

	@Override
	public final void stopAnimation() throws RemoteException {
		transactVoid(8, newParcelWithToken());
	}

	@Override
	public final boolean isCompassEnabled() throws RemoteException {
		Parcel parcel = transactForReply(21, newParcelWithToken());
		// Reply booleans here go through ParcelHelper.readBoolean, whereas setZoomGesturesEnabled
		// and hasTileProvider compare the int with zero directly.
		boolean result = ParcelHelper.readBoolean(parcel);
		parcel.recycle();
		return result;
	}

	@Override
	public final boolean isCompassVisible() throws RemoteException {
		Parcel parcel = transactForReply(40, newParcelWithToken());
		boolean result = ParcelHelper.readBoolean(parcel);
		parcel.recycle();
		return result;
	}

	@Override
	public final void setMapReadyCallback(MapReadyCallback callback)
			throws RemoteException {
		Parcel parcel = newParcelWithToken();
		ParcelHelper.writeStrongInterface(parcel, callback);
		// The ready callback is sent as a binder under code 53.
		transactVoid(53, parcel);
	}

	@Override
	public final PolylineDelegate addPolyline(Polygon2 polylineOptions) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		// Polyline options travel as a Polygon2 parcelable, and the reply binder becomes a
		// PolylineDelegate through PolylineStub.
		ParcelHelper.writeParcelable(parcel, polylineOptions);
		parcel = transactForReply(9, parcel);
		PolylineDelegate polyline = PolylineStub.asInterface(parcel.readStrongBinder());
		parcel.recycle();
		return polyline;
	}

	@Override
	public final boolean isTrafficEnabled() throws RemoteException {
		Parcel parcel = transactForReply(19, newParcelWithToken());
		boolean result = ParcelHelper.readBoolean(parcel);
		parcel.recycle();
		return result;
	}

	@Override
	public final void onStop() throws RemoteException {
		transactVoid(102, newParcelWithToken());
	}

	@Override
	public final void setOnMapCapabilitiesChangedListener(OnMapCapabilitiesChangedListener listener) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		ParcelHelper.writeStrongInterface(parcel, listener);
		transactVoid(110, parcel);
	}

	@Override
	public final void setLocationSource(ActivationListener listener)
			throws RemoteException {
		Parcel parcel = newParcelWithToken();
		// The ActivationListener goes as a binder; a LocationSourceDelegateStub subclass is one
		// such listener, and it answers codes 1 and 2 with activate and deactivate.
		ParcelHelper.writeStrongInterface(parcel, listener);
		transactVoid(24, parcel);
	}

	@Override
	public final void clear() throws RemoteException {
		// Token only; code 14 selects the clear.
		transactVoid(14, newParcelWithToken());
	}

	@Override
	public final void setOnCameraChangeListener(CameraChangeListener listener) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		ParcelHelper.writeStrongInterface(parcel, listener);
		transactVoid(27, parcel);
	}

	@Override
	public final boolean isBuildingsEnabled() throws RemoteException {
		Parcel parcel = transactForReply(17, newParcelWithToken());
		boolean result = ParcelHelper.readBoolean(parcel);
		parcel.recycle();
		return result;
	}

	@Override
	public final TileOverlayDelegate addTileOverlay(TileOverlayOptions tileOverlayOptions)
			throws RemoteException {
		Parcel parcel = newParcelWithToken();
		ParcelHelper.writeParcelable(parcel, tileOverlayOptions);
		// Tile overlay options go out as a parcelable, and TileOverlayStub wraps the returned
		// binder.
		parcel = transactForReply(13, parcel);
		TileOverlayDelegate overlay = TileOverlayStub.asInterface(parcel.readStrongBinder());
		parcel.recycle();
		return overlay;
	}

	@Override
	public final void setBuildingsEnabled(boolean enabled) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		int flag = ParcelHelper.booleanFlag;
		parcel.writeInt(enabled ? 1 : 0);
		transactVoid(51, parcel);
	}

	@Override
	public final void setTiltPreference(float tiltPreference) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		parcel.writeFloat(tiltPreference);
		transactVoid(93, parcel);
	}

	@Override
	public final void setOnMapCapabilitiesChangedListenerAlt(OnMapCapabilitiesChangedListener listener)
			throws RemoteException {
		// Same listener type as setOnMapCapabilitiesChangedListener, but sent under code 111
		// instead of 110, so the two reach separate remote entries.
		Parcel parcel = newParcelWithToken();
		ParcelHelper.writeStrongInterface(parcel, listener);
		transactVoid(111, parcel);
	}

	@Override
	public final void setOnCameraMoveStartedListener(CameraMoveStartedListener listener) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		ParcelHelper.writeStrongInterface(parcel, listener);
		transactVoid(96, parcel);
	}

	@Override
	public final void onCameraIdle() throws RemoteException {
		// Token only, under code 94.
		transactVoid(94, newParcelWithToken());
	}

	@Override
	public final GroundOverlayDelegate addGroundOverlay(GroundOverlayOptions groundOverlayOptions)
			throws RemoteException {
		Parcel parcel = newParcelWithToken();
		// Ground overlay options go out as a parcelable, and GroundOverlayStub wraps the returned
		// binder.
		ParcelHelper.writeParcelable(parcel, groundOverlayOptions);
		parcel = transactForReply(12, parcel);
		GroundOverlayDelegate groundOverlay = GroundOverlayStub.asInterface(parcel.readStrongBinder());
		parcel.recycle();
		return groundOverlay;
	}

	@Override
	public final void setOnGroundOverlayClickListener(GroundOverlayClickListener listener) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		ParcelHelper.writeStrongInterface(parcel, listener);
		transactVoid(83, parcel);
	}

	@Override
	public final void onDestroy() throws RemoteException {
		transactVoid(57, newParcelWithToken());
	}

	@Override
	public final boolean useViewLifecycle() throws RemoteException {
		// Boolean reply under code 59, decoded through ParcelHelper.readBoolean.
		Parcel parcel = transactForReply(59, newParcelWithToken());
		boolean result = ParcelHelper.readBoolean(parcel);
		parcel.recycle();
		return result;
	}

	@Override
	public final void onCreateView(Bundle savedInstanceState)
			throws RemoteException {
		Parcel parcel = newParcelWithToken();
		// The saved state bundle goes out as a parcelable under code 81.
		ParcelHelper.writeParcelable(parcel, savedInstanceState);
		transactVoid(81, parcel);
	}

	@Override
	public final void onSaveInstanceState(Bundle outState)
			throws RemoteException {
		Parcel parcel = newParcelWithToken();
		// The caller's bundle is both the request payload and the destination of the reply.
		ParcelHelper.writeParcelable(parcel, outState);
		parcel = transactForReply(60, parcel);
		// The reply starts with a presence int: 0 leaves outState as it was, and any other value
		// loads the returned bundle data into outState in place.
		if (parcel.readInt() != 0) {
			outState.readFromParcel(parcel);
		}
		parcel.recycle();
	}

	@Override
	public final boolean isIndoorEnabled() throws RemoteException {
		Parcel parcel = transactForReply(116, newParcelWithToken());
		boolean res = ParcelHelper.readBoolean(parcel);
		parcel.recycle();
		return res;
	}

	@Override
	public final IMapCapabilitiesDelegate getMapCapabilities() throws RemoteException {
		Parcel parcel = transactForReply(109, newParcelWithToken());
		// The returned binder becomes an IMapCapabilitiesDelegate through MapCapabilitiesStub.
		IMapCapabilitiesDelegate mapCapabilitiesDelegate = MapCapabilitiesStub.asInterface(parcel.readStrongBinder());
		parcel.recycle();
		return mapCapabilitiesDelegate;
	}

	@Override
	public final int getMapType() throws RemoteException {
		Parcel parcel = transactForReply(15, newParcelWithToken());
		// The map type comes back as a raw int, read without a range check.
		int type = parcel.readInt();
		parcel.recycle();
		return type;
	}

	@Override
	public final boolean hasTileProvider(TileProviderOptions tileProviderOptions) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		ParcelHelper.writeParcelable(parcel, tileProviderOptions);
		parcel = transactForReply(91, parcel);
		// A nonzero int means the remote side reported true for these tile provider options.
		boolean ret = parcel.readInt() != 0;
		parcel.recycle();
		return ret;
	}

	@Override
	public final void setOnInfoWindowCloseListener(InfoWindowCloseListener listener) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		ParcelHelper.writeStrongInterface(parcel, listener);
		transactVoid(86, parcel);
	}

	@Override
	public final void snapshot(SnapshotReadyCallback callback) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		ParcelHelper.writeStrongInterface(parcel, callback);
		// Code 71 sends only the callback; snapshotWithBitmap uses code 38 and adds a bitmap.
		transactVoid(71, parcel);
	}

	@Override
	public final void snapshotWithBitmap(SnapshotReadyCallback callback, ObjectWrapper bitmap) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		ParcelHelper.writeStrongInterface(parcel, callback);
		// The bitmap wrapper follows the callback, so the remote side reads callback first, then
		// bitmap.
		ParcelHelper.writeStrongInterface(parcel, bitmap);
		transactVoid(38, parcel);
	}

	@Override
	public final int getMaxZoomLevelPreference() throws RemoteException {
		Parcel parcel = transactForReply(114, newParcelWithToken());
		// Unlike getMaxZoomLevel, which reads a float, this reply is read as an int.
		int max = parcel.readInt();
		parcel.recycle();
		return max;
	}

	@Override
	public final void setOnPolygonClickListener(PolygonClickListener listener) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		ParcelHelper.writeStrongInterface(parcel, listener);
		transactVoid(84, parcel);
	}

	@Override
	public final void setCompassEnabled(boolean enabled) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		int flag = ParcelHelper.booleanFlag;
		// Same 1 or 0 encoding as the other boolean setters, sent under code 41.
		parcel.writeInt(enabled ? 1 : 0);
		transactVoid(41, parcel);
	}

	@Override
	public final String getStringFromResource(String resourceName) throws RemoteException {
		Parcel parcel = newParcelWithToken();
		parcel.writeString(resourceName);
		parcel = transactForReply(115, parcel);
		// String request, string reply; readString returns null if the remote side wrote a null
		// string.
		String result = parcel.readString();
		parcel.recycle();
		return result;
	}
}
