/*
 * Forwards Fragment lifecycle calls to a remote MapFragmentDelegate. Each method makes one
 * delegate call and rethrows any RemoteException as the unchecked RuntimeRemoteException. Methods
 * that carry state stage it through a fresh Bundle: the caller's bundle goes to
 * BundleTransfer.copy with the new one before the call, and the new one goes back after it, so the
 * caller's bundle is never handed to the delegate directly. setMarkerOwner is what MapFragmentHost
 * calls to register a map-ready listener.
 */
package app.streetview;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import annotation.Keep;
import annotation.Nullable;
import maps.internal.BundleTransfer;
import maps.internal.MapFragmentDelegate;
import maps.internal.MarkerDelegate;
import meta2.Position;
import remote.ObjectWrapper;
import remote.ObjectWrapperImpl;

@Keep
public final class MapFragmentWrapper implements MarkerDelegate {
    /**
     * Remote delegate that receives every forwarded call; fixed at construction.
     */
    public final MapFragmentDelegate delegate;

    /**
     * Host fragment, read only in onCreate for its arguments.
     */
    public final Fragment fragment;

    public MapFragmentWrapper(Fragment onlyFragment, MapFragmentDelegate delegate) {
        Position.checkNotNull(delegate);
        this.delegate = delegate;
        Position.checkNotNull(onlyFragment);
        this.fragment = onlyFragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        try {
            Bundle bundle = new Bundle();
            BundleTransfer.copy(savedInstanceState, bundle);
            ObjectWrapper view = delegate.createView(
                    ObjectWrapperImpl.wrap(inflater),
                    new ObjectWrapperImpl<>(container),
                    bundle
            );
            BundleTransfer.copy(bundle, savedInstanceState);
            // The returned ObjectWrapper is unwrapped and cast to View, so a delegate that returns
            // a non-View makes this cast throw.
            return (View) ObjectWrapperImpl.unwrap(view);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onInflate(Activity activity, Bundle bundle, @Nullable Bundle savedInstanceState) {
        // Options come from the inflate attributes bundle under "MapOptions"; that bundle must be
        // non-null, or this line throws before the try.
        GoogleMapOptions options = bundle.getParcelable("MapOptions");
        try {
            Bundle state = new Bundle();
            BundleTransfer.copy(savedInstanceState, state);
            delegate.inflate(ObjectWrapperImpl.wrap(activity), options, state);
            BundleTransfer.copy(state, savedInstanceState);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Uses the same staging as onSaveInstanceState but calls the delegate's onSaveState; it
     * overrides nothing, so it runs only when called directly.
     */
    public final void saveState(@Nullable Bundle bundle) {
        try {
            Bundle state = new Bundle();
            BundleTransfer.copy(bundle, state);
            delegate.onSaveState(state);
            BundleTransfer.copy(state, bundle);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            Bundle bundle = new Bundle();
            BundleTransfer.copy(savedInstanceState, bundle);
            Bundle args = fragment.getArguments();
            // The fragment's "MapOptions" argument is put into the bundle the delegate reads only
            // when arguments exist and hold that key; otherwise the bundle holds only what was
            // staged from savedInstanceState.
            if (args != null && args.containsKey("MapOptions")) {
                BundleTransfer.putParcelable(bundle, "MapOptions", args.getParcelable("MapOptions"));
            }
            delegate.onCreate(bundle);
            BundleTransfer.copy(bundle, savedInstanceState);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * The lifecycle calls below carry no state and differ only in which delegate method they call.
     */
    @Override
    public final void onResume() {
        try {
            delegate.onResume();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        try {
            Bundle bundle = new Bundle();
            BundleTransfer.copy(outState, bundle);
            delegate.onSaveInstanceState(bundle);
            BundleTransfer.copy(bundle, outState);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onPause() {
        try {
            delegate.onPause();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onDestroyView() {
        try {
            delegate.onDestroyView();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onStart() {
        try {
            delegate.onStart();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onStop() {
        try {
            delegate.onStop();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onLowMemory() {
        try {
            delegate.onLowMemory();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onDestroy() {
        try {
            delegate.onDestroy();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void onDetach() {
        try {
            delegate.onDetach();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void setMarkerOwner(MapReadyListener listener) {
        try {
            // Each call wraps the listener in a new MapReadyListenerAdapter and asks the delegate
            // for the map, so repeated calls register repeated adapters.
            delegate.getMapAsync(new MapReadyListenerAdapter(this, listener));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
