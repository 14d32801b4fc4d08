/*
 * Text span that changes the font used for measuring and drawing text. It applies either a given
 * Typeface or a family name, which is resolved against the style already on the paint. Both update
 * callbacks go through applyTypeface, so layout widths and drawn glyphs use the same font.
 * ofTypeface returns the platform typeface span from Android P onward and this class on earlier
 * versions.
 */
package cz.lorrolin.netmonster.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.lorrolin.kotlin.util.TypefaceSpans;

public class FontSpan extends MetricAffectingSpan {
    @Nullable
    private final String family;
    @Nullable
    private final Typeface typeface;

    public FontSpan(@Nullable String family) {
        this(family, null);
    }

    public FontSpan(@NonNull Typeface typeface) {
        this(null, typeface);
    }

    private FontSpan(@Nullable String family, @Nullable Typeface typeface) {
        this.family = family;
        this.typeface = typeface;
    }

    private void applyFamily(@NonNull Paint paint, @NonNull String family) {
        Typeface oldTypeface = paint.getTypeface();
        // A paint with no typeface counts as style 0, meaning normal.
        int oldStyle = oldTypeface == null ? 0 : oldTypeface.getStyle();
        int fakeStyle = oldStyle;

        final Typeface typeface = Typeface.create(family, fakeStyle);
        // Style bits that the created typeface cannot provide are faked. For example, an old style
        // of BOLD_ITALIC (3) and a result of style BOLD (1) leave 2, so only the italic skew is
        // added.
        fakeStyle = fakeStyle & ~typeface.getStyle();
        if ((fakeStyle & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fakeStyle & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(typeface);
    }

    @NonNull
    public static MetricAffectingSpan ofTypeface(@NonNull Typeface typeface) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                ? TypefaceSpans.createTypefaceSpan(typeface)
                : new FontSpan(typeface);
    }

    private void applyTypeface(@NonNull Paint paint) {
        // A typeface set directly takes precedence over the family name; when both are null the
        // paint is left unchanged.
        if (typeface != null) {
            paint.setTypeface(typeface);

        } else if (family != null){
            applyFamily(paint, family);
        }
    }

    @Nullable
    public String getFamily() {
        return family;
    }

    @Nullable
    public Typeface getTypeface() {
        return typeface;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        applyTypeface(ds);
    }

    @Override
    public void updateMeasureState(@NonNull TextPaint paint) {
        applyTypeface(paint);
    }
}
