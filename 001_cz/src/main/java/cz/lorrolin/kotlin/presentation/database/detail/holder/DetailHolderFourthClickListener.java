/*
 * Forwards clicks to DownloadEditSingleCollapsedHolder.onRootClick, passing the holder captured at
 * construction and the clicked view.
 */
package cz.lorrolin.kotlin.presentation.database.detail.holder;

import android.view.View;

public final class DetailHolderFourthClickListener implements View.OnClickListener {
    public final DownloadEditSingleCollapsedHolder holder;

    public DetailHolderFourthClickListener(DownloadEditSingleCollapsedHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        DownloadEditSingleCollapsedHolder.onRootClick(this.holder, view);
    }
}
