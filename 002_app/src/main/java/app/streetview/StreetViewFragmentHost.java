/*
 * Creates the StreetViewFragmentDelegate lazily once both an Activity and a DelegateReadyCallback
 * are present, whichever of them arrives first. Panorama requests made before the delegate exists
 * are queued in pendingCallbacks and replayed in arrival order right after the new delegate is
 * reported through onDelegateReady.
 */
package app.streetview;

import android.app.Activity;
import android.app.Fragment;
import android.os.RemoteException;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.List;

import dynamic.DelegateHost;
import dynamic.DelegateReadyCallback;
import dynamic.ObjectWrapperImpl;
import dynamic.RemoteWrapper;

import internal.MapsInternal;

@annotation.Keep
public final class StreetViewFragmentHost extends DelegateHost {
    public Activity activity;
    public final Fragment fragment;
    public DelegateReadyCallback readyCallback;
    /**
     * Raw list of PanoramaReadyListener instances waiting for the delegate; it is cleared only
     * after all of them have been replayed.
     */
    public final List pendingCallbacks = new ArrayList();

    @annotation.Keep
    public StreetViewFragmentHost(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void setReadyCallback(DelegateReadyCallback delegateReadyCallback) {
        this.readyCallback = delegateReadyCallback;
        completeInitialization();
    }

    public final void getStreetViewPanoramaAsync(PanoramaReadyListener panoramaReadyListener) {
        RemoteWrapper remoteWrapper = this.delegate;
        if (remoteWrapper != null) {
            ((StreetViewFragmentDelegate) remoteWrapper).setCircleOwner(panoramaReadyListener);
        } else {
            this.pendingCallbacks.add(panoramaReadyListener);
        }
    }

    public final void completeInitialization() {
        // Returns early until both the activity and the callback are set, and again once a
        // delegate exists, so repeated setActivity or setReadyCallback calls do not build a second
        // delegate.
        if (this.activity == null || this.readyCallback == null || this.delegate != null) {
            return;
        }
        try {
            // If Play services is unavailable, the exception skips delegate creation and
            // list.clear, so queued listeners stay pending for a later attempt.
            GoogleServicesInitializer.initialize(this.activity);
            StreetViewFragmentDelegate streetViewFragmentDelegate = new StreetViewFragmentDelegate(this.fragment, MapsInternal.getFactory(this.activity, null).newStreetViewDelegate(ObjectWrapperImpl.wrap((Object) this.activity)));
            this.readyCallback.onDelegateReady(streetViewFragmentDelegate);
            List list = this.pendingCallbacks;
            // The loop reads this.delegate, so it needs that field to be non-null once
            // onDelegateReady has returned.
            for (PanoramaReadyListener panoramaReadyListener : (List<PanoramaReadyListener>) list) {
                ((StreetViewFragmentDelegate) this.delegate).setCircleOwner(panoramaReadyListener);
            }
            list.clear();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        } catch (GooglePlayServicesNotAvailableException unused) {
            // Without Play services the delegate is simply not created.
        }
    }

    public static void setActivity(StreetViewFragmentHost streetViewFragmentHost, Activity activity) {
        streetViewFragmentHost.activity = activity;
        streetViewFragmentHost.completeInitialization();
    }
}
