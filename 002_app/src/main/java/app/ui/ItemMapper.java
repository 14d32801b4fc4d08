/*
 * Casts its single argument to DisplayableItem and returns
 * DownloadEditMultipleCollapsedHolder.formatItem for the held holder. Any other argument type
 * throws ClassCastException.
 */
package app.ui;

import app.download2.DisplayableItem;

public final class ItemMapper implements mu.l_2 {
    public final DownloadEditMultipleCollapsedHolder host;

    public ItemMapper(DownloadEditMultipleCollapsedHolder host) {
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj) {
        return DownloadEditMultipleCollapsedHolder.formatItem(this.host, (DisplayableItem) obj);
    }
}
