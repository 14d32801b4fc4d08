/*
 * Hands each LocationSuggestion delivered through invoke to EditActivity.onSuggestionSelected for
 * the captured activity and returns its result.
 */
package app.edit;

import cz.lorrolin.kotlin.presentation.edit.EditActivity;

public final class ActivityResultFunction implements mu.l_2 {
    public final cz.lorrolin.kotlin.presentation.edit.EditActivity activity;

    public ActivityResultFunction(cz.lorrolin.kotlin.presentation.edit.EditActivity editActivity) {
        this.activity = editActivity;
    }

    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object p1) {
        // Any argument that is not a LocationSuggestion throws ClassCastException.
        return EditActivity.onSuggestionSelected(this.activity, ((cz.lorrolin.kotlin.presentation.edit.EditViewModel.LocationSuggestion)p1));
    }
}
