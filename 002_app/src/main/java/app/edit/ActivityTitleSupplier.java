/*
 * Each no-argument invoke calls EditActivity.finishScreenWrapper on the captured activity and
 * returns its result, so the work runs anew on every call rather than at construction.
 */
package app.edit;

import cz.lorrolin.kotlin.presentation.edit.EditActivity;

public final class ActivityTitleSupplier implements mu.a_2 {
    public final cz.lorrolin.kotlin.presentation.edit.EditActivity activity;

    public ActivityTitleSupplier(cz.lorrolin.kotlin.presentation.edit.EditActivity editActivity) {
        this.activity = editActivity;
    }

    @java.lang.Override()
    public final java.lang.Object invoke() {
        return EditActivity.finishScreenWrapper(this.activity);
    }
}
