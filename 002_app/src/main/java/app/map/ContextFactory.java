/*
 * Action that builds a new MapController for the held fragment on every invoke; no instance is
 * cached or reused here.
 */
package app.map;

import mu.Action;
import map.control.MapController;

public final class ContextFactory implements Action {
    public final MapFragment fragment;

    public ContextFactory(MapFragment mapFragment) {
        this.fragment = mapFragment;
    }

    @Override // mu.Action
    public final Object invoke() {
        return new MapController(this.fragment);
    }
}
