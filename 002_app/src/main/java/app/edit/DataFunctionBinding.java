/*
 * Captures one GeoPoint and, on each invoke, passes it with the argument cast to xg.c_2 to
 * Payload.bindPoint.
 */
package app.edit;

public final class DataFunctionBinding implements mu.l_2 {
    public final geo.GeoPoint point;

    public DataFunctionBinding(geo.GeoPoint geoPoint) {
        this.point = geoPoint;
    }

    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object p1) {
        return Payload.bindPoint(this.point, ((xg.c_2)p1));
    }
}
