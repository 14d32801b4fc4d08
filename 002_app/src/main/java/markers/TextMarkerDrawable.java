package markers;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.application.App;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import androidx.core.content.res.ResourcesCompat;

public class TextMarkerDrawable extends Drawable {

	/**
	 * Drawable that will be shown behind the text
	 */
	@NonNull
	public final Drawable mBackground;

	public String mText;

	public Paint mTextPaint;

	/**
	 * X- offset of text
	 */
	public float mOffsetX;

	/**
	 * Y- offset of text
	 */
	public float mOffsetY;

	/**
	 * @param background Shape to be drawn behind the text
	 * @param text       Text to be drawn inside the shape
	 */
	public TextMarkerDrawable(@NonNull Drawable background, @StringRes int text) {
		// The string resource is resolved once here; mText keeps that value afterwards.
		this(background, App.instance.getString(text), Color.WHITE);
	}

	/**
	 * Sets offset of text relative to current drawable dimensions
	 */
	public TextMarkerDrawable setOffset(float offsetX, float offsetY) {
		// Offsets are fractions of the bounds, not pixels. For example, 0.5, 0.5 in 100x100 bounds
		// anchors the text at (50, 50).
		mOffsetX = offsetX;
		mOffsetY = offsetY;
		return this;
	}

	/**
	 * Helper method to set text size for all devices
	 *
	 * @param size Desired text size in px
	 */
	public TextMarkerDrawable setTextSize(int size) {
		// This replaces the size the constructor set from R.dimen.marker_text_size.
		mTextPaint.setTextSize(size);
		return this;
	}

	/**
	 * @param background Shape to be drawn behind the text
	 * @param text       Text to be drawn inside the shape
	 */
	public TextMarkerDrawable(@NonNull Drawable background, @NonNull String text) {
		this(background, text, Color.WHITE);
	}

	/**
	 * @param background Shape to be drawn behind the text
	 * @param text       Text to be drawn inside the shape
	 */
	public TextMarkerDrawable(@NonNull Drawable background, @NonNull String text, @ColorInt int color) {
		super();
		mBackground = background;
		mText = text;
		mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		mTextPaint.setColor(color);
		mTextPaint.setTextSize(App.instance.getResources().getDimensionPixelSize(R.dimen.marker_text_size));
		try {
			// If the font is missing, the paint keeps its default typeface instead of failing
			// construction.
			mTextPaint.setTypeface(ResourcesCompat.getFont(App.instance, R.font.space_grotesk_bold));
		} catch (Resources.NotFoundException e) {
			// Falls back to the default typeface
		}
		mTextPaint.setLetterSpacing(-0.05f);
		// With CENTER alignment, the x offset marks the horizontal middle of the text.
		mTextPaint.setTextAlign(Paint.Align.CENTER);
	}

	@Override
	public void draw(@NonNull Canvas canvas) {
		// The background is stretched to the canvas clip, but the text is placed using
		// getBounds(); the two differ when the clip does not match the bounds.
		mBackground.setBounds(canvas.getClipBounds());
		mBackground.draw(canvas);
		// The y value is the text baseline, so an offset of 0.5 puts the baseline at mid-height,
		// not the glyph centre.
		canvas.drawText(mText, mOffsetX * getBounds().width(), mOffsetY * getBounds().height(), mTextPaint);
	}

	/**
	 * Alpha and color filter reach only the background; the text paint keeps its own color and
	 * opacity.
	 */
	@Override
	public void setAlpha(int alpha) {
		mBackground.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(@Nullable ColorFilter colorFilter) {
		mBackground.setColorFilter(colorFilter);
	}

	/**
	 * Every size and opacity value comes from the background, so the text never changes the
	 * marker's size.
	 */
	@Override
	public int getIntrinsicWidth() {
		return mBackground.getIntrinsicWidth();
	}

	@Override
	public int getIntrinsicHeight() {
		return mBackground.getIntrinsicHeight();
	}

	@Override
	public int getMinimumWidth() {
		return mBackground.getMinimumWidth();
	}

	@Override
	public int getMinimumHeight() {
		return mBackground.getMinimumHeight();
	}

	@Override
	public int getOpacity() {
		return mBackground.getOpacity();
	}

}
