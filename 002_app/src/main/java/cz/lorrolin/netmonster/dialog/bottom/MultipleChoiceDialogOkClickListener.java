package cz.lorrolin.netmonster.dialog.bottom;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The click forwarder that MultipleChoiceDialog_ViewBinding sets on the ok button: it calls the dialog's onOnClick().
 */
final class MultipleChoiceDialogOkClickListener extends DebouncingOnClickListener {
    private final MultipleChoiceDialog target;

    MultipleChoiceDialogOkClickListener(MultipleChoiceDialog_ViewBinding binding, MultipleChoiceDialog target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onOnClick();
    }
}
