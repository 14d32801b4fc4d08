/*
 * Callback interface that AdMetadataListenerStub calls when an ad's metadata changes.
 */
package ads.client;

import android.os.IInterface;
import android.os.RemoteException;

public interface OnAdMetadataChangedListener extends IInterface {
    void onAdMetadataChanged() throws RemoteException;
}
