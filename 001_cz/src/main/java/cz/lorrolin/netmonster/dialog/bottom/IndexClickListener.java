/*
 * Binds one list position to a click: each click calls BottomDialog.ItemAdapter.onItemClick with
 * the owning dialog, the index stored at construction and the view.
 */
package cz.lorrolin.netmonster.dialog.bottom;

import android.view.View;

public final class IndexClickListener implements View.OnClickListener {
    public final BottomDialog owner;
    public final int index;

    public IndexClickListener(BottomDialog owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        BottomDialog.ItemAdapter.onItemClick(owner, index, view);
    }
}
