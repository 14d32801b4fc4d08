/*
 * Adapts a NetworkTracker to the c_2.m_2 callback, so each call to a forwards the marker to
 * NetworkTracker.stopTracking.
 */
package app.scanner;

import app.streetview.c_2;
import app.maps.model.b0_2;

public final class TrackerStopAction implements c_2.m_2 {

    public final NetworkTracker tracker;

    public TrackerStopAction(NetworkTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void a(b0_2 marker) {
        NetworkTracker.stopTracking(tracker, marker);
    }

}
