/*
 * Click listener that forwards each click, with its view, to EditActivity.forwardHelpDismissClick,
 * using only the captured LocationEditBinding.
 */
package cz.lorrolin.kotlin.presentation.edit;

import android.view.View;

import app.binding.LocationEditBinding;

public final class EditPointSaveClickListener implements View.OnClickListener {
    /**
     * No activity is held here, so the handler can only act through the binding's views.
     */
    public final LocationEditBinding point;

    public EditPointSaveClickListener(final LocationEditBinding point) {
        this.point = point;
    }

    @Override
    public final void onClick(final View view) {
        EditActivity.forwardHelpDismissClick(point, view);
    }
}
