// Stand-in for MPAndroidChart 1.x (not served): the view settings of a chart with axes (y range, y labels,
// border, legend, the values at the points, the text shown without data); LineChart draws with them.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.utils.Legend;

public abstract class BarLineChartBase extends View {
    public enum BorderPosition { LEFT, RIGHT, TOP, BOTTOM }

    protected LineData data;
    protected Legend legend;
    protected float yMin = -100f, yMax = 0f;
    protected boolean drawYValues = true, drawYLabels = true, drawBorder = true;
    protected BorderPosition[] borderPositions = {BorderPosition.BOTTOM};
    protected String noDataText = "No chart data available.";

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A null data clears the chart; the legend exists once there is data. */
    public void setData(LineData data) {
        this.data = data;
        if (data != null && legend == null) legend = new Legend();
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    /** With invalidate, the chart is drawn again at once. */
    public void setYRange(float minY, float maxY, boolean invalidate) {
        yMin = minY;
        yMax = maxY;
        if (invalidate) invalidate();
    }

    public void setDrawYValues(boolean enabled) {
        drawYValues = enabled;
    }

    public boolean isDrawYValuesEnabled() {
        return drawYValues;
    }

    public void setHighlightEnabled(boolean enabled) {
        // not drawn: this stand-in has no grid, x labels, highlight or touch gestures
    }

    public void setDragEnabled(boolean enabled) {
        // not drawn: this stand-in has no grid, x labels, highlight or touch gestures
    }

    public void setPinchZoom(boolean enabled) {
        // not drawn: this stand-in has no grid, x labels, highlight or touch gestures
    }

    public void setDescription(String description) {
        // not drawn: this stand-in shows no description
    }

    public void setDrawXLabels(boolean enabled) {
        // not drawn: this stand-in has no grid, x labels, highlight or touch gestures
    }

    public void setDrawYLabels(boolean enabled) {
        drawYLabels = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        // not drawn: this stand-in has no grid, x labels, highlight or touch gestures
    }

    public void setDrawBorder(boolean enabled) {
        drawBorder = enabled;
    }

    public void setBorderPositions(BorderPosition[] positions) {
        borderPositions = positions;
    }

    public void setDrawVerticalGrid(boolean enabled) {
        // not drawn: this stand-in has no grid, x labels, highlight or touch gestures
    }

    public void setDrawHorizontalGrid(boolean enabled) {
        // not drawn: this stand-in has no grid, x labels, highlight or touch gestures
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }
}
