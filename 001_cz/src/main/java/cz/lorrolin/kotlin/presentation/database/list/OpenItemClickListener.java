package cz.lorrolin.kotlin.presentation.database.list;

import android.view.View;

import app.operator.DownloadListItem;

/**
 * Forwards a click to ItemViewHolder.openUrl. It passes the holder and the item captured when
 * this listener was built.
 */
public final class OpenItemClickListener implements View.OnClickListener {
    public final ItemViewHolder itemViewHolder;
    public final DownloadListItem downloadListItem;

    public OpenItemClickListener(ItemViewHolder itemViewHolder, DownloadListItem downloadListItem) {
        this.itemViewHolder = itemViewHolder;
        this.downloadListItem = downloadListItem;
    }

    @Override
    public final void onClick(View view) {
        ItemViewHolder.Companion.openUrl(this.itemViewHolder, this.downloadListItem, view);
    }
}
