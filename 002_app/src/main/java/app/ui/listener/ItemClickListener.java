/*
 * Click listener that hands each click, together with the clicked view, to
 * SignalInfoBuilder.onItemClicked along with the host and chart fixed at construction.
 */
package app.ui.listener;

import android.view.View;

import chart.ChartList;

public final class ItemClickListener implements View.OnClickListener {
    public final SignalInfoBuilder host;
    public final ChartList.Chart callback;

    public ItemClickListener(SignalInfoBuilder host, ChartList.Chart callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        SignalInfoBuilder.onItemClicked(host, callback, view);
    }
}
