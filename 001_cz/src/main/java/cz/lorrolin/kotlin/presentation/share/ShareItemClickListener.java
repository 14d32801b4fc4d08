/*
 * Routes each click to ShareFragment's static handleItemClick, together with the fragment and list
 * binding captured at construction, so the handler can reach both while the listener itself holds
 * no logic.
 */
package cz.lorrolin.kotlin.presentation.share;

import app.binding.ListWithSendButtonBinding;

import android.view.View;

public final class ShareItemClickListener implements View.OnClickListener {
    public final ShareFragment fragment;
    public final ListWithSendButtonBinding binding;

    public ShareItemClickListener(ShareFragment shareFragment, ListWithSendButtonBinding listWithSendButtonBinding) {
        this.fragment = shareFragment;
        this.binding = listWithSendButtonBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ShareFragment.handleItemClick(this.fragment, this.binding, view);
    }
}
