/*
 * Adapts a View click callback to DownloadEditSingleExpandedHolder by passing the held holder and
 * the clicked view to its static onRootClick method.
 */
package app.ui;

import android.view.View;

public final class ProfileClickListener implements View.OnClickListener {
    public final DownloadEditSingleExpandedHolder host;

    public ProfileClickListener(DownloadEditSingleExpandedHolder host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        DownloadEditSingleExpandedHolder.onRootClick(this.host, view);
    }
}
