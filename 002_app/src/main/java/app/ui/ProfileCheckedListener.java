/*
 * Adapts a CompoundButton checked-change callback to the static
 * DownloadEditSingleExpandedHolder.onItemCheckedChange. It passes the holder, the SingleSelection
 * option and the DisplayableItem fixed at construction, then the button and its new checked flag.
 * Each listener instance is therefore tied to exactly one option and item.
 */
package app.ui;

import android.widget.CompoundButton;
import app.download2.DisplayableItem;
import app.download2.SelectionOption;

public final class ProfileCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final DownloadEditSingleExpandedHolder host;
    public final SelectionOption.SingleSelection item;
    public final DisplayableItem state;

    public ProfileCheckedListener(DownloadEditSingleExpandedHolder host, SelectionOption.SingleSelection item, DisplayableItem state) {
        this.host = host;
        this.item = item;
        this.state = state;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        DownloadEditSingleExpandedHolder.onItemCheckedChange(this.host, this.item, this.state, compoundButton, z);
    }
}
