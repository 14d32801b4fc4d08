/*
 * Defers EditActivity.provideParameters until invoke is called, then runs it against the captured
 * activity on every call and returns its result unchanged.
 */
package app.edit;

import cz.lorrolin.kotlin.presentation.edit.EditActivity;

public final class ActivityValueSupplier implements mu.a_2 {
    public final cz.lorrolin.kotlin.presentation.edit.EditActivity activity;

    public ActivityValueSupplier(cz.lorrolin.kotlin.presentation.edit.EditActivity editActivity) {
        this.activity = editActivity;
    }

    @java.lang.Override()
    public final java.lang.Object invoke() {
        return EditActivity.provideParameters(this.activity);
    }
}
