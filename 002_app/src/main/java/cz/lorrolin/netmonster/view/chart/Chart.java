/*
 * Draws a bar chart inside a View: a left legend column with max, mid and min labels, rounded bars
 * scaled between min and max, a dashed line with a label for the current value, and vertical
 * dividers with axis labels along the bottom. setRange builds the three legend markers and the
 * legend offset, and chartBounds depends on those markers. onSizeChanged recomputes chartBounds
 * and the bar sizes, and onDraw paints the layers in a fixed order. setData either takes a copy of
 * the data at once or animates the shared scaleProgress and fadeProgress fields that drawBars and
 * drawDividers read.
 */
package cz.lorrolin.netmonster.view.chart;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import cz.lorrolin.netmonster.R;

import cz.lorrolin.netmonster.core.Theme;

import lib.core.model.ChartData;

/**
 * Displays chart for dBm
 */
public class Chart extends View {
    /**
     * Tiny but nonzero resting and starting value for both progress fields; MAX_SCALE of 1 is the
     * end value of every animation.
     */
    static final float MIN_SCALE = 0.0001f;
    private static final float MAX_SCALE = 1;

    /**
     * Bar spacing in units of a 485-unit wide chart, so each slot is 31 units and about 15.6 slots
     * fit across the chart.
     */
    private static final int BAR_GAP_UNITS = 20;
    private static final int BAR_WIDTH_UNITS = 11;

    /**
     * Drawn by drawBars and drawDividers; when set from setData it is always a copy of the
     * caller's object.
     */
    @Nullable
    ChartData data;

    /**
     * All three range markers are created together in setRange; until then they are null, and only
     * currentMarker may stay null after that.
     */
    private ChartLegend minMarker;
    private ChartLegend midMarker;
    private ChartLegend maxMarker;
    private ChartLegend currentMarker;

    /**
     * scaleProgress shifts every bar right by up to one slot, and fadeProgress scales only the
     * height of the bar at index 0.
     */
    float scaleProgress = MAX_SCALE;
    float fadeProgress = MIN_SCALE;

    /**
     * legendWidth is the wider of the max and min labels, and legendOffset adds the legend
     * padding; bars and lines start at legendOffset.
     */
    private float legendWidth;
    private float legendOffset;

    /**
     * Plot area: from legendOffset to the view's right edge, and from the top down to the min
     * label's height above the bottom.
     */
    private Rect chartBounds;

    private Paint dashedPaint;
    private Paint dividerPaint;
    private Paint barPaint;

    /**
     * Pixel sizes derived by updateScale; both stay 0 until it runs.
     */
    private float barWidth;
    private float barGap;

    private TextPaint legendPaint;
    private TextPaint subLegendPaint;

    public Chart(Context context) {
        super(context);
        initPaints();
    }

    public Chart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public Chart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public Chart(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaints();
    }

