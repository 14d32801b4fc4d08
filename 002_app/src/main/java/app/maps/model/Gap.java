package app.maps.model;

import androidx.annotation.NonNull;

/** Specifies a gap in a dashed line. */
public final class Gap extends CellPositions {
    public final float length;

    /**
     * Constructs a gap of the given length; negative lengths are clamped to zero.
     *
     * @param length The length of the gap.
     */
    public Gap(final float length) {
        // The clamp is applied to both the superclass value and the field, so Gap(-3f) stores 0 in
        // both.
        super(2, Math.max(length, 0f));
        this.length = Math.max(length, 0f);
    }

    @Override
    @NonNull
    public String toString() {
        final StringBuilder builder = new StringBuilder();

        builder.append("[Gap: ");
        builder.append("length=").append(length);
        builder.append("]");

        return builder.toString();
    }
}
