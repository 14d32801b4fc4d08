/*
 * Click listener bound to one chip state, which forwards its clicks to
 * EditActivity.PremiumChipBinder.forwardChipClick together with the captured activity.
 */
package cz.lorrolin.kotlin.presentation.edit;

import android.view.View;

public final class EditItemClickListener implements View.OnClickListener {
    /**
     * Each chip needs its own listener instance, because this field is what tells the handler
     * which chip was clicked.
     */
    public final EditModel.ChipState item;
    public final EditActivity activity;

    public EditItemClickListener(final EditModel.ChipState item, final EditActivity activity) {
        this.item = item;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        EditActivity.PremiumChipBinder.forwardChipClick(item, activity, view);
    }
}
