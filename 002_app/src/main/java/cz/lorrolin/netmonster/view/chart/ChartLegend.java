package cz.lorrolin.netmonster.view.chart;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextPaint;

import androidx.annotation.NonNull;

/**
 * Left legend on chart
 */
public class ChartLegend {

    private String mText;
    private int mValue;

    private float mPositionRatio;

    /**
     * Height of text item in pixels
     */
    private float mHeight;

    /**
     * Width of item in pixels
     */
    private float mWidth;

    /**
     *
     * @param value Real value integer (e.g 0, 5, 10, 15, ...)
     * @param tp Pre-configured {@link TextPaint} we use for text rendering
     * @param positionRatio (value - min) / (max - min)
     */
    public ChartLegend(int value, @NonNull TextPaint tp, float positionRatio) {
        mValue = value;
        mText = String.valueOf(value);
        mPositionRatio = positionRatio;

        Rect bounds = new Rect();
        tp.getTextBounds(mText, 0, mText.length(),  bounds);
        mWidth = tp.measureText(mText);
        mHeight = bounds.height();
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    public int getValue() {
        return mValue;
    }

    public float getPositionRatio() {
        return mPositionRatio;
    }

    public String getText() {
        return mText;
    }

    public void draw(Canvas canvas, float viewWidth, float viewHeight, TextPaint tp) {
        // Right-aligns the text and centres it on viewHeight * ratio. The max keeps the baseline
        // at least one text height down, so the top label stays inside. E.g. height 400, ratio
        // 0.5, text 20 gives 190; ratio 0 gives 20.
        canvas.drawText(mText, viewWidth - mWidth, Math.max(mHeight, (viewHeight * mPositionRatio) - mHeight / 2f), tp);
    }

}
