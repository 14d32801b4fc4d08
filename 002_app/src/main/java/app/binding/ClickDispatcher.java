package app.binding;

import android.view.View;

import ui.binding.ShareBinding;

public final class ClickDispatcher implements View.OnClickListener {
    public final ShareFragment owner;
    public final ShareBinding source;

    public ClickDispatcher(ShareFragment shareFragment, ShareBinding shareBinding) {
        this.owner = shareFragment;
        this.source = shareBinding;
    }

    @Override
    public final void onClick(View view) {
        // Here the fragment comes before the binding, unlike the binding-first forwarders, and the
        // clicked view is passed along.
        ShareFragment.shareSelected(this.owner, this.source, view);
    }
}
