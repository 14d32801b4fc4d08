/*
 * Declares the calls a ground overlay answers across a Binder boundary: reading and setting its
 * position, bounds, size, bearing, image, colour, transparency, z-index, visibility and
 * clickability, comparing it with another overlay, and removing it. Each method declares
 * RemoteException because the implementation may live in another process. GroundOverlayProxy
 * carries each call over a Binder transaction, and GroundOverlayStub.asInterface returns either a
 * same-process implementation or such a proxy.
 */
package maps.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import lg.ObjectWrapper;

public interface GroundOverlayDelegate extends IInterface {
    float getBearing() throws RemoteException;

    LatLngBounds getBounds() throws RemoteException;

    int getColor() throws RemoteException;

    float getHeight() throws RemoteException;

    ObjectWrapper getImage() throws RemoteException;

    String getId() throws RemoteException;

    LatLng getPosition() throws RemoteException;

    float getTransparency() throws RemoteException;

    float getWidth() throws RemoteException;

    float getZIndex() throws RemoteException;

    boolean isClickable() throws RemoteException;

    boolean isVisible() throws RemoteException;

    /**
     * Equality is asked of the implementation rather than decided by Java reference, so two
     * separate proxies for one remote overlay can still compare equal.
     */
    boolean equalsRemote(GroundOverlayDelegate groundOverlayDelegate) throws RemoteException;

    void remove() throws RemoteException;

    void setAnchor(float f, float f2) throws RemoteException;

    void setBearing(float f) throws RemoteException;

    void setBounds(LatLngBounds latLngBounds) throws RemoteException;

    void setClickable(boolean z) throws RemoteException;

    void setDimensions(float f) throws RemoteException;

    void setImage(ObjectWrapper objectWrapper) throws RemoteException;

    void setImageDescriptor(ObjectWrapper objectWrapper) throws RemoteException;

    void setPosition(LatLng latLng) throws RemoteException;

    void setTransparency(float f) throws RemoteException;

    void setVisible(boolean z) throws RemoteException;

    void setZIndex(float f) throws RemoteException;
}