    /**
     * Creates every Paint from theme colours and dimension resources, so it must run in each
     * constructor before anything is measured or drawn.
     */
    private void initPaints() {
        int primaryColor = Theme.getColors().getColorTextPrimary();
        // Mixes the primary text colour toward the secondary one, 65% in a dark theme and 45% in a
        // light one.
        int legendColor = ColorUtils.blendARGB(primaryColor, Theme.getColors().getColorTextSecondary(), !Theme.isLight() ? 0.65f : 0.45f);

        legendPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        legendPaint.setColor(legendColor);
        legendPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.chart_legend_text_size));

        subLegendPaint = new TextPaint(legendPaint);
        subLegendPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.chart_sub_legend_text_size));

        dividerPaint = new Paint();
        dividerPaint.setStrokeWidth(getResources().getDimension(R.dimen.chart_divider_height));
        dividerPaint.setColor(legendColor);

        dashedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashedPaint.setColor(legendColor);
        dashedPaint.setStrokeCap(Paint.Cap.ROUND);
        dashedPaint.setStrokeJoin(Paint.Join.ROUND);
        dashedPaint.setStrokeWidth(getResources().getDimension(R.dimen.chart_divider_stroke));
        // The dash length and the space between dashes come from two dimension resources.
        dashedPaint.setPathEffect(
                new DashPathEffect(
                        new float[] {
                                getResources().getDimension(R.dimen.chart_divider_width),
                                getResources().getDimension(R.dimen.chart_divider_width_space)
                        }, 0
                )
        );

        barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barPaint.setColor(ContextCompat.getColor(getContext(), R.color.ntm_green));

        chartBounds = new Rect();

        // In the layout editor no data ever arrives, so a fixed range is set to give the preview
        // its markers and bounds.
        if (isInEditMode()) {
            setRange(-113, -51);
        }
    }

    /**
     * Reads minMarker, so it relies on setRange having run first.
     */
    private void updateBounds(int w, int h, float xOffset) {
        chartBounds.left = (int)xOffset;
        chartBounds.right = w;
        // Leaves a strip as tall as the min label below the plot, where drawDividers puts the axis
        // labels at the view's bottom edge.
        chartBounds.bottom = (int)(h - minMarker.getHeight());
        chartBounds.top = 0;
    }

    /**
     * Reuses one Path for every bar, because buildRoundedRect resets it before building each
     * shape.
     */
    private void drawBars(Canvas canvas) {
        if (data != null) {
            Path path = new Path();

            data.forEachBar((value, group, idx) -> {
                float height;
                // A null value gives a zero-height bar, but its slot still takes space, so later
                // bars keep their positions.
                if (value == null) {
                    height = 0f;
                } else {
                    height = value.getHeight(minMarker, maxMarker, chartBounds.height());
                }

                // Slot x is idx times (barWidth + barGap) plus one slot times scaleProgress; with
                // legendOffset 50, width 22, gap 40 and progress 1, idx 2 starts at 50 + 124 + 62
                // = 236.
                float barLeft = legendOffset + idx * barWidth + idx * barGap + scaleProgress * (barWidth + barGap);
                float barRight = barLeft + barWidth;
                // Only the first bar grows with fadeProgress; every other bar is drawn at full
                // height.
                float barTop = idx == 0 ? chartBounds.bottom - height * fadeProgress : chartBounds.bottom - height;
                // Radius is 80% of half the width, so a 22 px bar gets 8.8 px corners.
                float barRadius = (barRight - barLeft) / 2 * 0.8f;

                buildRoundedRect(path, barLeft, barTop, barRight, chartBounds.bottom, barRadius, barRadius);
                canvas.drawPath(path, barPaint);
            });
        }
    }

    /**
     * Builds a rectangle with only the top two corners rounded by quadratic curves; the bottom
     * corners stay square so bars sit flat on the baseline.
     */
    private void buildRoundedRect(Path dst, float left, float top, float right, float bottom, float rx, float ry) {
        dst.reset();

        if (rx < 0) rx = 0;
        if (ry < 0) ry = 0;

        final float width  = right - left;
        final float height = bottom - top;

        // Clamping keeps the corners from crossing over: a bar 4 px tall gets ry 2, and a
        // zero-height bar gets ry 0.
        if (rx > width / 2)  rx = width / 2;
        if (ry > height / 2) ry = height / 2;

        final float widthMinusCorners  = width  - (2 * rx);
        final float heightMinusCorners = height - (2 * ry);

        // Starts at the right edge just below the top-right curve and goes counter-clockwise
        // around the shape.
        dst.moveTo(right, top + ry);
        dst.rQuadTo(0, -ry, -rx, -ry);    // top-right corner

        dst.rLineTo(-widthMinusCorners, 0f);

        dst.rQuadTo(-rx, 0, -rx, ry);    // top-left corner

        dst.rLineTo(0f, heightMinusCorners);

        // The bottom corners are drawn as straight segments, which gives them square edges.
        dst.rLineTo(0f, ry);
        dst.rLineTo(width, 0f);
        dst.rLineTo(0f, -ry);

        dst.rLineTo(0f, -heightMinusCorners);

        dst.close();
    }

    /**
     * Computes scaling ratio between physical size and required bar size.
     */
    private void updateScale(Rect bounds) {
        // Scales the unit constants by the chart width: at 970 px, widthSize is 2, so the gap is
        // 40 px and the bar is 22 px.
        float widthSize = bounds.width() / 485f;
        barGap = BAR_GAP_UNITS * widthSize;
        barWidth = BAR_WIDTH_UNITS * widthSize;
        setBarColor(data);
    }

    /**
     * The position ratio is 1 - (value - min) / (max - min), so 0 is the top edge and 1 is the
     * bottom; with -113..-51, the value -82 gives 0.5.
     */
    private void updateCurrentMarker(@NonNull ChartItem value) {
        if (value.getValue() != null && maxMarker != null) {
            // Animates only when a previous marker exists with a different value, and never on
            // KitKat; otherwise the marker is placed at once.
            if (currentMarker != null && currentMarker.getValue() != value.getValue()
                    && Build.VERSION.SDK_INT != Build.VERSION_CODES.KITKAT) {
                ValueAnimator transitionAnimator = ValueAnimator.ofFloat(
                        currentMarker.getValue(), value.getValue()
                );
                transitionAnimator.setDuration(200);
                transitionAnimator.setInterpolator(new DecelerateInterpolator());
                transitionAnimator.addUpdateListener(animation -> {
                    Float rawPadding = (Float) animation.getAnimatedValue();
                    // Every animation frame builds a new marker from the interpolated value, using
                    // the same ratio formula as the immediate branch.
                    float xPadding = 1 - (rawPadding - minMarker.getValue()) /
                            ((float) maxMarker.getValue() - minMarker.getValue());
                    currentMarker = new ChartLegend(
                            rawPadding.intValue(), legendPaint, xPadding
                    );
                });
                transitionAnimator.start();
            } else {
                float padding = 1 - (value.getValue() - minMarker.getValue()) /
                        ((float) maxMarker.getValue() - minMarker.getValue());
                currentMarker = new ChartLegend(value.getValue().intValue(), legendPaint, padding);
            }

        }
    }

    /**
     * Checks whether two markers overlap in one Y. In such case the marker is hidden
     * since the current value label is drawn there instead.
     */
    private boolean isOverlapping(ChartLegend first, ChartLegend second) {
        // Compares the labels' positions in view pixels; labels closer than twice the taller
        // label's height count as overlapping.
        float maxTextHeight = Math.max(first.getHeight(), second.getHeight());
        return Math.abs( (first.getPositionRatio() * getHeight()) - (second.getPositionRatio() * getHeight())) < maxTextHeight * 2;
    }

    /**
     * Hides any range label that would collide with the current-value label, then always draws the
     * baseline divider at the bottom of the plot.
     */
    private void drawMarkers(Canvas canvas) {
        if (maxMarker != null) {
            if (currentMarker == null || !isOverlapping(currentMarker, maxMarker)) {
                maxMarker.draw(canvas, legendWidth, getHeight(), legendPaint);
            }

            // midMarker and minMarker are not null-checked, because setRange creates them together
            // with maxMarker.
            if (currentMarker == null || !isOverlapping(currentMarker, midMarker)) {
                midMarker.draw(canvas, legendWidth, getHeight(), legendPaint);
            }


            if (currentMarker == null || !isOverlapping(currentMarker, minMarker)) {
                minMarker.draw(canvas, legendWidth, getHeight(), legendPaint);
            }
        }

        // Draw line separator
        canvas.drawLine(legendOffset, chartBounds.bottom, getWidth(), chartBounds.bottom,
                dividerPaint);
    }

    private void drawCurrentValue(Canvas canvas) {
        if (currentMarker != null) {
            // Centres the text on the marker's y, but keeps the baseline at least one text height
            // down so the label is not clipped at the top.
            float baseline = Math.max(currentMarker.getHeight(),
                    chartBounds.height() * currentMarker.getPositionRatio() + currentMarker.getHeight() / 2);
            canvas.drawText(
                    currentMarker.getText(),
                    legendWidth - currentMarker.getWidth(),
                    baseline,
                    legendPaint
            );

            // The dashed line's y is clamped to at least half its stroke width, so at ratio 0 it
            // stays fully visible.
            float bottom = Math.max(
                    dashedPaint.getStrokeWidth() / 2,
                    currentMarker.getPositionRatio() * chartBounds.height() -
                            dividerPaint.getStrokeWidth() / 2
            );
            canvas.drawLine(legendOffset, bottom, getWidth(), bottom, dashedPaint);
        }
    }

    /**
     * Places one vertical divider per axis label, then draws the label text at the view's bottom
     * edge if it has room.
     */
    private void drawDividers(Canvas canvas) {
        if (data != null) {
            // Starts far to the right so the first non-empty label is always drawn.
            float lastX = Integer.MAX_VALUE;
            float x;
            int pos;

            for (ChartSublegend axisLabel : data.getAxisLabels()) {
                pos = axisLabel.getPosition();

                // At scaleProgress 1 this formula gives the same x as the static branch, so the
                // dividers slide along with the bars.
                if (scaleProgress != 0) {
                    // During entrance animation positioning must be more complicated
                    x = legendOffset + (pos - 0.5f - 1) * barWidth + (pos - 1) * barGap + scaleProgress * (barWidth + barGap);
                } else {
                    // x = pos·(barWidth + barGap) − barWidth/2, which falls inside the gap just
                    // left of bar pos, since the gap is wider than half a bar.
                    x = legendOffset + (pos - 0.5f) * barWidth + pos * barGap;
                }

                canvas.drawLine(x, chartBounds.top, x, chartBounds.bottom, dividerPaint);

                if (!TextUtils.isEmpty(axisLabel.getText())) {
                    axisLabel.measure(legendPaint);

                    // If label does overlap another one give up drawing
                    if (axisLabel.getWidth() + x >= lastX) {
                        continue;
                    }

                    // Only drawn labels update lastX, so a skipped label never blocks the ones
                    // after it.
                    lastX = x;
                    canvas.drawText(axisLabel.getText(), x, getHeight(), subLegendPaint);
                }

            }
        }
    }

    /**
     * Rebuilds all three range markers and the legend offset from the view's current size, so the
     * range can change before or after layout.
     */
    public void setRange(int min, int max) {
        maxMarker = new ChartLegend(max, legendPaint, 0);
        // Integer division gives the mid label: -113 and -51 give -82.
        midMarker = new ChartLegend((max + min) / 2, legendPaint, 0.5f);
        minMarker = new ChartLegend(min, legendPaint, 1);
        legendWidth = Math.max(maxMarker.getWidth(), minMarker.getWidth());
        legendOffset = legendWidth + getResources().getDimensionPixelSize(R.dimen.chart_legend_padding);

        updateBounds(getWidth(), getHeight(), legendOffset);
    }

    /**
     * Bars are recoloured only for the first data or a change of type, and the range is always
     * reset from the new data.
     */
    public void setData(@NonNull ChartData nextData) {
        if (data == null || nextData.getType() != data.getType()) {
            setBarColor(nextData);
        }
        setRange(nextData.getMin(), nextData.getMax());

        // The first data is copied in at once, with bar positions at rest and the first bar at
        // full height.
        if (data == null) {
            data = nextData.copy();

            updateScale(nextData.getBounds());
            scaleProgress = MIN_SCALE;
            fadeProgress = MAX_SCALE;
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            // Instant insert without animations
            scaleProgress = MIN_SCALE;
            fadeProgress = MAX_SCALE;
            data = nextData.copy();
            updateScale(nextData.getBounds());
            postInvalidate();
        } else {
            // Restarts the slide, then runs two 200 ms animations: one moves the bars by one slot,
            // and the other starts 300 ms later and grows the first bar.
            scaleProgress = MIN_SCALE;

            // Animate fade_out [old data] and grow [new data]
            ValueAnimator scaleAnimator = ValueAnimator.ofFloat(MIN_SCALE, MAX_SCALE);
            scaleAnimator.setDuration(200);
            scaleAnimator.setInterpolator(new DecelerateInterpolator());
            scaleAnimator.addUpdateListener(animation -> {
                scaleProgress = (float) animation.getAnimatedValue();
                postInvalidate();
            });
            scaleAnimator.start();

            ValueAnimator fadeAnimator = ValueAnimator.ofFloat(MIN_SCALE, MAX_SCALE);
            fadeAnimator.setDuration(200);
            fadeAnimator.setStartDelay(300);
            fadeAnimator.setInterpolator(new DecelerateInterpolator());
            fadeAnimator.addUpdateListener(animation -> {
                fadeProgress = (float) animation.getAnimatedValue();
                postInvalidate();
            });

            // The listener receives nextData; this branch does not assign data itself.
            fadeAnimator.addListener(new AnimationListener(this, nextData));
            fadeAnimator.start();
        }
    }

    /**
     * Does nothing until the view has a height, which is why updateScale calls it again after a
     * size change.
     */
    public void setBarColor(ChartData nextData) {
        if (getHeight() > 0 && nextData != null) {
            barPaint.setColor(nextData.getColor());
        }
    }

    /**
     * The layers are drawn in order: range labels and baseline, then bars, then the current-value
     * line over the bars, then dividers and axis labels on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawMarkers(canvas);
        drawBars(canvas);
        drawCurrentValue(canvas);
        drawDividers(canvas);
    }

    /**
     * Bar sizes come from the plot width after the legend column, not from the whole view width.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBounds(w, h, legendOffset);
        updateScale(chartBounds);
    }
}
