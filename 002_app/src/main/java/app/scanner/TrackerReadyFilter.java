/*
 * Adapts a NetworkTracker to the c_2.r_2 callback, answering k for each marker with
 * NetworkTracker.isReady on that tracker.
 */
package app.scanner;

import app.streetview.c_2;
import app.maps.model.b0_2;

public final class TrackerReadyFilter implements c_2.r_2 {

    public final NetworkTracker tracker;

    public TrackerReadyFilter(NetworkTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final boolean k(b0_2 marker) {
        return NetworkTracker.isReady(tracker, marker);
    }

}
