/*
 * Packs a MapCallbacks and a fragment into a Runnable, so calling notifyLoaded on the callbacks
 * with that fragment can be handed to anything that runs Runnables.
 */
package app.map;

import app.streetview.MapCallbacks;

public final class MapRunnable implements Runnable {
    public final MapCallbacks callbacks;
    public final MapDisplayFragment fragment;

    public MapRunnable(MapCallbacks mapCallbacks, MapDisplayFragment mapDisplayFragment) {
        this.callbacks = mapCallbacks;
        this.fragment = mapDisplayFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.callbacks.notifyLoaded(this.fragment);
    }
}
