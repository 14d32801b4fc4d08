/*
 * Click listener that forwards each click to EditActivity.forwardAcceptClick, together with the
 * captured activity and LocationEditBinding, in that order.
 */
package cz.lorrolin.kotlin.presentation.edit;

import android.view.View;

import app.binding.LocationEditBinding;

public final class EditRouteClickListener implements View.OnClickListener {
    public final EditActivity activity;
    public final LocationEditBinding point;

    public EditRouteClickListener(final EditActivity activity, final LocationEditBinding point) {
        this.activity = activity;
        this.point = point;
    }

    @Override
    public final void onClick(final View view) {
        EditActivity.forwardAcceptClick(activity, point, view);
    }
}
