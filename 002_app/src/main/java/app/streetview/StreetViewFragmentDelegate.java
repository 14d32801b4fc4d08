/*
 * Adapts a framework Fragment's lifecycle onto a StreetViewLifecycleDelegate: each lifecycle call
 * is forwarded one to one, Android objects are wrapped with ObjectWrapperImpl on the way in, and
 * every RemoteException is rethrown as the unchecked RuntimeRemoteException. Methods that take a
 * Bundle hand the delegate a fresh Bundle filled with BundleUtils.copy and copy it back after the
 * call, so the caller's Bundle object itself is never passed. StreetViewFragmentHost creates one
 * instance per fragment and routes queued panorama requests through setCircleOwner.
 */
package app.streetview;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import dynamic.ObjectWrapper;
import dynamic.ObjectWrapperImpl;

import internal.BundleUtils;
import maps.internal.CircleDelegate;
import maps.internal.StreetViewLifecycleDelegate;

@annotation.Keep
public final class StreetViewFragmentDelegate implements CircleDelegate {
    public final StreetViewLifecycleDelegate delegate;
    public final Fragment fragment;

    public StreetViewFragmentDelegate(Fragment fragment, StreetViewLifecycleDelegate streetViewLifecycleDelegate) {
        // Both references are null-checked here, delegate first, so every forwarding method can
        // use them without further checks.
        this.delegate = (StreetViewLifecycleDelegate) common.Preconditions.checkNotNull(streetViewLifecycleDelegate);
        this.fragment = (Fragment) common.Preconditions.checkNotNull(fragment);
    }

    @Override
    public final void setCircleOwner(PanoramaReadyListener panoramaReadyListener) {
        try {
            // Each request gets its own PanoramaReadyAdapter, which turns the delegate's ready
            // callback into a StreetViewPanorama for this listener.
            this.delegate.getStreetViewAsync(new PanoramaReadyAdapter(this, panoramaReadyListener));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onCreate(@annotation.Nullable Bundle bundle) {
        try {
            // A fresh Bundle is built even when the incoming one is null, so the delegate always
            // receives a non-null Bundle.
            Bundle bundle3 = new Bundle();
            BundleUtils.copy(bundle, bundle3);
            Bundle arguments = this.fragment.getArguments();
            // Options stored in the fragment arguments under StreetViewPanoramaOptions are added
            // only when that key exists; otherwise the delegate gets only the copied saved state.
            if (arguments != null && arguments.containsKey("StreetViewPanoramaOptions")) {
                BundleUtils.putParcelable(bundle3, "StreetViewPanoramaOptions", arguments.getParcelable("StreetViewPanoramaOptions"));
            }
            this.delegate.onCreate(bundle3);
            // Copying back happens after the delegate returns, so whatever it placed in bundle3
            // reaches the caller's bundle.
            BundleUtils.copy(bundle3, bundle);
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
    public final void onSaveInstanceState(Bundle bundle) {
        try {
            // Same round trip as onCreate: the delegate writes into bundle2, which is then copied
            // into the outgoing bundle.
            Bundle bundle2 = new Bundle();
            BundleUtils.copy(bundle, bundle2);
            this.delegate.onSaveInstanceState(bundle2);
            BundleUtils.copy(bundle2, bundle);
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
    public final void clear() {
        try {
            this.delegate.clear();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void initialize(Activity activity, Bundle bundle, @annotation.Nullable Bundle bundle2) {
        try {
            Bundle bundle3 = new Bundle();
            BundleUtils.copy(bundle2, bundle3);
            // The activity is wrapped and the second argument is passed as null; of the two
            // bundles, only bundle2 goes to the delegate, through bundle3.
            this.delegate.initialize(ObjectWrapperImpl.wrap(activity), null, bundle3);
            BundleUtils.copy(bundle3, bundle2);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, @annotation.Nullable ViewGroup viewGroup, @annotation.Nullable Bundle bundle) {
        try {
            Bundle bundle2 = new Bundle();
            BundleUtils.copy(bundle, bundle2);
            // The inflater goes through ObjectWrapperImpl.wrap, while the nullable container is
            // wrapped with the ObjectWrapperImpl constructor.
            ObjectWrapper onCreateView = this.delegate.onCreateView(ObjectWrapperImpl.wrap(layoutInflater), new ObjectWrapperImpl(viewGroup), bundle2);
            BundleUtils.copy(bundle2, bundle);
            // The delegate's result is unwrapped and cast to View; the bundle copy-back has
            // already run by this point.
            return (View) ObjectWrapperImpl.unwrap(onCreateView);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
