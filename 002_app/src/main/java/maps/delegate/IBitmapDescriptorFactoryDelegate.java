/*
 * Interface for building marker icon descriptors from a resource id, asset name, file, path,
 * bitmap, pin config or hue, or for getting the default marker. Each call may cross into another
 * process, so each one declares RemoteException, and each result comes back as an ObjectWrapper.
 */
package maps.delegate;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

import app.maps.model.PinConfig;
import wrapper.ObjectWrapper;

public interface IBitmapDescriptorFactoryDelegate extends IInterface {
    ObjectWrapper defaultMarker() throws RemoteException;

    ObjectWrapper defaultMarkerWithHue(float f) throws RemoteException;

    ObjectWrapper fromAsset(String str) throws RemoteException;

    ObjectWrapper fromBitmap(Bitmap bitmap) throws RemoteException;

    ObjectWrapper fromFile(String str) throws RemoteException;

    ObjectWrapper fromImageSource(PinConfig pinConfig) throws RemoteException;

    ObjectWrapper fromPath(String str) throws RemoteException;

    ObjectWrapper fromResource(int i) throws RemoteException;
}
