/*
 * Connects ChartHolder's four view fields to views found by id in the row layout, and clears them
 * again. The constructor must run before the holder reads the fields, and unbind may run only
 * once.
 */
package cz.lorrolin.netmonster.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.view.chart.Chart;

public class ChartHolder_ViewBinding implements Unbinder {
    private ChartHolder target;

    @UiThread
    public ChartHolder_ViewBinding(ChartHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, when the id is missing or the view has
        // another type, so the layout must contain all four views.
        target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
        target.mValue = Utils.findRequiredViewAsType(source, R.id.value, "field 'mValue'", TextView.class);
        target.mNetwork = Utils.findRequiredViewAsType(source, R.id.network, "field 'mNetwork'", TextView.class);
        target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", Chart.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChartHolder target = this.target;
        // A second unbind throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mType = null;
        target.mValue = null;
        target.mNetwork = null;
        target.mChart = null;
    }
}
