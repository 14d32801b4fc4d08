/*
 * Click listener that passes the held fragment, the DialogPassBinding captured at construction and
 * the clicked view to PassDialogFragment.onAdClick.
 */
package subscription;

import android.view.View;

import ui.binding.DialogPassBinding;

public final class PaywallItemClickListener implements View.OnClickListener {
    public final PassDialogFragment presenter;
    public final DialogPassBinding item;

    public PaywallItemClickListener(PassDialogFragment passDialogFragment, DialogPassBinding dialogPassBinding) {
        this.presenter = passDialogFragment;
        this.item = dialogPassBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PassDialogFragment.onAdClick(this.presenter, this.item, view);
    }
}
