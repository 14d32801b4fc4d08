/*
 * Position builder fixed to the LOCAL origin, for use inside CellMarker DSL blocks.
 */
package cz.lorrolin.kotlin.model.cell;

@CellMarker
public final class LocalCell extends PositionBuilder {
    public LocalCell() {
        super(CellOrigin.LOCAL);
    }
}
