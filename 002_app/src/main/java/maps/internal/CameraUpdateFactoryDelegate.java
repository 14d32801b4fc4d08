/*
 * Binder interface that builds camera updates. Every method returns an ObjectWrapper, the same
 * type that GoogleMapDelegate.moveCamera and animateCamera accept, so a result is passed on to
 * those calls rather than inspected by the caller.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import wrapper.ObjectWrapper;

import annotation.NonNull;

public interface CameraUpdateFactoryDelegate extends IInterface {
    @NonNull
    public abstract ObjectWrapper zoomIn() throws RemoteException;

    @NonNull
    public abstract ObjectWrapper zoomOut() throws RemoteException;

    @NonNull
    public abstract ObjectWrapper newCameraPosition(@NonNull CameraPosition cameraPosition) throws RemoteException;

    /**
     * The target-based builders take a required LatLng; the zoom variant adds a float zoom level.
     */
    @NonNull
    public abstract ObjectWrapper newLatLng(@NonNull LatLng latLng) throws RemoteException;

    @NonNull
    public abstract ObjectWrapper newLatLngZoom(@NonNull LatLng latLng, float zoom) throws RemoteException;

    /**
     * The bounds builders take an int padding; the WithSize form also takes explicit width and
     * height before the padding.
     */
    @NonNull
    public abstract ObjectWrapper newLatLngBounds(@NonNull LatLngBounds bounds, int padding) throws RemoteException;

    @NonNull
    public abstract ObjectWrapper newLatLngBoundsWithSize(@NonNull LatLngBounds bounds, int width, int height, int padding) throws RemoteException;

    /**
     * scrollBy takes float offsets along the x and y axes, which its parameter names give in
     * pixels.
     */
    @NonNull
    public abstract ObjectWrapper scrollBy(float xPixel, float yPixel) throws RemoteException;

    @NonNull
    public abstract ObjectWrapper zoomTo(float zoom) throws RemoteException;

    /**
     * zoomBy takes a relative amount, while zoomTo takes an absolute level; zoomByAtFocus adds int
     * screen coordinates for the focus point.
     */
    @NonNull
    public abstract ObjectWrapper zoomBy(float amount) throws RemoteException;

    @NonNull
    public abstract ObjectWrapper zoomByAtFocus(float amount, int focusX, int focusY) throws RemoteException;
}
