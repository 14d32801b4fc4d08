/*
 * Click listener that carries a no-argument action: each click passes the action and the clicked
 * view to SubscriptionView.invokeClickAction instead of calling the action directly.
 */
package app.ui.listeners;

import android.view.View;

import cz.lorrolin.kotlin.presentation.view.SubscriptionView;

import kotlin.jvm.functions.Function0;

public final class SubscriptionClickListener implements View.OnClickListener {
    public final Function0 action;

    public SubscriptionClickListener(Function0 action) {
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        SubscriptionView.invokeClickAction(action, view);
    }
}
