/*
 * Adapts the one-argument mu.l_2 call into EditActivity.handleMapMarker for the captured activity
 * and returns whatever that handler returns.
 */
package app.edit;

import cz.lorrolin.kotlin.presentation.edit.EditActivity;

public final class ActivityDialogFunction implements mu.l_2 {
    public final cz.lorrolin.kotlin.presentation.edit.EditActivity activity;

    public ActivityDialogFunction(cz.lorrolin.kotlin.presentation.edit.EditActivity editActivity) {
        this.activity = editActivity;
    }

    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object p1) {
        // The argument must be a FindNearbyCells.Result; anything else throws ClassCastException.
        return EditActivity.handleMapMarker(this.activity, ((app.nearby.FindNearbyCells.Result)p1));
    }
}
