/*
 * Binder interface for one polyline on the map. It has getters and setters for points, color,
 * width, z-index, joint type, start and end caps, dash pattern, visibility, clickability, geodesic
 * drawing and an opaque tag. It also offers removal, a remote equality check and a read of
 * per-span stroke styles. Every call can throw RemoteException.
 */
package maps.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

import annotation.Nullable;
import app.maps.model.Cap;
import wrapper.ObjectWrapper;

public interface PolylineDelegate extends IInterface {
    /**
     * Remote equality check against another polyline; a null argument is allowed.
     */
    boolean equalsRemote(@Nullable PolylineDelegate polylineDelegate) throws RemoteException;

    Cap getEndStyle() throws RemoteException;

    int getCapType() throws RemoteException;

    int getColor() throws RemoteException;

    String getId() throws RemoteException;

    int getJointType() throws RemoteException;

    List getPattern() throws RemoteException;

    List getPoints() throws RemoteException;

    Cap getStartStyle() throws RemoteException;

    /**
     * Stroke styles can only be read here. setStrokePattern is the only setter whose list is
     * marked nullable.
     */
    List getStrokeStyles() throws RemoteException;

    ObjectWrapper getTag() throws RemoteException;

    float getWidth() throws RemoteException;

    float getZIndex() throws RemoteException;

    boolean isClickable() throws RemoteException;

    boolean isGeodesic() throws RemoteException;

    boolean isVisible() throws RemoteException;

    void remove() throws RemoteException;

    void setClickable(boolean clickable) throws RemoteException;

    void setColor(int color) throws RemoteException;

    /**
     * Caps are passed as Cap objects, whereas getCapType returns a plain int.
     */
    void setEndStyle(Cap cap) throws RemoteException;

    void setGeodesic(boolean geodesic) throws RemoteException;

    void setJointType(int jointType) throws RemoteException;

    void setPattern(List list) throws RemoteException;

    void setPoints(List list) throws RemoteException;

    void setStartStyle(Cap cap) throws RemoteException;

    void setStrokePattern(@Nullable List list) throws RemoteException;

    void setTag(ObjectWrapper objectWrapper) throws RemoteException;

    void setVisible(boolean visible) throws RemoteException;

    void setWidth(float width) throws RemoteException;

    void setZIndex(float zIndex) throws RemoteException;
}
