/*
 * Wraps another drawable and writes one white, bold, centred text label over it. The text sits at
 * a point given as fractions of the drawable's bounds, set through setCoordinates. Alpha, color
 * filter, opacity and the minimum and intrinsic sizes are all passed to or read from the wrapped
 * drawable, so this drawable takes its size from it. The setters return this so calls can be
 * chained.
 */
package cz.lorrolin.netmonster.map.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.application.App;

public class MarkerDrawable extends Drawable {

    @NonNull
    private final Drawable mOriginal;
    private String mText;
    private Paint mTextPaint;
    /**
     * Both fractions start at 0, so until setCoordinates is called the text baseline sits at the
     * top-left corner.
     */
    private float mPercentX;
    private float mPercentY;

    public MarkerDrawable(@NonNull Drawable original, @StringRes int text) {
        this(original, App.getInstance().getString(text));
    }

    public MarkerDrawable(@NonNull Drawable original, @NonNull String text) {
        mOriginal = original;
        mText = text;
        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(App.getInstance().getResources().getDimensionPixelSize(R.dimen.marker_text_size));

        // The font file name comes from a string resource, and the font is loaded from assets
        // again on each construction.
        Typeface face = Typeface.createFromAsset(App.getInstance().getAssets(),
                App.getInstance().getString(R.string.font_roboto_slab_bold));
        mTextPaint.setTypeface(face);
        // With CENTER alignment the x coordinate marks the middle of the text, while y is still
        // the baseline.
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The size is in pixels and replaces the size taken from the dimension resource.
     */
    public MarkerDrawable setTextSize(int size) {
        mTextPaint.setTextSize(size);
        return this;
    }

    /**
     * For example, 0.5 and 0.4 on bounds of 100 by 120 draw the text centred at x = 50 with its
     * baseline at y = 48.
     */
    public MarkerDrawable setCoordinates(float percentX, float percentY) {
        mPercentX = percentX;
        mPercentY = percentY;
        return this;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The wrapped drawable fills the canvas clip bounds, but the text position below is worked
        // out from getBounds(), and the two rectangles need not be the same.
        mOriginal.setBounds(canvas.getClipBounds());
        mOriginal.draw(canvas);

        canvas.drawText(mText, mPercentX * getBounds().width(), mPercentY * getBounds().height(), mTextPaint);
    }


    @Override
    public void setAlpha(int alpha) {
        mOriginal.setAlpha(alpha);
    }

    @Override
    public int getMinimumWidth() {
        return mOriginal.getMinimumWidth();
    }

    @Override
    public int getMinimumHeight() {
        return mOriginal.getMinimumHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return mOriginal.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return mOriginal.getIntrinsicHeight();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        mOriginal.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return mOriginal.getOpacity();
    }
}
