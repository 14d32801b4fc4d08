/*
 * Adapts a View click callback to DownloadEditMultipleCollapsedHolder by passing the held holder
 * and the clicked view to its static onRootClick method.
 */
package app.ui;

import android.view.View;

public final class PresenterClickListener implements View.OnClickListener {
    public final DownloadEditMultipleCollapsedHolder host;

    public PresenterClickListener(DownloadEditMultipleCollapsedHolder host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        DownloadEditMultipleCollapsedHolder.onRootClick(this.host, view);
    }
}
