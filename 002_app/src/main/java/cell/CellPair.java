/*
 * Mutable holder for a primary and a secondary Position, both nullable and null after
 * construction. The fields are public, so they can change either through the setters or directly.
 * toSnapshot reads both fields at the moment of the call and wraps them in a new CellPositions.
 */
package cell;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StableMarker
@StabilityInferred(parameters = 0)
public final class CellPair {
    public static final int SLOT_COUNT = 8;
    @Nullable
    public Position primary;
    @Nullable
    public Position secondary;

    public CellPair() {
    }

    @NotNull
    public final CellPositions toSnapshot() {
        return new CellPositions(this.primary, this.secondary);
    }

    @Nullable
    public final Position getSecondary() {
        return this.secondary;
    }

    @Nullable
    public final Position getPrimary() {
        return this.primary;
    }

    public final void setSecondary(@Nullable Position position) {
        this.secondary = position;
    }

    public final void setPrimary(@Nullable Position position) {
        this.primary = position;
    }

    /**
     * Same as the no-argument constructor; the int is ignored.
     */
    public CellPair(int unused) {
    }
}
