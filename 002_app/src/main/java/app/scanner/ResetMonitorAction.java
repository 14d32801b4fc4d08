/*
 * Adapts a SignalMonitor to c_2.m_2, so each call to a forwards the marker to SignalMonitor.reset.
 */
package app.scanner;

import app.streetview.c_2;
import app.maps.model.b0_2;

public final class ResetMonitorAction implements c_2.m_2 {

    public final SignalMonitor monitor;

    public ResetMonitorAction(SignalMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void a(b0_2 marker) {
        SignalMonitor.reset(monitor, marker);
    }

}
