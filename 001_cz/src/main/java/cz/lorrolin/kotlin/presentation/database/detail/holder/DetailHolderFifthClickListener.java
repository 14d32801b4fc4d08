/*
 * Forwards clicks to DownloadEditSingleExpandedHolder.onRootClick with the captured holder.
 * DetailHolderSixthClickListener routes the same holder's header clicks instead.
 */
package cz.lorrolin.kotlin.presentation.database.detail.holder;

import android.view.View;

public final class DetailHolderFifthClickListener implements View.OnClickListener {
    public final DownloadEditSingleExpandedHolder holder;

    public DetailHolderFifthClickListener(DownloadEditSingleExpandedHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        DownloadEditSingleExpandedHolder.onRootClick(this.holder, view);
    }
}
