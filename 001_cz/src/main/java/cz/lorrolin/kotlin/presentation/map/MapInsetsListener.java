/*
 * Hands its view and incoming object, with the map screen binding captured at construction, to
 * MapController.applyInsets. It returns that result unchanged.
 */
package cz.lorrolin.kotlin.presentation.map;

import app.binding.MapScreenBinding;

import android.view.View;

import androidx.core.view.c0;
import androidx.core.view.l1;

public final class MapInsetsListener implements c0 {

    /**
     * Holds the screen binding passed in, which is what applyInsets receives.
     */
    public final MapScreenBinding mapController;

    public MapInsetsListener(MapScreenBinding mapScreenBinding) {
        mapController = mapScreenBinding;
    }

    @Override
    public final l1 a(View view, l1 insets) {
        return MapController.applyInsets(mapController, view, insets);
    }
}
