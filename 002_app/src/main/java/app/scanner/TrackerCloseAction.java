/*
 * Adapts a NetworkTracker to the c_2.m_2 callback, so each call to a forwards the marker to
 * NetworkTracker.closeTracker.
 */
package app.scanner;

import app.streetview.c_2;
import app.maps.model.b0_2;

public final class TrackerCloseAction implements c_2.m_2 {

    public final NetworkTracker tracker;

    public TrackerCloseAction(NetworkTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void a(b0_2 marker) {
        NetworkTracker.closeTracker(tracker, marker);
    }

}
