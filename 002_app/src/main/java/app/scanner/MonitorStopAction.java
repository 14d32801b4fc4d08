/*
 * Adapts a SignalMonitor to c_2.m_2, so each call to a forwards the marker to
 * SignalMonitor.stopMonitor.
 */
package app.scanner;

import app.streetview.c_2;
import app.maps.model.b0_2;

public final class MonitorStopAction implements c_2.m_2 {

    public final SignalMonitor monitor;

    public MonitorStopAction(SignalMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void a(b0_2 marker) {
        SignalMonitor.stopMonitor(monitor, marker);
    }

}
