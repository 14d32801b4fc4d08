/*
 * Exposes map UI switches held by a remote UiSettingsDelegate as plain getters and setters. Each
 * method makes one call on the remote and turns a RemoteException into the unchecked
 * RuntimeRemoteException, so callers need no try/catch but must expect that runtime exception
 * whenever the remote side fails. Nothing is cached here: every getter asks the remote again, and
 * a setter's effect can only be read back through the remote.
 */
package app.streetview;

import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import maps.internal.UiSettingsDelegate;

public final class RemoteFlagsWrapper {
    /**
     * The wrapper's only state. Because it is final, all calls on one wrapper reach the same
     * remote settings object. It is not checked at construction, so a null remote fails with
     * NullPointerException on first use.
     */
    public final UiSettingsDelegate remote;

    public RemoteFlagsWrapper(UiSettingsDelegate remote) {
        this.remote = remote;
    }

    /**
     * Reads the current value from the remote on every call. On failure it throws
     * RuntimeRemoteException rather than returning a default false.
     */
    public boolean isMyLocationButtonEnabled() {
        try {
            return remote.isMyLocationButtonEnabled();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public boolean isZoomGesturesEnabled() {
        try {
            return remote.isZoomGesturesEnabled();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Every getter has the same shape, a single remote read inside the same try/catch. Adding a
     * flag means copying that pattern and calling the matching remote method.
     */
    public boolean isMapToolbarEnabled() {
        try {
            return remote.isMapToolbarEnabled();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public boolean isRotateGesturesEnabled() {
        try {
            return remote.isRotateGesturesEnabled();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public boolean isCompassEnabled() {
        try {
            return remote.isCompassEnabled();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public boolean isIndoorLevelPickerEnabled() {
        try {
            return remote.isIndoorLevelPickerEnabled();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public boolean isLevelPickerEnabled() {
        try {
            return remote.isIndoorLevelPickerEnabled();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public boolean isTiltGesturesEnabled() {
        try {
            return remote.isTiltGesturesEnabled();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public boolean isScrollGesturesEnabled() {
        try {
            return remote.isScrollGesturesEnabled();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public boolean isIndoorEnabled() {
        try {
            return remote.isIndoorEnabled();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Sends the flag to the remote in one call and stores nothing locally. A caller learns that
     * the change was rejected only through the RuntimeRemoteException.
     */
    public void setTrafficEnabled(boolean flag) {
        try {
            remote.setTrafficEnabled(flag);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setTiltGesturesEnabled(boolean flag) {
        try {
            remote.setTiltGesturesEnabled(flag);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setIndoorEnabled(boolean flag) {
        try {
            remote.setIndoorEnabled(flag);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setZoomGesturesEnabled(boolean flag) {
        try {
            remote.setZoomGesturesEnabled(flag);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setMapToolbarEnabled(boolean flag) {
        try {
            remote.setMapToolbarEnabled(flag);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Setters pass the boolean through unchanged, with no comparison against the current remote
     * value, so setting a flag to the value it already has still costs a remote call.
     */
    public void setIndoorLevelPickerEnabled(boolean flag) {
        try {
            remote.setIndoorLevelPickerEnabled(flag);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setRotateGesturesEnabled(boolean flag) {
        try {
            remote.setRotateGesturesEnabled(flag);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setScrollGesturesEnabled(boolean flag) {
        try {
            remote.setScrollGesturesEnabled(flag);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setCompassEnabled(boolean flag) {
        try {
            remote.setCompassEnabled(flag);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setZoomControlsEnabled(boolean flag) {
        try {
            remote.setZoomControlsEnabled(flag);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setMyLocationButtonEnabled(boolean flag) {
        try {
            remote.setMyLocationButtonEnabled(flag);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
