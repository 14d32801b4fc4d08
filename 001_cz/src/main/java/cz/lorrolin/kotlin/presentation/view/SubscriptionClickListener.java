/*
 * Passes the stored b3.a value and the clicked view to SubscriptionView's static handleClick on
 * every click.
 */
package cz.lorrolin.kotlin.presentation.view;

import android.view.View;

public final class SubscriptionClickListener implements View.OnClickListener {
    public final b3.a action;

    public SubscriptionClickListener(b3.a action) {
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SubscriptionView.handleClick(this.action, view);
    }
}
