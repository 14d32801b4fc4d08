/*
 * Binds one menu entry to a click: each click hands the owning MenuItemDialog, the NtmMenuItem
 * stored at construction and the clicked view to MenuItemDialog.MenuAdapter.onItemClick.
 */
package cz.lorrolin.netmonster.dialog.bottom;

import android.view.View;

import cz.lorrolin.netmonster.model.NtmMenuItem;

public final class ModelClickListener implements View.OnClickListener {
    public final MenuItemDialog owner;
    public final NtmMenuItem model;

    public ModelClickListener(MenuItemDialog owner, NtmMenuItem model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        MenuItemDialog.MenuAdapter.onItemClick(owner, model, view);
    }
}
