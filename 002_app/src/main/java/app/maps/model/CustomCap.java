package app.maps.model;

import androidx.annotation.NonNull;

/** Style built from a {@link WrappedIconDescriptor}. */
public class CustomCap extends BinderWrapper {
    /** Constructs a CustomCap given a {@link WrappedIconDescriptor}. */
    public CustomCap(final WrappedIconDescriptor bitmapDescriptor) {
        super(bitmapDescriptor);
    }

    /** Returns a {@link CustomCap.CustomCapBuilder} holding the given descriptor. */
    @NonNull
    public static CustomCapBuilder withImage(@NonNull final WrappedIconDescriptor image) {
        // The descriptor is assigned directly and without validation. build() passes it on
        // unchanged.
        final CustomCapBuilder builder = new CustomCapBuilder(0);
        builder.descriptor = image;
        return builder;
    }

    /**
     * Builder for {@link CustomCap}.
     */
    public static final class CustomCapBuilder extends CapBuilder {
        /** Not usable; builders are created through {@link CustomCap#withImage}. */
        public CustomCapBuilder() {
            // This throws a NullPointerException, so builders come only from withImage.
            throw null;
        }

        /** Returns this builder. */
        @NonNull
        public CustomCapBuilder self() {
            return this;
        }

        /** Creates a {@link CustomCap} with the descriptor configured in this builder. */
        @NonNull
        public CustomCap build() {
            // A new cap is created on each call, all sharing the same descriptor reference.
            return new CustomCap(descriptor);
        }

        /** Returns this builder. */
        @Override
        @NonNull
        public final CapBuilder withOptions() {
            // This returns the same builder, typed as the base builder.
            return this;
        }

        /**
         * The int argument is ignored. It only selects this constructor over the throwing one.
         */
        public CustomCapBuilder(int i) {
            super(0);
        }
    }
}
