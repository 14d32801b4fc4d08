/*
 * Passes checked changes from an option's compound button to
 * DownloadEditMultipleExpandedHolder.onCheckedChange. With them go the holder, the multi-selector
 * state and the DownloadEditOption captured at construction. Capturing the option per listener
 * hands the static handler the option tied to this button without looking it up from the view.
 */
package cz.lorrolin.kotlin.presentation.database.detail.holder;

import app.operator.DownloadEditOption;
import app.operator.SelectorState;

import android.widget.CompoundButton;

public final class DetailHolderCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final DownloadEditMultipleExpandedHolder holder;
    public final SelectorState.MultiSelector multiSelector;
    public final DownloadEditOption option;

    public DetailHolderCheckListener(DownloadEditMultipleExpandedHolder holder, SelectorState.MultiSelector multiSelector, DownloadEditOption option) {
        this.holder = holder;
        this.multiSelector = multiSelector;
        this.option = option;
    }

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean checked) {
        DownloadEditMultipleExpandedHolder.onCheckedChange(this.holder, this.multiSelector, this.option, view, checked);
    }
}
