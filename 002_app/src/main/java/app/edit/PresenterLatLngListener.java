/*
 * Implements xg.c_2.q_2 by forwarding each LatLng it receives, together with the captured Payload,
 * to Payload.handleMapPress.
 */
package app.edit;

public final class PresenterLatLngListener implements xg.c_2.q_2 {
    public final app.edit.Payload payload;

    public PresenterLatLngListener(app.edit.Payload payload) {
        this.payload = payload;
    }

    @java.lang.Override()
    public final void a(com.google.android.gms.maps.model.LatLng p1) {
        Payload.handleMapPress(this.payload, p1);
    }
}
