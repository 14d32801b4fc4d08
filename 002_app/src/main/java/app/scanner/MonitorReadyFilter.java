/*
 * Adapts a SignalMonitor to the c_2.r_2 callback, answering k for each b0_2 with
 * SignalMonitor.isReady on that monitor.
 */
package app.scanner;

import app.streetview.c_2;
import app.maps.model.b0_2;

public final class MonitorReadyFilter implements c_2.r_2 {

    public final SignalMonitor monitor;

    public MonitorReadyFilter(SignalMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final boolean k(b0_2 marker) {
        return SignalMonitor.isReady(monitor, marker);
    }

}
