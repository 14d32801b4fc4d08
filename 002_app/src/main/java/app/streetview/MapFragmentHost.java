/*
 * Lazily creates the remote map fragment delegate for a Fragment and queues map-ready listeners
 * until that delegate exists. createDelegate acts only when an activity and a delegate-created
 * listener are both set and no delegate exists yet. setActivity and setDelegateCallback each try
 * it, so whichever is called last triggers creation. After creation the queued listeners are
 * forwarded to the new MapFragmentWrapper and the queue is cleared.
 */
package app.streetview;

import android.app.Activity;
import android.app.Fragment;
import android.os.RemoteException;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import annotation.Keep;
import maps.internal.MapFragmentDelegate;
import maps.internal.MapsFactory;
import remote.DelegateHost;
import remote.ObjectWrapperImpl;
import remote.OnDelegateCreatedListener;

@Keep
public final class MapFragmentHost extends DelegateHost {
    /**
     * Listeners added by getMapAsync before a delegate exists; drained in createDelegate.
     */
    public final List pendingListeners = new ArrayList();
    public final Fragment fragment;
    public Activity activity;
    public OnDelegateCreatedListener delegateCallback;

    @Keep
    public MapFragmentHost(Fragment fragment) {
        this.fragment = fragment;
    }

    public static void setActivity(MapFragmentHost host, Activity activity) {
        host.activity = activity;
        host.createDelegate();
    }

    /**
     * Forwards at once when a delegate exists; otherwise the listener waits for createDelegate.
     */
    public final void getMapAsync(MapReadyListener listener) {
        if (delegate != null) {
            ((MapFragmentWrapper) delegate).setMarkerOwner(listener);
        } else {
            pendingListeners.add(listener);
        }
    }

    public final void createDelegate() {
        if (activity != null && delegateCallback != null && delegate == null) {
            try {
                GoogleServicesInitializer.initialize(activity);
                MapFragmentDelegate newMapFragmentDelegate = MapsFactory
                        .load(activity, null)
                        .newMapFragmentDelegate(ObjectWrapperImpl.wrap(activity));
                // A null delegate returns without notifying anyone, leaving queued listeners for a
                // later attempt.
                if (newMapFragmentDelegate == null) {
                    return;
                }
                delegateCallback
                        .onDelegateCreated(new MapFragmentWrapper(fragment, newMapFragmentDelegate));
                // This loop casts the inherited delegate field, so it relies on onDelegateCreated
                // having stored the wrapper there; otherwise the cast fails.
                Iterator it = pendingListeners.iterator();
                while (it.hasNext()) {
                    MapReadyListener listener = (MapReadyListener) it.next();
                    ((MapFragmentWrapper) delegate).setMarkerOwner(listener);
                }
                pendingListeners.clear();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            } catch (GooglePlayServicesNotAvailableException e) {
                // Play services missing: no delegate is created.
            }
        }
    }

    @Override
    public final void setDelegateCallback(OnDelegateCreatedListener listener) {
        delegateCallback = listener;
        createDelegate();
    }
}
