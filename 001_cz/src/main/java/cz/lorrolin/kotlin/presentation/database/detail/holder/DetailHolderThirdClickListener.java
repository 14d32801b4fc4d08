/*
 * Forwards clicks to DownloadEditMultipleExpandedHolder.onHeaderClick with the captured holder.
 * Root clicks on that holder go through DetailHolderSecondClickListener.
 */
package cz.lorrolin.kotlin.presentation.database.detail.holder;

import android.view.View;

public final class DetailHolderThirdClickListener implements View.OnClickListener {
    public final DownloadEditMultipleExpandedHolder holder;

    public DetailHolderThirdClickListener(DownloadEditMultipleExpandedHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        DownloadEditMultipleExpandedHolder.onHeaderClick(this.holder, view);
    }
}
