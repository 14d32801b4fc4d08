package cz.lorrolin.netmonster.view.chart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import lib.core.model.ChartData;

/**
 * Listens to the chart's fade animation: once the old bars have slid over by one place, the chart
 * takes the next data, whose newest bar the fade grows in the first place.
 */
public class AnimationListener extends AnimatorListenerAdapter {

    private final Chart chart;
    private final ChartData nextData;

    public AnimationListener(Chart chart, ChartData nextData) {
        this.chart = chart;
        this.nextData = nextData;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        chart.data = nextData.copy();
        chart.scaleProgress = Chart.MIN_SCALE;
        chart.postInvalidate();
    }
}
