/*
 * Long-click listener that forwards each long click to EditActivity.forwardMapLongClick for the
 * captured activity.
 */
package cz.lorrolin.kotlin.presentation.edit;

import android.view.View;

public final class EditLongClickListener implements View.OnLongClickListener {
    public final EditActivity activity;

    public EditLongClickListener(final EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(final View view) {
        // A true result marks the long click as consumed, so no ordinary click follows it.
        return EditActivity.forwardMapLongClick(activity, view);
    }
}
