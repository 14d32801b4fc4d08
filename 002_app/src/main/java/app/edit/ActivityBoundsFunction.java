/*
 * Adapts a one-argument mu.l_2 call into EditActivity.bindMapPoint, supplying the activity
 * captured at construction together with the incoming state.
 */
package app.edit;

import cz.lorrolin.kotlin.presentation.edit.EditActivity;

public final class ActivityBoundsFunction implements mu.l_2 {
    public final cz.lorrolin.kotlin.presentation.edit.EditActivity activity;

    public ActivityBoundsFunction(cz.lorrolin.kotlin.presentation.edit.EditActivity editActivity) {
        this.activity = editActivity;
    }

    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object p1) {
        // Any argument that is not a MantaUiState fails here with ClassCastException.
        return EditActivity.bindMapPoint(this.activity, ((app.edit.MantaUiState)p1));
    }
}
