/*
 * Holds a Payload and a MantaUiState so that each invoke can pass both, with its argument cast to
 * xg.c_2, to Payload.bindSplitResult and return the outcome.
 */
package app.edit;

public final class BoundsFunctionBinding implements mu.l_2 {
    public final app.edit.Payload payload;
    public final app.edit.MantaUiState state;

    public BoundsFunctionBinding(app.edit.Payload payload, app.edit.MantaUiState mantaUiState) {
        this.payload = payload;
        this.state = mantaUiState;
    }

    @java.lang.Override()
    public final java.lang.Object invoke(java.lang.Object p1) {
        return Payload.bindSplitResult(this.payload, this.state, ((xg.c_2)p1));
    }
}
