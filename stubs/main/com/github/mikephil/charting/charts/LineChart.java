// Stand-in for MPAndroidChart 1.x (not served): draws each line of its data over the x indices and the set y
// range (dashes, circles, fill to the bottom, the values at the points), the border sides, the y range's labels
// and a legend row; without data it shows the no-data text. No grid, zoom, drag or highlight.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Legend;

import java.util.List;

public class LineChart extends BarLineChartBase {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float text = paint.getTextSize();
        float left = drawYLabels ? text * 3 : 0, top = text, right = getWidth(), bottom = getHeight() - text * 2;
        if (data == null || data.getXVals().isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFF000000);
            canvas.drawText(noDataText, left, getHeight() / 2f, paint);
            return;
        }
        float xStep = (right - left) / Math.max(1, data.getXVals().size() - 1);
        if (drawBorder) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setPathEffect(null);
            paint.setColor(0xFF808080);
            for (BorderPosition side : borderPositions) {
                switch (side) {
                    case LEFT: canvas.drawLine(left, top, left, bottom, paint); break;
                    case RIGHT: canvas.drawLine(right, top, right, bottom, paint); break;
                    case TOP: canvas.drawLine(left, top, right, top, paint); break;
                    case BOTTOM: canvas.drawLine(left, bottom, right, bottom, paint); break;
                }
            }
        }
        paint.setStyle(Paint.Style.FILL);
        // Only the range's top and bottom get labels, cast to whole numbers, whereas the library
        // spreads several labels along the y axis.
        if (drawYLabels) {
            paint.setColor(0xFF000000);
            canvas.drawText(String.valueOf((int) yMax), 0, top + text, paint);
            canvas.drawText(String.valueOf((int) yMin), 0, bottom, paint);
        }
        float legendX = left;
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getYVals();
            Path line = new Path();
            for (int i = 0; i < entries.size(); i++) {
                float x = left + entries.get(i).getXIndex() * xStep, y = y(entries.get(i).getVal(), top, bottom);
                if (i == 0) line.moveTo(x, y); else line.lineTo(x, y);
            }
            if (set.isDrawFilledEnabled() && entries.size() > 1) {
                Path fill = new Path(line);
                fill.lineTo(left + entries.get(entries.size() - 1).getXIndex() * xStep, bottom);
                fill.lineTo(left + entries.get(0).getXIndex() * xStep, bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor((set.getFillColor() & 0x00FFFFFF) | 0x55000000);
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth());
            paint.setPathEffect(set.getDash() == null ? null : new DashPathEffect(new float[]{set.getDash()[0], set.getDash()[1]}, set.getDash()[2]));
            paint.setColor(set.getColor());
            canvas.drawPath(line, paint);
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            for (Entry e : entries) {
                float x = left + e.getXIndex() * xStep, y = y(e.getVal(), top, bottom);
                if (set.isDrawCirclesEnabled()) {
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, set.getCircleSize(), paint);
                }
                if (drawYValues) {
                    paint.setColor(0xFF000000);
                    canvas.drawText(String.valueOf((int) e.getVal()), x, y - set.getCircleSize() - 2, paint);
                }
            }
            if (legend != null && !entries.isEmpty()) {
                float size = legend.getFormSize(), y = getHeight() - text / 2;
                paint.setColor(set.getColor());
                // The LINE form falls through to the square branch here, while the library draws a
                // short line for it.
                if (legend.getForm() == Legend.LegendForm.CIRCLE) canvas.drawCircle(legendX + size / 2, y - size / 2, size / 2, paint);
                else canvas.drawRect(legendX, y - size, legendX + size, y, paint);
                paint.setColor(0xFF000000);
                canvas.drawText(set.getLabel(), legendX + size + 4, y, paint);
                legendX += size + 12 + paint.measureText(set.getLabel());
            }
        }
    }

    private float y(float value, float top, float bottom) {
        return bottom - (value - yMin) / (yMax - yMin) * (bottom - top);
    }
}
