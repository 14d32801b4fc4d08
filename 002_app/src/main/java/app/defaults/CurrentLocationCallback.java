/*
 * Completes a task with the location result it is given and then unregisters itself from the
 * client. The listener key is built from this instance and the tag "GetCurrentLocation".
 */
package app.defaults;

import android.os.RemoteException;

import com.google.android.gms.location.LocationResult;

public final class CurrentLocationCallback extends wg.x_2 {

    public final kh.l_2 taskSource;
    public final LocationServiceClient client;

    public CurrentLocationCallback(LocationServiceClient gmsClient, kh.l_2 taskSource) {
        super(0);
        this.taskSource = taskSource;
        this.client = gmsClient;
    }

    @Override
    public final void b(LocationResult locationResult) {
        kh.l_2 taskSource = this.taskSource;
        // The task is completed before removal is attempted, and a RemoteException from removal is
        // swallowed, so it cannot change the result already set.
        taskSource.e(locationResult.A0());

        try {
            LocationServiceClient client = this.client;
            client.removeListener(com.google.android.gms.common.api.internal.g_2.c(this, "GetCurrentLocation"),
                    false,
                    new kh.l_2<>());
        } catch (RemoteException ignored) {}
    }

}
