/*
 * Captures a MapBounds and a flag, then on invoke casts the argument to xg.c_2 and passes all
 * three to Payload.applyBounds, returning its result.
 */
package app.edit;

public final class BooleanBoundFunction implements mu.l_2 {
    public final editmap.MapBounds bounds;
    public final boolean flag;

    public BooleanBoundFunction(editmap.MapBounds mapBounds, boolean z) {
        this.bounds = mapBounds;
        this.flag = z;
    }

    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object p1) {
        return Payload.applyBounds(this.bounds, this.flag, ((xg.c_2)p1));
    }
}
