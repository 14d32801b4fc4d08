/*
 * Captures a Payload and two lists, then on each invoke passes them, with the argument cast to
 * xg.c_2, to Payload.Bindings.bindMany and returns its result.
 */
package app.edit;

public final class ListFunctionBinding implements mu.l_2 {
    public final app.edit.Payload payload;
    /**
     * Both lists are held by reference, so changes made to them before invoke runs are visible to
     * bindMany.
     */
    public final java.util.List items;
    public final java.util.List others;

    public ListFunctionBinding(app.edit.Payload payload, java.util.List list, java.util.List list2) {
        this.payload = payload;
        this.items = list;
        this.others = list2;
    }

    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object p1) {
        return Payload.Bindings.bindMany(this.payload, this.items, this.others, ((xg.c_2)p1));
    }
}
