/*
 * Connects a Fragment's lifecycle to a remote MapFragmentDelegate: each call is forwarded, and a
 * RemoteException is rethrown as the unchecked RuntimeRemoteException. A state bundle is never
 * handed over directly; it is copied into a fresh Bundle, the delegate works on that copy, and the
 * result is copied back so the delegate's changes reach the caller's bundle. Map-ready requests go
 * through PanoramaReadyAdapter2, which wraps the ready delegate in MapCallbacks. onCreateView
 * makes its remote call under a relaxed StrictMode thread policy.
 */
package app.streetview;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import remote.ObjectWrapper;
import remote.Wrappers;
import internal.BundleUtil;
import maps.internal.MapFragmentDelegate;
import maps.internal.MarkerDelegate;
import common.Checks;
import common.KeepAnnotation;
import annotation.Internal;
import annotation.Nullable;

@Internal
public final class StreetViewFragmentDelegate2 implements MarkerDelegate {

    public final MapFragmentDelegate delegate;
    public final Fragment fragment;


    /**
     * Both arguments are checked non-null before being stored, so every later call can use them
     * without a check.
     */
    public StreetViewFragmentDelegate2(Fragment fragment, MapFragmentDelegate delegate) {
        Checks.checkNotNull(delegate);
        this.delegate = delegate;
        Checks.checkNotNull(fragment);
        this.fragment = fragment;
    }

    @Override
    public final void setMarkerOwner(MapReadyListener callback) {
        try {
            this.delegate.getMapAsync(new PanoramaReadyAdapter2(this, callback));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @KeepAnnotation
    public final String getStreetViewSource(String value) {
        try {
            // The string goes to the delegate as given, and its answer is returned unchanged.
            return this.delegate.getStreetViewSource(value);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void forwardBundle(@Nullable Bundle bundle) {
        try {
            // Copy in, call, copy back: the delegate writes into its own Bundle, and the second
            // copy moves those writes into the caller's bundle.
            Bundle remoteBundle = new Bundle();
            BundleUtil.copy(bundle, remoteBundle);
            this.delegate.forwardBundle(remoteBundle);
            BundleUtil.copy(remoteBundle, bundle);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void onDispose() {
        try {
            // Unlike the lifecycle methods below, this is not an interface override; it still only
            // forwards the call and converts the remote error.
            this.delegate.onDispose();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedState) {
        try {
            Bundle remoteState = new Bundle();
            BundleUtil.copy(savedState, remoteState);
            // If the fragment's x0 bundle holds a "MapOptions" entry, that entry is added to the
            // copied state, so the delegate's onCreate gets saved state and options in one bundle.
            Bundle fragmentBundle = this.fragment.x0;
            if (fragmentBundle != null && fragmentBundle.containsKey("MapOptions")) {
                BundleUtil.putParcelable(remoteState, "MapOptions", fragmentBundle.getParcelable("MapOptions"));
            }

            this.delegate.onCreate(remoteState);
            // Copied back only after the delegate returns, so a RemoteException leaves savedState
            // as the caller passed it.
            BundleUtil.copy(remoteState, savedState);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onDestroy() {
        try {
            this.delegate.onDestroy();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onLowMemory() {
        try {
            this.delegate.onLowMemory();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onPause() {
        try {
            this.delegate.onPause();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onResume() {
        try {
            this.delegate.onResume();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        try {
            Bundle remoteState = new Bundle();
            BundleUtil.copy(outState, remoteState);
            // The delegate fills its own copy, and the copy back places its saved entries into
            // outState.
            this.delegate.onSaveInstanceState(remoteState);
            BundleUtil.copy(remoteState, outState);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onStart() {
        try {
            this.delegate.onStart();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onStop() {
        try {
            this.delegate.onStop();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onDestroyView() {
        try {
            this.delegate.onDestroyView();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onInflate(Activity activity, Bundle attributes, @Nullable Bundle savedState) {
        // The options come from the attributes bundle, which is read before the try and so must
        // not be null; a missing "MapOptions" key gives null, and that null is passed on.
        GoogleMapOptions options = attributes.getParcelable("MapOptions");

        try {
            Bundle remoteState = new Bundle();
            BundleUtil.copy(savedState, remoteState);
            // The activity is wrapped with Wrappers.wrap so that it can be passed across the
            // remote interface.
            this.delegate.onInflate(Wrappers.wrap(activity), options, remoteState);
            BundleUtil.copy(remoteState, savedState);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedState) {
        try {
            Bundle remoteState = new Bundle();
            BundleUtil.copy(savedState, remoteState);
            // The remote view is created under a permissive thread policy; the old one is restored afterwards.
            StrictMode.ThreadPolicy oldPolicy = StrictMode.getThreadPolicy();
            StrictMode.setThreadPolicy((new StrictMode.ThreadPolicy.Builder(oldPolicy)).permitAll().build());

            ObjectWrapper view;
            try {
                view = this.delegate.onCreateView(Wrappers.wrap(inflater), new Wrappers<>(container), remoteState);
            } finally {
                // Restoring the policy in finally keeps the caller's policy in place even when the
                // remote call throws.
                StrictMode.setThreadPolicy(oldPolicy);
            }

            BundleUtil.copy(remoteState, savedState);
            // The delegate returns a wrapper; unwrapping and casting it expects the wrapped object
            // to be a View.
            return (View) Wrappers.unwrap(view);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
