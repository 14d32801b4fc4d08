/*
 * Forwards clicks to DownloadEditSingleExpandedHolder.onHeaderClick with the captured holder. Root
 * clicks on that holder go through DetailHolderFifthClickListener.
 */
package cz.lorrolin.kotlin.presentation.database.detail.holder;

import android.view.View;

public final class DetailHolderSixthClickListener implements View.OnClickListener {
    public final DownloadEditSingleExpandedHolder holder;

    public DetailHolderSixthClickListener(DownloadEditSingleExpandedHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        DownloadEditSingleExpandedHolder.onHeaderClick(this.holder, view);
    }
}
