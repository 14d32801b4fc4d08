/*
 * Describes a map pin as a background color, a border color and a Glyph, and writes them into a
 * SafeParcelable parcel under field ids 2 to 4, with the glyph nested as its own parcelable.
 * Builder starts from the default colors and a default-colored Glyph, lets callers replace each
 * part, and build() passes the current values to the constructor. Glyph holds text, an icon
 * descriptor, a glyph color and a text color. When written, it turns its descriptor into an
 * IBinder, and its parcel constructor turns that binder back into a descriptor.
 */
package app.maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.Objects;

@SafeParcelable.Class(creator = "PinConfigCreator")
@SafeParcelable.Reserved(1)
public class PinConfig extends AbstractSafeParcelable {
    public static final int DEFAULT_WIDTH = 26;
    public static final int DEFAULT_HEIGHT = 37;
    /**
     * Opaque ARGB colors. The Builder's field initializers repeat these literal values rather than
     * reading the constants, so changing a constant here does not change the Builder defaults.
     */
    public static final int DEFAULT_BACKGROUND_COLOR = 0xffea4335;
    public static final int DEFAULT_BORDER_COLOR = 0xffc5221f;
    public static final int DEFAULT_GLYPH_COLOR = 0xffb31412;
    /**
     * Reads a PinConfig back from a parcel, so it must read ids 2, 3 and 4 with the same types
     * that writeToParcel writes.
     */
    @NonNull
    public static final Parcelable.Creator<PinConfig> CREATOR = new PinConfigCreator(0);
    @SafeParcelable.Field(id = 2, getter = "getBackgroundColor")
    public final int backgroundColor;
    @SafeParcelable.Field(id = 3, getter = "getBorderColor")
    public final int borderColor;
    @SafeParcelable.Field(id = 4, getter = "getGlyph")
    public final Glyph glyph;

    /**
     * Stores the arguments as given. The Param ids tie each argument to the field id used in
     * writeToParcel, so ids here and there must stay in step.
     */
    @SafeParcelable.Constructor
    public PinConfig(@SafeParcelable.Param(id = 2) @ColorInt int backgroundColor, @SafeParcelable.Param(id = 3) @ColorInt int borderColor, @SafeParcelable.Param(id = 4) Glyph glyph) {
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.glyph = glyph;
    }

    @NonNull
    public static PinConfig.Builder newBuilder() {
        return new PinConfig.Builder();
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // 20293 is the object header id
        int headerPosition = SafeParcelWriter.g0((Parcel)parcel, (int)20293);
        // each int field gets a header with a size of 4 bytes
        SafeParcelWriter.f0((Parcel)parcel, (int)2, (int)4);
        // Values come through the public getters rather than the fields, so a subclass that
        // overrides a getter changes what is parcelled.
        parcel.writeInt(this.getBackgroundColor());
        SafeParcelWriter.f0((Parcel)parcel, (int)3, (int)4);
        parcel.writeInt(this.getBorderColor());
        // The glyph goes in as a nested parcelable under id 4, so Glyph.writeToParcel runs here
        // and opens its own header inside this one.
        SafeParcelWriter.writeParcelable(parcel, 4, (Parcelable)this.getGlyph(), flags, false);
        // Takes the position g0 returned, pairing the two calls around every field write; anything
        // written after this line falls outside this object's header.
        SafeParcelWriter.h0((Parcel)parcel, (int)headerPosition);
    }

    public int getBackgroundColor() {
        return this.backgroundColor;
    }

    public int getBorderColor() {
        return this.borderColor;
    }

    @NonNull
    public Glyph getGlyph() {
        return this.glyph;
    }


    /**
     * Mutable and reusable: build() reads the current fields each time, and the same Glyph
     * instance is passed, not copied, into every PinConfig built until setGlyph replaces it.
     */
    public static class Builder {
        public int backgroundColor = 0xffea4335;
        public int borderColor = 0xffc5221f;
        /**
         * 0xffb31412 equals DEFAULT_GLYPH_COLOR; this glyph has no text and no icon descriptor.
         */
        public Glyph glyph = new Glyph(0xffb31412);

        @NonNull
        public PinConfig.Builder setBackgroundColor(@ColorInt int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        @NonNull
        public PinConfig.Builder setBorderColor(@ColorInt int borderColor) {
            this.borderColor = borderColor;
            return this;
        }

        @NonNull
        public PinConfig.Builder setGlyph(@NonNull Glyph glyph) {
            this.glyph = glyph;
            return this;
        }

        @NonNull
        public PinConfig build() {
            return new PinConfig(this.backgroundColor, this.borderColor, this.glyph);
        }
    }

