/*
 * Reuses LogItemHolder's row with a checkbox that mirrors and sets the cell's selected flag.
 * Tapping the row's foreground toggles the checkbox.
 */
package cz.lorrolin.netmonster.holder;

import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.model.Cell;

public class ShareItemHolder extends LogItemHolder {

    @BindView(R.id.checkbox)
    CheckBox mCheckBox;

    public ShareItemHolder(View itemView) {
        // No click listener is passed to the parent holder.
        super(itemView, null);
    }

    @Override
    public void bind(Cell cell) {
        super.bind(cell);

        // The old listener is removed before setChecked, so restoring the state doesn't write into
        // whichever cell the listener was bound to before.
        mCheckBox.setOnCheckedChangeListener(null);
        mCheckBox.setChecked(cell.isSelected());
        mCheckBox.setOnCheckedChangeListener((compoundButton, b) -> cell.setSelected(b));
        // Toggling the checkbox fires the new listener, which updates the cell's selected flag.
        mForeground.setOnClickListener(view -> mCheckBox.setChecked(!mCheckBox.isChecked()));
    }
}
