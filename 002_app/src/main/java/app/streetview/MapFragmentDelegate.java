/*
 * Creates a remote map fragment delegate lazily and routes MapReadyListener callbacks to it.
 * setActivity and createDelegate each store their input and then call tryCreateMap, which acts
 * only once both are present, so whichever call comes second triggers creation. Callbacks passed
 * to deliverOrQueue before that point wait in pendingCallbacks and reach setMarkerOwner right
 * after creation, in queue order.
 */
package app.streetview;

import android.app.Activity;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import annotation.VisibleForTesting;
import dynamic.DelegateCreatedListener;
import dynamic.LifecycleHelper;
import dynamic.ObjectWrapperImpl;
import maps.internal.CreatorLoader;
import maps.internal.RemoteMapFragmentDelegate;

@VisibleForTesting
public final class MapFragmentDelegate extends LifecycleHelper {
    public final Fragment fragment;
    /**
     * Raw list of MapReadyListener objects waiting for a delegate. It is emptied once they have
     * been handed over.
     */
    public final List pendingCallbacks;
    public Activity activity;
    public DelegateCreatedListener listener;

    @VisibleForTesting
    public MapFragmentDelegate(Fragment fragment) {
        this.pendingCallbacks = new ArrayList();
        this.fragment = fragment;
    }

    public static void setActivity(MapFragmentDelegate fragmentDelegate, Activity activity) {
        fragmentDelegate.activity = activity;
        fragmentDelegate.tryCreateMap();
    }

    @Override
    public final void createDelegate(DelegateCreatedListener listener) {
        this.listener = listener;
        tryCreateMap();
    }

    /**
     * Once a delegate exists, the callback goes straight to it. The cast expects the
     * StreetViewFragmentDelegate2 that tryCreateMap creates.
     */
    public final void deliverOrQueue(MapReadyListener callback) {
        if (delegate != null) {
            ((StreetViewFragmentDelegate2) delegate).setMarkerOwner(callback);
        } else {
            pendingCallbacks.add(callback);
        }
    }

    /**
     * Does nothing while activity or listener is null, and does nothing once delegate is already
     * set.
     */
    public final void tryCreateMap() {
        if (this.activity != null) {
            if (this.listener != null) {
                if (delegate == null) {
                    // A RemoteException is rethrown unchecked. A
                    // GooglePlayServicesNotAvailableException is swallowed, which leaves delegate
                    // null and the queued callbacks pending; a null result from
                    // newMapFragmentDelegate has the same effect.
                    try {
                        ModuleRequest.initialize(this.activity);
                        RemoteMapFragmentDelegate mapFragmentDelegate = CreatorLoader.getCreator(this.activity, null)
                                .newMapFragmentDelegate(ObjectWrapperImpl.wrap(this.activity));

                        if (mapFragmentDelegate != null) {
                            // The loop below reads this.delegate, so it relies on
                            // onDelegateCreated having stored the new delegate there.
                            this.listener.onDelegateCreated(new StreetViewFragmentDelegate2(this.fragment, mapFragmentDelegate));
                            // Hand over the callbacks queued before the delegate existed.
                            final Iterator i = this.pendingCallbacks.iterator();
                            while (i.hasNext()) {
                                final MapReadyListener callback = (MapReadyListener) i.next();
                                ((StreetViewFragmentDelegate2) this.delegate).setMarkerOwner(callback);
                            }
                            this.pendingCallbacks.clear();
                        }
                    } catch (final RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    } catch (GooglePlayServicesNotAvailableException ignored) {}

                }
            }
        }
    }
}
