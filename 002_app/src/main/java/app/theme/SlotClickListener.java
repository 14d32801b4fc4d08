/*
 * Click listener that remembers one slot index and forwards it, with its dialog and the clicked
 * view, to SingleChoiceDialog.ChoiceViewHolder.onOptionClickLegacy.
 */
package app.theme;

import android.view.View;

public final class SlotClickListener implements View.OnClickListener {

    public final SingleChoiceDialog dialog;
    public final int slot;

    public SlotClickListener(SingleChoiceDialog dialog, int slot) {
        this.dialog = dialog;
        this.slot = slot;
    }

    @Override
    public final void onClick(View v) {
        SingleChoiceDialog.ChoiceViewHolder.onOptionClickLegacy(dialog, slot, v);
    }
}
