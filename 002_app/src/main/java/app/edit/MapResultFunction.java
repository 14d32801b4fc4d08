/*
 * Captures an xg.c_2 instance and passes it with each GeoPoint argument to
 * Payload.findNearbyCells, returning the result.
 */
package app.edit;

public final class MapResultFunction implements mu.l_2 {
    public final xg.c_2 callbacks;

    public MapResultFunction(xg.c_2 mapCallbacks) {
        this.callbacks = mapCallbacks;
    }

    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object p1) {
        return Payload.findNearbyCells(this.callbacks, ((geo.GeoPoint)p1));
    }
}
