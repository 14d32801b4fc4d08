/*
 * Relays every lifecycle event it observes to a LifecycleHost, ignoring which owner sent it, so
 * the host's registry follows another lifecycle's events.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleEventForwarder implements LifecycleEventObserver {
    public final LifecycleHost owner;

    public LifecycleEventForwarder(LifecycleHost host) {
        this.owner = host;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        this.owner.handleLifecycleEvent(event);
    }
}
