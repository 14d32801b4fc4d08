/*
 * Passes each zg.b0_2 it receives, along with the captured Payload, to Payload.handleMarkerTap.
 */
package app.edit;

public final class PresenterMarkerListener implements xg.c_2.r_2 {
    public final app.edit.Payload payload;

    public PresenterMarkerListener(app.edit.Payload payload) {
        this.payload = payload;
    }

    @java.lang.Override()
    public final boolean k(zg.b0_2 p1) {
        Payload.handleMarkerTap(this.payload, p1);
        // Returns true after every call, whatever the handler did.
        return true;
    }
}
