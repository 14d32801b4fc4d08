package app.maps.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/** Describes the appearance of a stroke: width, colors, visibility and an optional stamp. */
@SafeParcelable.Class(creator = "StrokeStyleCreator")
@SafeParcelable.Reserved({1})
public final class StrokeStyle extends AbstractSafeParcelable {
    // Instances are rebuilt from a parcel through this creator, so it must read the same field ids
    // that writeToParcel writes: 2 through 6, with 1 reserved.
    @NonNull
    public static final Parcelable.Creator<StrokeStyle> CREATOR = new DashCreator(0);
    /** The width of the stroke. */
    @SafeParcelable.Field(getter = "getWidth", id = 2)
    public final float width;

    /** The color of the stroke. */
    @SafeParcelable.Field(getter = "getColor", id = 3)
    public final int color;

    /** The color the stroke ends with. */
    @SafeParcelable.Field(getter = "getToColor", id = 4)
    public final int toColor;

    /** Whether the stroke is visible. */
    @SafeParcelable.Field(getter = "isVisible", id = 5)
    public final boolean visible;

    // This is parcel field 6. It may be null, and a null cap is left out of the parcel entirely.
    @SafeParcelable.Field(getter = "getStamp", id = 6)
    @Nullable
    public final BinderWrapper cap;

    /** Constructs StrokeStyle from all of its values. */
    @SafeParcelable.Constructor
    public StrokeStyle(
            @SafeParcelable.Param(id = 2) final float width,
            @SafeParcelable.Param(id = 3) final int color,
            @SafeParcelable.Param(id = 4) final int toColor,
            @SafeParcelable.Param(id = 5) final boolean visible,
            @SafeParcelable.Param(id = 6) @Nullable final BinderWrapper binderWrapper) {
        // Values are stored as given, with no range checks, so a negative width or equal colors
        // are accepted.
        this.width = width;
        this.color = color;
        this.toColor = toColor;
        this.visible = visible;
        cap = binderWrapper;
    }

    /** Returns a stroke style builder from a color gradient. */
    @NonNull
    public static Builder ofRange(final int color, final int colorTo) {
        // The int-argument builder starts from Java defaults, so the result has width 0, visible
        // false and no cap until those are set.
        return new StrokeStyle.Builder(0).setColors(color, colorTo);
    }

    /** Returns a stroke style builder with both colors set to 0. */
    @NonNull
    public static Builder ofZero() {
        // Width 0, visible false and no cap also apply here. Only the two colors are set
        // explicitly.
        return new StrokeStyle.Builder(0).setColors(0, 0);
    }

    /** Returns a stroke style builder from a color. */
    @NonNull
    public static Builder ofColor(final int color) {
        return new StrokeStyle.Builder(0).setColor(color);
    }

    /** Returns whether the stroke is visible. */
    public boolean isVisible() {
        return visible;
    }

    /** Returns the width of the stroke. */
    public final float getWidth() {
        return width;
    }

    /** Returns the start and end colors of the stroke as a pair. */
    @NonNull
    public final Pair<Integer, Integer> getColors() {
        final int colorTo = toColor;
        final int colorFrom = color;
        return new Pair<Integer, Integer>(colorFrom, colorTo);
    }

    @Override
    public final void writeToParcel(@NonNull final Parcel out, final int flags) {
        // The header must open before the first field and close after the last one. The size is
        // filled in when the header closes, so fields written outside the pair are not part of
        // this object.
        final int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeFloat(out, 2, width);
        SafeParcelWriter.writeInt(out, 3, color);
        SafeParcelWriter.writeInt(out, 4, toColor);
        SafeParcelWriter.writeBoolean(out, 5, visible);
        // With writeNull false, a null cap writes nothing for id 6.
        SafeParcelWriter.writeParcelable(out, 6, cap, flags, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    /** Returns the cap of the stroke. */
    @Nullable
    public BinderWrapper getCap() {
        return cap;
    }

    /** Builder for {@link StrokeStyle}. */
    public static final class Builder {
        /**
         * These fields stay at Java defaults (0, 0, 0, false, null) until a setter or the copy
         * constructor assigns them.
         */
        public float width;
        public int color;
        public int toColor;
        public boolean visible;
        @Nullable public BinderWrapper cap;

        /** Not usable; builders come from the factory methods or from an existing style. */
        public Builder() {
            // This throws a NullPointerException, so a builder can only come from the factories or
            // the copy constructor.
            throw null;
        }

        public StrokeStyle build() {
            return new StrokeStyle(width, color, toColor, visible, cap);
        }

        /** Sets the cap of the {@link StrokeStyle}. */
        @NonNull
        public Builder setCap(@NonNull final BinderWrapper cap) {
            this.cap = cap;
            return this;
        }

        /** Sets color for the {@link StrokeStyle}. */
        @NonNull
        public final Builder setColor(final int color) {
            // A single color is stored as a gradient whose start and end are equal. For example,
            // setColor(c) gives color == toColor == c.
            return setColors(color, color);
        }

        /** Sets gradient colors for the {@link StrokeStyle}. */
        @NonNull
        public final Builder setColors(final int colorFrom, final int colorTo) {
            color = colorFrom;
            toColor = colorTo;
            return this;
        }

        /** Sets whether the {@link StrokeStyle} is visible. */
        @NonNull
        public final Builder setVisible(final boolean visible) {
            this.visible = visible;
            return this;
        }

        /** Sets the width of the {@link StrokeStyle}. */
        @NonNull
        public final Builder setWidth(final float width) {
            this.width = width;
            return this;
        }

        /** Creates a {@link Builder} from an existing {@link StrokeStyle}. */
        public Builder(@NonNull final StrokeStyle strokeStyle) {
            width = strokeStyle.getWidth();
            final Pair<Integer, Integer> colors = strokeStyle.getColors();
            color = colors.first;
            toColor = colors.second;
            visible = strokeStyle.isVisible();
            // The cap reference is shared with the source style, not copied.
            cap = strokeStyle.getCap();
        }

        /** Creates an empty builder. */
        public Builder(int i) {}
    }
}
