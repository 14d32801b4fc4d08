/*
 * Forwards each android.location.Location delivered to its callback, together with the captured
 * Payload, to Payload.handleLocationUpdate.
 */
package app.edit;

public final class PresenterLocationListener implements xg.c_2.v_2 {
    public final app.edit.Payload payload;

    public PresenterLocationListener(app.edit.Payload payload) {
        this.payload = payload;
    }

    @java.lang.Override()
    public final void a(android.location.Location p1) {
        Payload.handleLocationUpdate(this.payload, p1);
    }
}
