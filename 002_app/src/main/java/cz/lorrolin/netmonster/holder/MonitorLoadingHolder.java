/*
 * Holds a list row with no behaviour of its own; it only hands the item view to BaseHolder.
 */
package cz.lorrolin.netmonster.holder;

import android.view.View;

import cz.lorrolin.netmonster.holder.base.BaseHolder;

public class MonitorLoadingHolder extends BaseHolder {
    public MonitorLoadingHolder(View itemView) {
        super(itemView);
    }
}
