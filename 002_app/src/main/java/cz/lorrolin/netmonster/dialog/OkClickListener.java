package cz.lorrolin.netmonster.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The click forwarder that ConfirmDialog_ViewBinding sets on the ok button: it calls the dialog's onOnClick().
 */
final class OkClickListener extends DebouncingOnClickListener {
    private final ConfirmDialog target;

    OkClickListener(ConfirmDialog_ViewBinding binding, ConfirmDialog target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onOnClick();
    }
}
