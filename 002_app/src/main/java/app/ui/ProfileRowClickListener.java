/*
 * Adapts a View click callback to DownloadEditSingleExpandedHolder by passing the held holder and
 * the clicked view to its static onEditClick method.
 */
package app.ui;

import android.view.View;

public final class ProfileRowClickListener implements View.OnClickListener {
    public final DownloadEditSingleExpandedHolder host;

    public ProfileRowClickListener(DownloadEditSingleExpandedHolder host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        DownloadEditSingleExpandedHolder.onEditClick(this.host, view);
    }
}
