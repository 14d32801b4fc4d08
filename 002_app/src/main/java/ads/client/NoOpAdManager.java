/*
 * Ad manager in which every override does nothing. Callers get a valid object whose calls have no
 * effect and raise no errors.
 */
package ads.client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.g10;
import com.google.android.gms.internal.ads.m10;

import wrapper.ObjectWrapper;

public final class NoOpAdManager extends m10 {
    public NoOpAdManager() {
    }

    @Override
    public final void C2(ObjectWrapper objectWrapper) throws RemoteException {
    }

    @Override
    public final void Fa(ObjectWrapper objectWrapper) {
    }

    @Override
    public final void K2(g10 listener) {
    }

    @Override
    public final ObjectWrapper P(String str) throws RemoteException {
        return null;
    }

    @Override
    public final void P1(ObjectWrapper objectWrapper) {
    }

    @Override
    public final void U1(ObjectWrapper objectWrapper, int i) {
    }

    @Override
    public final void b() throws RemoteException {
    }

    /**
     * Synchronized even though the body is empty, so calls still take the object's monitor.
     */
    @Override
    public final synchronized void o7(ObjectWrapper objectWrapper) {
    }

    @Override
    public final void t8(String str, ObjectWrapper objectWrapper) throws RemoteException {
    }

    public NoOpAdManager(int unused) {
    }
}
