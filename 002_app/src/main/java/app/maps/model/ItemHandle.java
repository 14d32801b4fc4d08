/*
 * Wraps a FeatureDelegate, handing it to HandleBase and keeping its own reference, and reads its
 * id, rethrowing any RemoteException as an unchecked RuntimeRemoteException.
 */
package app.maps.model;

import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import androidx.annotation.NonNull;

import maps.delegate.FeatureDelegate;

public final class ItemHandle extends HandleBase {

    public final FeatureDelegate delegate;

    public ItemHandle(FeatureDelegate delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    @NonNull
    public String getId() {
        try {
            return delegate.getId();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
