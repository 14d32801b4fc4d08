/*
 * Defers a lookup on one chart: each invoke passes the held chart to SimpleChart.getThemedColor
 * and returns whatever that call gives.
 */
package app.ui.listeners;

import cz.lorrolin.kotlin.presentation.view.SimpleChart;

import kotlin.jvm.functions.Function0;

public final class ChartSupplier implements Function0 {
    public final SimpleChart chart;

    public ChartSupplier(SimpleChart chart) {
        this.chart = chart;
    }

    @Override
    public Object invoke() {
        return SimpleChart.getThemedColor(chart);
    }
}
