package cz.lorrolin.netmonster.dialog.bottom;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The click forwarder that MultipleChoiceDialog_ViewBinding sets on the cancel button: it calls the dialog's onCancel().
 */
final class MultipleChoiceDialogCancelClickListener extends DebouncingOnClickListener {
    private final MultipleChoiceDialog target;

    MultipleChoiceDialogCancelClickListener(MultipleChoiceDialog_ViewBinding binding, MultipleChoiceDialog target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onCancel();
    }
}
