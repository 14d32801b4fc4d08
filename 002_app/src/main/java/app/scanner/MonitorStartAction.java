/*
 * Adapts a SignalMonitor to the c_2.k_2 callback, so each call to i runs
 * SignalMonitor.startMonitor with that monitor and marker.
 */
package app.scanner;

import app.streetview.c_2;
import app.maps.model.b0_2;

public final class MonitorStartAction implements c_2.k_2 {

    public final SignalMonitor monitor;

    public MonitorStartAction(SignalMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void i(b0_2 marker) {
        SignalMonitor.startMonitor(monitor, marker);
    }

}
