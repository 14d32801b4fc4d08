/*
 * A Cap with fixed arguments (0 and two nulls) whose string form is the constant "[ButtCap]".
 */
package app.maps.model;

import androidx.annotation.NonNull;

public final class ButtCap
extends Cap {
    public ButtCap() {
        super(0, (WrappedIconDescriptor) null, (Float) null);
    }

    @Override
    @NonNull
    public final String toString() {
        return "[ButtCap]";
    }
}
