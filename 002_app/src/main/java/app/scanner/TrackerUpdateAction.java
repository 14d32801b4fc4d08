/*
 * Adapts a NetworkTracker to the c_2.k_2 callback, so each call to i forwards the marker to
 * NetworkTracker.updateTracker.
 */
package app.scanner;

import app.streetview.c_2;
import app.maps.model.b0_2;

public final class TrackerUpdateAction implements c_2.k_2 {

    public final NetworkTracker tracker;

    public TrackerUpdateAction(NetworkTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void i(b0_2 marker) {
        NetworkTracker.updateTracker(tracker, marker);
    }

}
