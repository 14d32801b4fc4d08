/*
 * Forwards clicks on a share item to the holder's static click handler, passing the item binding
 * captured at construction and the clicked view.
 */
package app.binding;

import android.view.View;

import ui.binding.ShareItemBinding;

public final class ViewClickForwarder implements View.OnClickListener {
    public final ShareItemBinding source;

    public ViewClickForwarder(ShareItemBinding shareItemBinding) {
        this.source = shareItemBinding;
    }

    @Override
    public final void onClick(View view) {
        ShareItemHolder.onItemClicked(this.source, view);
    }
}
