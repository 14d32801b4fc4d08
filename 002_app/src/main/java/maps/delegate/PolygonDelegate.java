/*
 * Binder interface for one polygon on the map. It has getters and setters for outline points,
 * holes, fill and stroke color, stroke width, joint type and pattern, z-index, visibility,
 * clickability, geodesic drawing and an opaque tag, plus removal, a remote equality check and a
 * hash read. Every call can throw RemoteException.
 */
package maps.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

import annotation.Nullable;
import wrapper.ObjectWrapper;

public interface PolygonDelegate extends IInterface {
    /**
     * Compares this polygon with another one on the remote side; the argument may be null.
     */
    boolean equalsRemote(@Nullable PolygonDelegate polygonDelegate) throws RemoteException;

    List getHoles() throws RemoteException;

    String getId() throws RemoteException;

    int getStrokeJointType() throws RemoteException;

    int getStrokeColor() throws RemoteException;

    float getStrokeWidth() throws RemoteException;

    ObjectWrapper getTag() throws RemoteException;

    int getFillColor() throws RemoteException;

    List getStrokePattern() throws RemoteException;

    int getHashCode() throws RemoteException;

    List getPoints() throws RemoteException;

    float getZIndex() throws RemoteException;

    boolean isClickable() throws RemoteException;

    boolean isGeodesic() throws RemoteException;

    boolean isVisible() throws RemoteException;

    void remove() throws RemoteException;

    void setClickable(boolean clickable) throws RemoteException;

    void setFillColor(int color) throws RemoteException;

    void setGeodesic(boolean geodesic) throws RemoteException;

    /**
     * All holes are passed as one list, and this interface does not fix its element type.
     */
    void setHoles(List list) throws RemoteException;

    void setPoints(List list) throws RemoteException;

    void setStrokeColor(int color) throws RemoteException;

    void setStrokeJointType(int jointType) throws RemoteException;

    /**
     * Unlike setHoles and setPoints, the stroke pattern may be set to null.
     */
    void setStrokePattern(@Nullable List list) throws RemoteException;

    void setStrokeWidth(float width) throws RemoteException;

    void setTag(ObjectWrapper objectWrapper) throws RemoteException;

    void setVisible(boolean visible) throws RemoteException;

    void setZIndex(float zIndex) throws RemoteException;
}
