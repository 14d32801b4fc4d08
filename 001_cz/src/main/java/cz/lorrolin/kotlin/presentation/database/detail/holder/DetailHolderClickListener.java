/*
 * Forwards clicks to DownloadEditMultipleCollapsedHolder.onRootClick, passing the holder captured
 * at construction and the clicked view.
 */
package cz.lorrolin.kotlin.presentation.database.detail.holder;

import android.view.View;

public final class DetailHolderClickListener implements View.OnClickListener {
    public final DownloadEditMultipleCollapsedHolder holder;

    public DetailHolderClickListener(DownloadEditMultipleCollapsedHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        DownloadEditMultipleCollapsedHolder.onRootClick(this.holder, view);
    }
}
