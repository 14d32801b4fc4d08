/*
 * Reports a row's toggle to the item holder's listener. On each checked change, the model's log
 * entry is cast to a saved cell and sent along with the new checked state.
 */
package app.binding;

import android.widget.CompoundButton;

import cell.SavedCell;

public final class ToggleChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ShareItemHolder handler;
    public final ShareItemModel state;

    public ToggleChangeListener(ShareItemHolder shareItemHolder, ShareItemModel shareItemModel) {
        this.handler = shareItemHolder;
        this.state = shareItemModel;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The listener is fetched from the holder at event time rather than at construction, so
        // the holder's current listener receives the event.
        this.handler.getListener().onItemChecked((SavedCell) this.state.getLog().getModel(), isChecked);
    }
}
