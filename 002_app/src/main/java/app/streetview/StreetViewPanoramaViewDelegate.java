/*
 * Creates the remote Street View panorama view lazily, and queues ready-listeners that are
 * registered before it exists. onDelegateReady stores the base class's callback and calls
 * createDelegate. That method acts only when a callback is set and no remote exists: it
 * initializes the services, gets a map view delegate from MapsInitializer, hands a
 * StreetViewPanoramaProxy to the callback, then moves the queued listeners into the proxy.
 * Listeners that arrive after that go straight to the proxy.
 */
package app.streetview;

import android.content.Context;
import android.os.RemoteException;
import android.view.ViewGroup;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import remote.DelegateCallback;
import remote.ViewDelegateBase;
import remote.Wrappers;
import internal.MapViewDelegate;
import internal.MapsInitializer;
import annotation.Internal;
import annotation.Nullable;

@Internal
public final class StreetViewPanoramaViewDelegate extends ViewDelegateBase {

    public final ViewGroup container;
    public final Context context;
    @Nullable
    public final StreetViewPanoramaOptions options;
    /**
     * Holds PanoramaReadyListener objects waiting for the proxy; it is emptied once they have been
     * handed over.
     */
    public final List pendingCallbacks = new ArrayList();
    public DelegateCallback readyCallback;

    @Internal
    public StreetViewPanoramaViewDelegate(ViewGroup container, Context context, @Nullable StreetViewPanoramaOptions options) {
        this.container = container;
        this.context = context;
        this.options = options;
    }

    @Override
    public final void onDelegateReady(DelegateCallback callback) {
        this.readyCallback = callback;
        this.createDelegate();
    }

    public final void runOrQueueCallback(PanoramaReadyListener listener) {
        // With a remote in place the listener goes straight to the proxy; otherwise it is queued
        // for createDelegate.
        if (this.remote != null) {
            ((StreetViewPanoramaProxy) this.remote).addReadyListener(listener);
        } else {
            this.pendingCallbacks.add(listener);
        }

    }

    public final void createDelegate() {
        // The guard does nothing before onDelegateReady supplies a callback, and makes repeat
        // calls no-ops once a remote exists.
        if (this.readyCallback != null && this.remote == null) {
            try {
                Context context = this.context;
                // If this throws GooglePlayServicesNotAvailableException, nothing is stored and
                // the queued listeners stay queued, so a later createDelegate call tries again.
                GoogleServicesInitializer.initialize(context);
                MapViewDelegate viewDelegate = MapsInitializer.initialize(context, null).createMapViewDelegate(Wrappers.wrap(this.context), this.options);
                this.readyCallback.onDelegateReady(new StreetViewPanoramaProxy(this.container, viewDelegate));
                // The loop casts remote to the proxy type, so the callback above must already have
                // set remote by the time it runs.
                Iterator iterator = this.pendingCallbacks.iterator();

                // Hand the listeners queued before the delegate existed to it.
                while (iterator.hasNext()) {
                    PanoramaReadyListener listener = (PanoramaReadyListener) iterator.next();
                    ((StreetViewPanoramaProxy) this.remote).addReadyListener(listener);
                }

                // Clearing after the drain stops a listener from being handed to the proxy a
                // second time.
                this.pendingCallbacks.clear();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            } catch (GooglePlayServicesNotAvailableException e) {
                // Without Play services no delegate is created.
            }
        }

    }
}
