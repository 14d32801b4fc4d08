/*
 * PositionBuilder fixed to PositionSource.GEOLOCATION, adding nothing beyond the $stable constant.
 */
package cell;

import androidx.compose.runtime.internal.StabilityInferred;

@StableMarker
@StabilityInferred(parameters = 0)
public final class GeolocationCellState extends PositionBuilder {
    public static final int $stable = 8;

    public GeolocationCellState() {
        super(PositionSource.GEOLOCATION);
    }
}
