/*
 * Reports a share row's check-state change to the holder's listener through onCellChecked. It
 * pairs the new state with the SavedCell taken from the item captured at construction.
 */
package cz.lorrolin.kotlin.presentation.share;

import android.widget.CompoundButton;

import cz.lorrolin.kotlin.model.cell.SavedCell;

public final class ShareToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final ShareViewHolder holder;
    public final ShareItemModel item;

    public ShareToggleListener(ShareViewHolder shareViewHolder, ShareItemModel shareItemModel) {
        this.holder = shareViewHolder;
        this.item = shareItemModel;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The cast assumes the item's log model is a SavedCell; any other model type throws
        // ClassCastException before the listener is told.
        SavedCell cell = (SavedCell) this.item.getLog().getModel();
        this.holder.getListener().onCellChecked(cell, isChecked);
    }
}
