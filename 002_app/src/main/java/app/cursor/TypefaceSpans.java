/*
 * Wraps a Typeface in a new TypefaceSpan; that constructor needs Android API 28 or later.
 */
package app.cursor;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

public final class TypefaceSpans {
    public static TypefaceSpan createTypefaceSpan(Typeface typeface) {
        return new TypefaceSpan(typeface);
    }
}
