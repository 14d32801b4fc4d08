/*
 * Focus listener that forwards each focus change, meaning the view and whether it now has focus,
 * to EditActivity.forwardFocusChange.
 */
package cz.lorrolin.kotlin.presentation.edit;

import android.view.View;

public final class EditFocusChangeListener implements View.OnFocusChangeListener {
    public final EditActivity activity;

    public EditFocusChangeListener(final EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(final View view, final boolean b) {
        EditActivity.forwardFocusChange(activity, view, b);
    }
}
