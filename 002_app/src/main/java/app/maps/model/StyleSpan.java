package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/** Defines a style to apply to a span of segments in a polyline. */
@SafeParcelable.Class(creator = "StyleSpanCreator")
@SafeParcelable.Reserved({1})
public final class StyleSpan extends AbstractSafeParcelable {
    // Instances are read back from a parcel through this creator. It must match ids 2 (style) and
    // 3 (segments) as written below.
    @NonNull
    public static final Parcelable.Creator<StyleSpan> CREATOR = new StyleSpanCreator();
    /** The stroke style to apply to the segments. */
    @SafeParcelable.Field(getter = "getStyle", id = 2)
    public final StrokeStyle style;

    /** The length of the span. */
    @SafeParcelable.Field(getter = "getSegments", id = 3)
    public final double segments;

    /**
     * Constructs a single colored stroke style to span for each individual segment on the polyline.
     */
    public StyleSpan(final int color) {
        // The style comes from ofColor, so it has width 0 and visible false, as set by the builder
        // defaults.
        style = StrokeStyle.ofColor(color).build();
        // A span of 1.0 covers exactly one segment.
        segments = 1.0d;
    }

    /** Returns the length of the span in segments. */
    public double getSegments() {
        return segments;
    }

    @Override
    public final void writeToParcel(@NonNull final Parcel out, final int flags) {
        final int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeParcelable(out, 2, style, flags, false);
        final double segments = this.segments;
        SafeParcelWriter.writeDouble(out, 3, segments);
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    /**
     * The stroke style to apply to each segment in the span.
     *
     * @return The style for the span.
     */
    @NonNull
    public StrokeStyle getStyle() {
        return style;
    }

    /**
     * Constructs a single colored stroke style to span for a number of segments on the polyline.
     *
     * @param segments The number of segments that the span should fill. The value may be fractional.
     * @throws IllegalArgumentException if segments is not greater than zero.
     */
    public StyleSpan(final int color, final double segments) {
        // Zero and negative counts are rejected, so every span covers some part of the polyline. A
        // value of 0.5 is accepted and covers half a segment.
        if (segments <= 0.0) {
            throw new IllegalArgumentException("A style must be applied to some segments on a polyline.");
        }

        style = StrokeStyle.ofColor(color).build();
        this.segments = segments;
    }

    /**
     * Constructs a {@link StyleSpan} that applies the given stroke to each segment along the
     * polyline.
     */
    public StyleSpan(@NonNull final StrokeStyle style) {
        // The style is stored without a null check, and the span is fixed at one segment.
        this.style = style;
        segments = 1;
    }

    // The positive-count check also runs for every call through this annotated constructor,
    // including reconstruction from a parcel.
    @SafeParcelable.Constructor
    public StyleSpan(
            @NonNull @SafeParcelable.Param(id = 2) StrokeStyle style, @SafeParcelable.Param(id = 3) double segments) {
        if (segments <= 0.0) {
            throw new IllegalArgumentException("A style must be applied to some segments on a polyline.");
        }

        this.style = style;
        this.segments = segments;
    }
}
