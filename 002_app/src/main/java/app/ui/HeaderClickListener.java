/*
 * Adapts a View click callback to DownloadEditMultipleExpandedHolder by passing the held holder
 * and the clicked view to its static onRootClick method.
 */
package app.ui;

import android.view.View;

public final class HeaderClickListener implements View.OnClickListener {
    public final DownloadEditMultipleExpandedHolder host;

    public HeaderClickListener(DownloadEditMultipleExpandedHolder host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        DownloadEditMultipleExpandedHolder.onRootClick(this.host, view);
    }
}
