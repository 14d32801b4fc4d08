/*
 * Callback that receives a StreetViewPanoramaDelegate through onStreetViewReady.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface StreetViewReadyCallback extends IInterface {

    void onStreetViewReady(StreetViewPanoramaDelegate streetViewPanoramaDelegate) throws RemoteException;
}
