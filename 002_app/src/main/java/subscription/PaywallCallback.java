/*
 * Result listener that forwards each Outcome it receives, with the held fragment, to
 * PassDialogFragment.onSubscriptionSuccess.
 */
package subscription;

import listener.ResultListener;

import model.Outcome;

public final class PaywallCallback implements ResultListener {
    public final PassDialogFragment presenter;

    public PaywallCallback(PassDialogFragment passDialogFragment) {
        this.presenter = passDialogFragment;
    }

    @Override // listener.ResultListener
    public final void onResult(Outcome outcome) {
        PassDialogFragment.onSubscriptionSuccess(this.presenter, outcome);
    }
}