    @SafeParcelable.Class(creator = "GlyphCreator")
    @SafeParcelable.Reserved(1)
    public static class Glyph extends AbstractSafeParcelable {
        public static final float DEFAULT_SIZE = 13.0f;
        public static final float DEFAULT_TEXT_SIZE = 13.0f;
        public static final float DEFAULT_PADDING = 5.0f;
        @NonNull
        public static final Parcelable.Creator<Glyph> CREATOR = new GlyphCreator(0);
        @Nullable
        @SafeParcelable.Field(id = 2, getter = "getText")
        public String text;
        @Nullable
        @SafeParcelable.Field(id = 3, getter = "getWrappedBitmapDescriptorBinder", type = "android.os.IBinder")
        public WrappedIconDescriptor wrappedBitmapDescriptor;
        /**
         * -5041134 is 0xffb31412 as a signed int, the same as DEFAULT_GLYPH_COLOR, so constructors
         * that do not set glyphColor keep that value.
         */
        @SafeParcelable.Field(id = 4, getter = "getGlyphColor")
        public int glyphColor = -5041134;
        /**
         * -16777216 is 0xff000000, which is opaque black.
         */
        @ColorInt
        @SafeParcelable.Field(id = 5, getter = "getTextColor")
        public int textColor = -16777216;

        /**
         * Used when reading from a parcel. A null binder gives a null descriptor; otherwise the
         * binder is turned back into an IObjectWrapper and wrapped, which undoes the asBinder()
         * call in writeToParcel.
         */
        @SafeParcelable.Constructor
        public Glyph(@SafeParcelable.Param(id = 2) String text, @SafeParcelable.Param(id = 3) IBinder binder, @SafeParcelable.Param(id = 4) int glyphColor, @SafeParcelable.Param(id = 5) int textColor) {
            this.text = text;
            this.wrappedBitmapDescriptor = binder == null ? null : new WrappedIconDescriptor(IObjectWrapper.Stub.asInterface(binder));
            this.glyphColor = glyphColor;
            this.textColor = textColor;
        }

        /**
         * Delegates with opaque black as the text color, which matches the field's initial value;
         * glyphColor keeps its default.
         */
        public Glyph(@NonNull String text) {
            this(text, -16777216);
        }

        /**
         * Sets only the descriptor: text stays null, and both colors keep their initial values.
         */
        public Glyph(@Nullable WrappedIconDescriptor descriptor) {
            this.wrappedBitmapDescriptor = descriptor;
        }

        /**
         * Sets only the glyph color: text and descriptor stay null, and textColor stays opaque
         * black.
         */
        public Glyph(@ColorInt int glyphColor) {
            this.glyphColor = glyphColor;
        }

        public Glyph(@NonNull String text, @ColorInt int textColor) {
            this.text = text;
            this.textColor = textColor;
        }

        @Nullable
        public String getText() {
            return this.text;
        }

        @Nullable
        public WrappedIconDescriptor getWrappedBitmapDescriptor() {
            return this.wrappedBitmapDescriptor;
        }

        public int getGlyphColor() {
            return this.glyphColor;
        }

        public int getTextColor() {
            return this.textColor;
        }

        /**
         * Two glyphs are equal when glyphColor, text and textColor match and their descriptors are
         * either both null or wrap objects that compare equal after unwrapping. For example, two
         * different descriptor instances around the same underlying object count as equal.
         */
        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Glyph)) {
                return false;
            }
            Glyph other = (Glyph)o;
            if (this.glyphColor != other.glyphColor || !Objects.equals(this.text, other.text) || this.textColor != other.textColor) {
                return false;
            }
            if (this.wrappedBitmapDescriptor == null && other.wrappedBitmapDescriptor != null) {
                return false;
            }
            if (this.wrappedBitmapDescriptor != null && other.wrappedBitmapDescriptor == null) {
                return false;
            }
            WrappedIconDescriptor descriptor = this.wrappedBitmapDescriptor;
            if (descriptor == null) return true;
            WrappedIconDescriptor otherDescriptor = other.wrappedBitmapDescriptor;
            if (otherDescriptor == null) return true;
            // descriptors are equal when they wrap the same object
            return Objects.equals(ObjectWrapper.unwrap(descriptor.objectWrapper), ObjectWrapper.unwrap(otherDescriptor.objectWrapper));
        }

        /**
         * Combines text, descriptor and glyphColor but leaves out textColor, so glyphs that differ
         * only in text color share a hash while still comparing unequal.
         */
        @Override
        public int hashCode() {
            return Objects.hash(this.text, this.wrappedBitmapDescriptor, this.glyphColor);
        }

        /**
         * Writes ids 2 to 5 to match the Param ids. The descriptor goes out as its object
         * wrapper's binder, or null when absent, and the parcel constructor maps null back to a
         * null descriptor.
         */
        @Override
        public void writeToParcel(@NonNull Parcel parcel, int flags) {
            int headerPosition = SafeParcelWriter.g0((Parcel)parcel, (int)20293);
            SafeParcelWriter.writeString((Parcel)parcel, (int)2, (String)this.getText(), (boolean)false);
            SafeParcelWriter.writeIBinder((Parcel)parcel, (int)3, (IBinder)(this.wrappedBitmapDescriptor == null ? null : this.wrappedBitmapDescriptor.objectWrapper.asBinder()), (boolean)false);
            SafeParcelWriter.f0((Parcel)parcel, (int)4, (int)4);
            parcel.writeInt(this.getGlyphColor());
            SafeParcelWriter.f0((Parcel)parcel, (int)5, (int)4);
            parcel.writeInt(this.getTextColor());
            SafeParcelWriter.h0((Parcel)parcel, (int)headerPosition);
        }
    }
}
