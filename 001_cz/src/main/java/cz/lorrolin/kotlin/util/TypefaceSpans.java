/*
 * Builds a new TypefaceSpan from a Typeface object rather than from a family name.
 */
package cz.lorrolin.kotlin.util;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

public final class TypefaceSpans {
    public static TypefaceSpan createTypefaceSpan(Typeface typeface) {
        return new TypefaceSpan(typeface);
    }
}
