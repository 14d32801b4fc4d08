/*
 * Mutable builder, scoped by the CellMarker DSL, that collects a primary and a secondary operator
 * Position and packs them into a Positions.
 */
package cz.lorrolin.kotlin.model.cell;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@CellMarker
public final class CellOperatorBuilder {
    @Nullable
    private Position primaryOperator;
    @Nullable
    private Position secondaryOperator;

    /**
     * Each call creates a new Positions from the current fields, and a slot that was never set
     * stays null. Setter calls made afterwards do not change a Positions that was already built.
     */
    @NotNull
    public final Positions build() {
        return new Positions(this.primaryOperator, this.secondaryOperator);
    }

    @Nullable
    public final Position getSecondaryOperator() {
        return this.secondaryOperator;
    }

    @Nullable
    public final Position getPrimaryOperator() {
        return this.primaryOperator;
    }

    public final void setPrimaryOperator(@Nullable Position pos) {
        this.primaryOperator = pos;
    }

    public final void setSecondaryOperator(@Nullable Position pos) {
        this.secondaryOperator = pos;
    }
}
