/*
 * Adapts a View click callback to DownloadEditMultipleExpandedHolder by passing the held holder
 * and the clicked view to its static onEditClick method.
 */
package app.ui;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final DownloadEditMultipleExpandedHolder host;

    public ItemClickListener(DownloadEditMultipleExpandedHolder host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        DownloadEditMultipleExpandedHolder.onEditClick(this.host, view);
    }
}
