/*
 * Passes checked changes from an option's compound button to
 * DownloadEditSingleExpandedHolder.onCheckedChange. With them go the holder, the single-selector
 * state and the DownloadEditOption captured at construction. Capturing the option per listener
 * hands the static handler the option tied to this button without looking it up from the view.
 */
package cz.lorrolin.kotlin.presentation.database.detail.holder;

import app.operator.DownloadEditOption;
import app.operator.SelectorState;

import android.widget.CompoundButton;

public final class DetailHolderSecondCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final DownloadEditSingleExpandedHolder holder;
    public final SelectorState.SingleSelector singleSelector;
    public final DownloadEditOption option;

    public DetailHolderSecondCheckListener(DownloadEditSingleExpandedHolder holder, SelectorState.SingleSelector singleSelector, DownloadEditOption option) {
        this.holder = holder;
        this.singleSelector = singleSelector;
        this.option = option;
    }

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean checked) {
        DownloadEditSingleExpandedHolder.onCheckedChange(this.holder, this.singleSelector, this.option, view, checked);
    }
}
