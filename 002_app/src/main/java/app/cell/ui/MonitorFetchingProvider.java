/*
 * Zero-argument function object whose invoke returns Prefs.readSettingsMonitorFetching for the
 * Prefs owner given at construction, read per call.
 */
package app.cell.ui;

import mu.a_2;

public final class MonitorFetchingProvider implements a_2 {

    public final Prefs owner;

    public MonitorFetchingProvider(Prefs owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return Prefs.readSettingsMonitorFetching(owner);
    }
}
