/*
 * Public facade over a StreetViewPanoramaDelegate: each method forwards to the delegate and
 * rethrows any RemoteException as the unchecked RuntimeRemoteException, so callers never handle
 * checked remote errors. Getters return the delegate's values unchanged, and setters pass their
 * arguments straight through with no range checks. Each of the four listener setters either clears
 * a registration when given null, or registers a new adapter built from this panorama and the
 * listener. Screen-point conversions move android Point objects across the boundary through
 * Wrappers.
 */
package app.streetview;

import android.graphics.Point;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

import remote.ObjectWrapper;
import remote.Wrappers;
import maps.internal.StreetViewPanoramaDelegate;
import app.maps.model.StreetViewLocation;
import app.maps.model.StreetViewSource;
import common.Checks;
import annotation.NonNull;
import annotation.Nullable;

public class StreetViewPanorama {

    /**
     * This is the only state the class holds; every public call is routed through it.
     */
    public final StreetViewPanoramaDelegate delegate;

    public StreetViewPanorama(@NonNull StreetViewPanoramaDelegate delegate) {
        // The "delegate" label is passed along with the value to the non-null check.
        this.delegate = Checks.checkNotNull(delegate, "delegate");
    }

    public void animateCamera(@NonNull StreetViewPanoramaCamera camera, long duration) {
        // Only the camera is checked non-null here; duration is forwarded as given, with no range
        // check.
        Checks.checkNotNull(camera);

        try {
            this.delegate.animatePanoramaCamera(camera, duration);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

    }

    @NonNull
    public StreetViewLocation getLocation() {
        try {
            // The delegate's result is returned as is, with no null check made here.
            return delegate.getPanoramaLocation();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @NonNull
    public StreetViewPanoramaCamera getCamera() {
        try {
            return delegate.getPanoramaCamera();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public boolean isPanningEnabled() {
        try {
            return this.delegate.isPanningEnabled();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public boolean isZoomEnabled() {
        try {
            return this.delegate.isZoomEnabled();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public boolean isUserNavigationEnabled() {
        try {
            return this.delegate.isUserNavigationEnabled();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public boolean isStreetNamesEnabled() {
        try {
            return this.delegate.isStreetNamesEnabled();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Nullable
    public Point getScreenLocation(@NonNull StreetViewPanoramaOrientation orientation) {
        try {
            // The delegate answers with a wrapped object or null; null is returned as null, and
            // any other result is unwrapped and cast to Point.
            ObjectWrapper wrapper = this.delegate.wrapModel(orientation);
            return wrapper == null ? null : (Point) Wrappers.unwrap(wrapper);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @NonNull
    public StreetViewPanoramaOrientation getPositionFromScreenLocation(@NonNull Point point) {
        try {
            // The Point is wrapped before crossing to the delegate, and the orientation it returns
            // is handed back directly.
            return this.delegate.unwrapModel(Wrappers.wrap(point));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnCameraChangeListener(@Nullable OnCameraChangeListener listener) {
        try {
            // A null listener clears the registration on the delegate instead of installing a
            // wrapper.
            if (listener == null) {
                this.delegate.setOnStreetViewPanoramaClickListener(null);
            } else {
                // A new adapter is built on every non-null call, and it keeps both this panorama
                // and the caller's listener.
                this.delegate.setOnStreetViewPanoramaClickListener(new PanoramaCameraCallbackWrapper(this, listener));
            }

        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnLocationChangeListener(@Nullable OnLocationChangeListener listener) {
        try {
            // As with the other listener setters, null clears the registration and any other value
            // is wrapped.
            if (listener == null) {
                this.delegate.setOnStreetViewLoadedListener(null);
            } else {
                this.delegate.setOnStreetViewLoadedListener(new LocationCallbackWrapper(this, listener));
            }

        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnPanoramaClickListener(@Nullable OnPanoramaClickListener listener) {
        try {
            // Null clears the registration; otherwise a ClickEventAdapter built from this panorama
            // and the listener is registered.
            if (listener == null) {
                this.delegate.setOnStreetViewPanoramaCameraChangeListener(null);
            } else {
                this.delegate.setOnStreetViewPanoramaCameraChangeListener(new ClickEventAdapter(this, listener));
            }

        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnPanoramaLongClickListener(@Nullable OnPanoramaLongClickListener listener) {
        try {
            // Null clears the registration; otherwise a LongClickAdapter is registered.
            if (listener == null) {
                this.delegate.setOnStreetViewChangeListener(null);
            } else {
                this.delegate.setOnStreetViewChangeListener(new LongClickAdapter(this, listener));
            }

        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setPanningEnabled(boolean enabled) {
        try {
            this.delegate.setPanningEnabled(enabled);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setPosition(@NonNull LatLng position) {
        try {
            this.delegate.setPosition(position);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setPositionRadius(@NonNull LatLng position, int radius) {
        try {
            // The radius is forwarded unchanged; this method does not check its sign or range.
            this.delegate.setPositionWithRadius(position, radius);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setPositionRadiusWithCallback(@NonNull LatLng position, int radius, @Nullable StreetViewSource source) {
        try {
            // A null source is forwarded as null; this method does not pick a default.
            this.delegate.setPositionWithRadiusAndSource(position, radius, source);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setPositionWithCallback(@NonNull LatLng position, @Nullable StreetViewSource source) {
        try {
            // Same as setPosition, except the source is also passed on, and it may be null.
            this.delegate.setPositionWithSource(position, source);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setPanoramaId(@NonNull String panoramaId) {
        try {
            // The id string is forwarded unchanged; it is not checked for empty or blank values
            // here.
            this.delegate.setPanoramaId(panoramaId);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setUserNavigationEnabled(boolean enabled) {
        try {
            this.delegate.setUserNavigationEnabled(enabled);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setStreetNamesEnabled(boolean enabled) {
        try {
            this.delegate.setStreetNamesEnabled(enabled);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public void setZoomEnabled(boolean enabled) {
        try {
            this.delegate.setZoomEnabled(enabled);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * The four listener interfaces below are implemented by callers and reached only through the
     * adapters registered by the setters above.
     */
    public interface OnCameraChangeListener {
        void onCameraChange(@NonNull StreetViewPanoramaCamera camera);
    }

    public interface OnLocationChangeListener {
        void onLocationChange(@NonNull StreetViewLocation location);
    }

    public interface OnPanoramaClickListener {
        void onPanoramaClick(@NonNull StreetViewPanoramaOrientation orientation);
    }

    public interface OnPanoramaLongClickListener {
        void onPanoramaLongClick(@NonNull StreetViewPanoramaOrientation orientation);
    }

}
