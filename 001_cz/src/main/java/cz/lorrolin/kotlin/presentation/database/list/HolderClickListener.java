/*
 * Click listener for a download row that fixes its DownloadViewHolder and DownloadListItem when
 * built, then on each click passes them with the clicked view to the static
 * DownloadViewHolder.onHolderClick.
 */
package cz.lorrolin.kotlin.presentation.database.list;

import android.view.View;

import app.operator.DownloadListItem;

public final class HolderClickListener implements View.OnClickListener {
    public final DownloadViewHolder downloadViewHolder;
    public final DownloadListItem downloadListItem;

    public HolderClickListener(DownloadViewHolder downloadViewHolder, DownloadListItem downloadListItem) {
        this.downloadViewHolder = downloadViewHolder;
        this.downloadListItem = downloadListItem;
    }

    @Override
    public final void onClick(View view) {
        DownloadViewHolder.onHolderClick(this.downloadViewHolder, this.downloadListItem, view);
    }
}
