package cz.lorrolin.netmonster.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The click forwarder that ConfirmDialog_ViewBinding sets on the cancel button: it calls the dialog's onCancel().
 */
final class CancelClickListener extends DebouncingOnClickListener {
    private final ConfirmDialog target;

    CancelClickListener(ConfirmDialog_ViewBinding binding, ConfirmDialog target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onCancel();
    }
}
