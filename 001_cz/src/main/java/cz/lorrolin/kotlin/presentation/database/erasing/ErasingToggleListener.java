/*
 * Forwards a compound button's checked changes to ErasingViewHolder.notifyItemChecked. With them
 * go the holder and the ErasingItem captured at construction, so each listener reports changes for
 * its own item.
 */
package cz.lorrolin.kotlin.presentation.database.erasing;

import erase.ErasingItem;

import android.widget.CompoundButton;

public final class ErasingToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final ErasingViewHolder holder;
    public final ErasingItem erasingItem;

    public ErasingToggleListener(ErasingViewHolder holder, ErasingItem erasingItem) {
        this.holder = holder;
        this.erasingItem = erasingItem;
    }

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean checked) {
        ErasingViewHolder.notifyItemChecked(this.holder, this.erasingItem, view, checked);
    }
}
