/*
 * Text span that changes the typeface used to measure and draw the text it covers. On API 28 and
 * up, create delegates to TypefaceSpans. Below that, create builds this class, whose draw and
 * measure callbacks both go through applyTypeface. An explicit Typeface takes priority over a
 * family name. A family name is resolved against the paint's current style, and bold or italic is
 * faked when the resolved font lacks it.
 */
package app.ui.settings;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cursor.TypefaceSpans;

public class TypefaceSpan2 extends MetricAffectingSpan {
    @Nullable
    public final Typeface typeface;
    @Nullable
    public final String family;

    public static MetricAffectingSpan create(@NonNull Typeface typeface) {
        MetricAffectingSpan span;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            span = TypefaceSpans.createTypefaceSpan(typeface);
        } else {
            span = new TypefaceSpan2(null, typeface);
        }
        return span;
    }

    public TypefaceSpan2(@Nullable String family) {
        this(family, null);
    }

    public TypefaceSpan2(@NonNull Typeface typeface) {
        this(null, typeface);
    }

    public TypefaceSpan2(@Nullable String family, @Nullable Typeface typeface) {
        this.family = family;
        this.typeface = typeface;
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

    /**
     * If both fields are null, the paint is left unchanged.
     */
    public final void applyTypeface(@NonNull Paint paint) {
        if (typeface != null) {
            paint.setTypeface(typeface);
        } else if (family != null) {
            applyFamily(paint, family);
        }
    }

    public final void applyFamily(@NonNull Paint paint, @NonNull String family) {
        Typeface oldTypeface = paint.getTypeface();
        int oldStyle;
        if (oldTypeface == null) {
            oldStyle = Typeface.NORMAL;
        } else {
            oldStyle = oldTypeface.getStyle();
        }

        // Asks for the family in the style the paint already has, so a span over bold text
        // requests the bold variant of the new family.
        Typeface typeface = Typeface.create(family, oldStyle);

        // These are the style bits the paint had but the created font lacks. For example, old
        // style BOLD_ITALIC (3) with a NORMAL (0) result gives 3, so both fake bold and skew are
        // applied.
        int fake = oldStyle & ~typeface.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            // A negative skew slants the glyphs to the right to imitate italic.
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(typeface);
    }
}
