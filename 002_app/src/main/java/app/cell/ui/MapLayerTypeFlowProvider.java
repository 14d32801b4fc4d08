/*
 * Zero-argument function object; each invoke calls Prefs.createMapLayerTypeFlow with the captured
 * owner, so repeated calls create again rather than reuse.
 */
package app.cell.ui;

import mu.a_2;

public final class MapLayerTypeFlowProvider implements a_2 {

    public final Prefs owner;

    public MapLayerTypeFlowProvider(Prefs owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return Prefs.createMapLayerTypeFlow(owner);
    }
}
