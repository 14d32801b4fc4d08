/*
 * Insets callback that hands the view and insets to MapFragment.applyWindowInsets with the
 * captured binding, then returns the same insets object, so nothing is consumed or replaced here.
 */
package app.map;

import android.view.View;

import ui.binding.MapFragmentBinding;
import ui.insets.InsetsCallback;
import ui.insets.InsetsState;

public final class InsetsListener implements InsetsCallback {
    public final MapFragmentBinding binding;

    public InsetsListener(MapFragmentBinding mapFragmentBinding) {
        this.binding = mapFragmentBinding;
    }

    @Override // ui.insets.InsetsCallback
    public final InsetsState applyInsets(View view, InsetsState insets) {
        MapFragment.applyWindowInsets(this.binding, view, insets);
        return insets;
    }
}
