/*
 * Captures a Payload and an EditMapModel and, on each invoke, passes both with the argument cast
 * to xg.c_2 to Payload.bindEditMapState, returning its result.
 */
package app.edit;

public final class PresenterListFunction implements mu.l_2 {
    public final app.edit.Payload payload;
    public final editmap.EditMapModel editMap;

    public PresenterListFunction(app.edit.Payload payload, editmap.EditMapModel editMapModel) {
        this.payload = payload;
        this.editMap = editMapModel;
    }

    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object p1) {
        return Payload.bindEditMapState(this.payload, this.editMap, ((xg.c_2)p1));
    }
}
