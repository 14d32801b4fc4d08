/*
 * Adapts a View click callback to DownloadEditSingleCollapsedHolder by calling its onRootClick
 * instance method with the clicked view.
 */
package app.ui;

import android.view.View;

public final class DetailClickListener implements View.OnClickListener {
    public final DownloadEditSingleCollapsedHolder host;

    public DetailClickListener(DownloadEditSingleCollapsedHolder host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        this.host.onRootClick(view);
    }
}
