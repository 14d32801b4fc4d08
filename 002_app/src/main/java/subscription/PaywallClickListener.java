/*
 * Click listener that passes the held fragment and the clicked view to
 * PassDialogFragment.onSubscribeClick.
 */
package subscription;

import android.view.View;

public final class PaywallClickListener implements View.OnClickListener {
    public final PassDialogFragment presenter;

    public PaywallClickListener(PassDialogFragment passDialogFragment) {
        this.presenter = passDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PassDialogFragment.onSubscribeClick(this.presenter, view);
    }
}
