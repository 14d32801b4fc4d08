/*
 * Captures an EditMapModel and, on each invoke, passes it with the argument cast to xg.c_2 to
 * Payload.bindEditMap.
 */
package app.edit;

public final class PresenterFunctionBinding implements mu.l_2 {
    public final editmap.EditMapModel editMap;

    public PresenterFunctionBinding(editmap.EditMapModel editMapModel) {
        this.editMap = editMapModel;
    }

    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object p1) {
        return Payload.bindEditMap(this.editMap, ((xg.c_2)p1));
    }
}
