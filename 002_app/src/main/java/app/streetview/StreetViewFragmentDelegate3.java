/*
 * Creates a remote street-view panorama fragment delegate lazily and routes PanoramaReadyListener
 * callbacks to it. setActivity and createDelegate each store their input and then call
 * tryCreateMap, which acts only once both are present, so whichever call comes second triggers
 * creation. Listeners passed to deliverOrQueue before that point wait in pendingCallbacks and
 * reach setCircleOwner right after creation, in queue order.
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
import maps.internal.PanoramaFragmentDelegate;

@VisibleForTesting
public final class StreetViewFragmentDelegate3 extends LifecycleHelper {
    public final Fragment fragment;
    /**
     * Raw list of PanoramaReadyListener objects waiting for a delegate. It is emptied once they
     * have been handed over.
     */
    public final List pendingCallbacks;
    public Activity activity;
    public DelegateCreatedListener listener;


    @VisibleForTesting
    public StreetViewFragmentDelegate3(Fragment fragment) {
        this.pendingCallbacks = new ArrayList();
        this.fragment = fragment;
    }

    public static void setActivity(
            StreetViewFragmentDelegate3 fragmentDelegate,
            Activity activity) {
        fragmentDelegate.activity = activity;
        fragmentDelegate.tryCreateMap();
    }


    @Override
    public final void createDelegate(DelegateCreatedListener listener) {
        this.listener = listener;
        tryCreateMap();
    }

    /**
     * Once a delegate exists, the listener goes straight to it. The cast expects the
     * StreetViewLifecycleDelegate that tryCreateMap creates.
     */
    public final void deliverOrQueue(PanoramaReadyListener callback) {
        if (this.delegate != null) {
            ((StreetViewLifecycleDelegate) this.delegate).setCircleOwner(callback);
        } else {
            this.pendingCallbacks.add(callback);
        }

    }

    /**
     * Does nothing while activity or listener is null, and does nothing once delegate is already
     * set.
     */
    public final void tryCreateMap() {
        if (this.activity != null) {
            if (this.listener != null) {
                if (this.delegate == null) {
                    // A RemoteException is rethrown unchecked. A
                    // GooglePlayServicesNotAvailableException is swallowed, which leaves delegate
                    // null and the queued listeners pending for a later attempt.
                    try {
                        ModuleRequest.initialize(this.activity);
                        PanoramaFragmentDelegate delegate = CreatorLoader.getCreator(this.activity, null)
                                .newStreetViewPanoramaFragmentDelegate(ObjectWrapperImpl.wrap(this.activity));
                        // The loop below reads this.delegate, so it relies on onDelegateCreated
                        // having stored the new delegate there.
                        this.listener.onDelegateCreated(new StreetViewLifecycleDelegate(this.fragment, delegate));
                        // Hand over the callbacks queued before the delegate existed.
                        Iterator iterator = this.pendingCallbacks.iterator();

                        while (iterator.hasNext()) {
                            PanoramaReadyListener callback = (PanoramaReadyListener) iterator.next();
                            ((StreetViewLifecycleDelegate) this.delegate).setCircleOwner(callback);
                        }

                        // The list is cleared only after every queued listener has been passed to
                        // setCircleOwner.
                        this.pendingCallbacks.clear();
                    } catch (final RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    } catch (GooglePlayServicesNotAvailableException ignored) {}

                }
            }
        }
    }
}
