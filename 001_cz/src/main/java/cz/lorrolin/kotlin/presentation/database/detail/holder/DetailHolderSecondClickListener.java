/*
 * Forwards clicks to DownloadEditMultipleExpandedHolder.onRootClick with the captured holder.
 * Header clicks on the same holder type go through DetailHolderThirdClickListener.
 */
package cz.lorrolin.kotlin.presentation.database.detail.holder;

import android.view.View;

public final class DetailHolderSecondClickListener implements View.OnClickListener {
    public final DownloadEditMultipleExpandedHolder holder;

    public DetailHolderSecondClickListener(DownloadEditMultipleExpandedHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        DownloadEditMultipleExpandedHolder.onRootClick(this.holder, view);
    }
}
