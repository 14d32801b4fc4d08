/*
 * Position builder fixed to the GEOLOCATION origin, for use inside CellMarker DSL blocks.
 */
package cz.lorrolin.kotlin.model.cell;

@CellMarker
public final class GeolocationCell extends PositionBuilder {
    public GeolocationCell() {
        super(CellOrigin.GEOLOCATION);
    }
}
