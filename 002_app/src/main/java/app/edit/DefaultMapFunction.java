/*
 * Stateless adapter that hands each LocationSuggestion argument to
 * EditActivity.onSuggestionIgnored.
 */
package app.edit;

import cz.lorrolin.kotlin.presentation.edit.EditActivity;

public final class DefaultMapFunction implements mu.l_2 {

    public DefaultMapFunction() {
    }

    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object p1) {
        return EditActivity.onSuggestionIgnored(((cz.lorrolin.kotlin.presentation.edit.EditViewModel.LocationSuggestion)p1));
    }

    /**
     * The int is not stored, so this builds the same stateless instance as the no-argument
     * constructor.
     */
    public DefaultMapFunction(int i) {
    }
}
