/*
 * Adapts a fragment's lifecycle to a remote PanoramaFragmentDelegate. Each lifecycle method
 * forwards to the remote method of the same name and rethrows RemoteException as
 * RuntimeRemoteException. Methods that take a saved-state Bundle run it through BundleUtils.copy
 * into a fresh Bundle for the remote call and then back again. setCircleOwner asks for the
 * panorama asynchronously, and the listener is reached later through PanoramaCallbackAdapter.
 */
package app.streetview;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import annotation.Nullable;
import annotation.VisibleForTesting;
import common.Preconditions;
import dynamic.ObjectWrapper;
import dynamic.ObjectWrapperImpl;
import maps.internal.BundleUtils;
import maps.internal.CircleDelegate;
import maps.internal.PanoramaFragmentDelegate;

@VisibleForTesting
public final class StreetViewLifecycleDelegate implements CircleDelegate {
    public final Fragment fragment;
    public final PanoramaFragmentDelegate delegate;

    /**
     * Both fields are final and checked with Preconditions.checkNotNull, so one instance serves a
     * single fragment and remote pair for its whole life.
     */
    public StreetViewLifecycleDelegate(Fragment fragment, PanoramaFragmentDelegate delegate) {
        Preconditions.checkNotNull(delegate);
        this.delegate = delegate;
        Preconditions.checkNotNull(fragment);
        this.fragment = fragment;
    }

    /**
     * Returns as soon as the request is made. The remote later calls
     * PanoramaCallbackAdapter.onStreetViewReady, which wraps the result in a StreetViewPanorama
     * for the listener.
     */
    @Override
    public final void setCircleOwner(PanoramaReadyListener callback) {
        try {
            this.delegate.getStreetViewAsync(new PanoramaCallbackAdapter(this, callback));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Builds the bundle sent to the remote from the saved state. When the fragment's x0 bundle
     * holds a "StreetViewPanoramaOptions" entry, that parcelable is added under the same key, so
     * those options reach the remote at creation. If x0 is null or lacks the key, only the saved
     * state is passed.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            Bundle bundle = new Bundle();
            BundleUtils.copy(savedInstanceState, bundle);
            Bundle arguments = this.fragment.x0;
            if (arguments != null && arguments.containsKey("StreetViewPanoramaOptions")) {
                BundleUtils.putParcelable(bundle, "StreetViewPanoramaOptions",
                        arguments.getParcelable("StreetViewPanoramaOptions"));
            }

            this.delegate.onCreate(bundle);
            // Carries whatever the remote put into the bundle back to savedInstanceState.
            BundleUtils.copy(bundle, savedInstanceState);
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

    /**
     * Follows the same round trip as onCreate but adds no options entry. The remote writes its
     * state into the fresh bundle, which is then copied into outState.
     */
    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        try {
            Bundle bundle = new Bundle();
            BundleUtils.copy(outState, bundle);
            this.delegate.onSaveInstanceState(bundle);
            BundleUtils.copy(bundle, outState);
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

    /**
     * Wraps the activity with ObjectWrapperImpl for the remote and round-trips the saved state the
     * same way onCreate does.
     */
    @Override
    public final void initialize(Activity activity, Bundle options, @Nullable Bundle savedInstanceState) {
        try {
            Bundle bundle = new Bundle();
            BundleUtils.copy(savedInstanceState, bundle);
            this.delegate.initialize(ObjectWrapperImpl.wrap(activity), null, bundle);
            BundleUtils.copy(bundle, savedInstanceState);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * The inflater and container are wrapped on the way in, and the remote returns its view
     * wrapped too. Unwrapping it and casting it to View gives the fragment its content view.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ObjectWrapper wrappedView;
        try {
            Bundle bundle = new Bundle();
            BundleUtils.copy(savedInstanceState, bundle);
            wrappedView = this.delegate.onCreateView(
                    ObjectWrapperImpl.wrap(inflater), new ObjectWrapperImpl<>(container), bundle);
            BundleUtils.copy(bundle, savedInstanceState);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        return (View) ObjectWrapperImpl.unwrap(wrappedView);
    }
}
