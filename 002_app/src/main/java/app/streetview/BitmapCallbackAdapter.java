/*
 * Forwards snapshot results from the remote stub to an OnBitmapReadyListener, accepting both the
 * wrapped and the direct Bitmap form.
 */
package app.streetview;

import android.graphics.Bitmap;
import android.os.RemoteException;

import java.util.Objects;

import dynamic.ObjectWrapper;
import dynamic.ObjectWrapperImpl;
import maps.internal.SnapshotReadyCallbackStub;

public final class BitmapCallbackAdapter extends SnapshotReadyCallbackStub {
    public final MapCallbacks.OnBitmapReadyListener listener;

    /**
     * The MapCallbacks owner is only null-checked, not kept, so a null owner throws
     * NullPointerException here; the listener is stored without a check.
     */
    public BitmapCallbackAdapter(MapCallbacks mapCallbacks, MapCallbacks.OnBitmapReadyListener onBitmapReadyListener) {
        this.listener = onBitmapReadyListener;
        Objects.requireNonNull(mapCallbacks);
    }

    @Override
    public final void onSnapshotReadyWrapped(ObjectWrapper objectWrapper) throws RemoteException {
        // The wrapped object is unwrapped and cast to Bitmap, so an object of another type would
        // throw ClassCastException.
        Bitmap bitmap = (Bitmap) ObjectWrapperImpl.unwrap(objectWrapper);
        this.listener.onBitmapReady(bitmap);
    }

    @Override
    public final void onSnapshotReady(Bitmap bitmap) throws RemoteException {
        this.listener.onBitmapReady(bitmap);
    }
}
