/*
 * Supplies a value on demand through the no-argument invoke by calling
 * EditActivity.getInputFieldsOf on the captured activity each time; this class caches nothing
 * between calls.
 */
package app.edit;

import cz.lorrolin.kotlin.presentation.edit.EditActivity;

public final class ActivityStateSupplier implements mu.a_2 {
    public final cz.lorrolin.kotlin.presentation.edit.EditActivity activity;

    public ActivityStateSupplier(cz.lorrolin.kotlin.presentation.edit.EditActivity editActivity) {
        this.activity = editActivity;
    }

    @java.lang.Override()
    public final java.lang.Object invoke() {
        return EditActivity.getInputFieldsOf(this.activity);
    }
}
