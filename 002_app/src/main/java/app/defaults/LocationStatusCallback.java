/*
 * Turns each geofence add or remove result code into a Status through wg.q_2.b and passes it with
 * a null result to rf.s_2.a for the stored task source. All three callbacks do the same; their ids
 * and PendingIntent arguments are ignored.
 */
package app.defaults;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;

public final class LocationStatusCallback extends GeofenceCallbackStub {

    public final kh.l_2 taskSource;

    public LocationStatusCallback(kh.l_2 taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public final void onAddGeofencesResult(int i, String[] ids) {
        rf.s_2.a(new Status(wg.q_2.b(i), null, null, null), null, this.taskSource);
    }

    @Override
    public final void onRemoveGeofencesPendingIntentResult(int i, PendingIntent pendingIntent) {
        rf.s_2.a(new Status(wg.q_2.b(i), null, null, null), null, this.taskSource);
    }

    @Override
    public final void onRemoveGeofencesIdsResult(int i, String[] ids) {
        rf.s_2.a(new Status(wg.q_2.b(i), null, null, null), null, this.taskSource);
    }

}
