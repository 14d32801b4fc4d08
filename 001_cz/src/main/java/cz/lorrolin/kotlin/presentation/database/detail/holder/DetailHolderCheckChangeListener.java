/*
 * Forwards a compound button's checked changes to SwitchViewHolder.onSwitchCheckedChanged. It
 * passes the holder captured at construction, the button and its new checked state.
 */
package cz.lorrolin.kotlin.presentation.database.detail.holder;

import android.widget.CompoundButton;

public final class DetailHolderCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SwitchViewHolder holder;

    public DetailHolderCheckChangeListener(SwitchViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean checked) {
        SwitchViewHolder.onSwitchCheckedChanged(this.holder, view, checked);
    }
}
