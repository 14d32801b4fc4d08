/*
 * Captures an int, an xg.c_2 instance and a GeoPoint and, each time invoke is called, passes them
 * in that order to Payload.createPosition and returns its result.
 */
package app.edit;

public final class ValueSupplierBinding implements mu.a_2 {
    public final int index;
    public final xg.c_2 callbacks;
    public final geo.GeoPoint point;

    public ValueSupplierBinding(int i, xg.c_2 mapCallbacks, geo.GeoPoint geoPoint) {
        this.index = i;
        this.callbacks = mapCallbacks;
        this.point = geoPoint;
    }

    @java.lang.Override()
    public final java.lang.Object invoke() {
        return Payload.createPosition(this.index, this.callbacks, this.point);
    }
}
