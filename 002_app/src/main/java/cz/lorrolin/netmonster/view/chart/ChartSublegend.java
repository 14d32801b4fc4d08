/*
 * Holds a sub-legend label's text and a position that incrementAndGet advances by one, and
 * measures the text once with a Paint, caching width and height.
 */
package cz.lorrolin.netmonster.view.chart;

import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Sub-legend on chart.
 */
public class ChartSublegend {

    private int mPosition;
    private final String mText;

    /**
     * Null until measure runs; the getters unbox these, so calling them first throws
     * NullPointerException.
     */
    private Float mWidth;
    private Float mHeight;

    public ChartSublegend(int position, String text) {
        mPosition = position;
        mText = text;
    }

    public int incrementAndGet() {
        mPosition++;
        return mPosition;
    }

    public int getPosition() {
        return mPosition;
    }

    public String getText() {
        return mText;
    }

    public void measure(Paint p) {
        // Measured only once, so a later Paint with another text size is ignored.
        if (mWidth == null || mHeight == null) {
            Rect bounds = new Rect();
            p.getTextBounds(mText, 0, mText.length(),  bounds);
            mWidth = p.measureText(mText);
            mHeight = (float) bounds.height();
        }
    }

    public float getHeight() {
        return mHeight;
    }

    public float getWidth() {
        return mWidth;
    }
}
