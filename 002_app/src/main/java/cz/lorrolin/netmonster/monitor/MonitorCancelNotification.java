/*
 * Ends a monitoring session for each start command: it stops MonitorService, stamps the end time
 * on the newest stored CellOccurrence, cancels notification 1 and then stops itself.
 */
package cz.lorrolin.netmonster.monitor;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cz.lorrolin.netmonster.network.CellOccurrence;
import cz.lorrolin.netmonster.network.CellOccurrence$;

import org.androidannotations.annotations.EService;
import org.androidannotations.annotations.SystemService;
import org.brightify.torch.TorchService;

@EService
public class MonitorCancelNotification extends Service {
    @SystemService
    NotificationManager manager;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MonitorService_.intent(getApplicationContext()).stop();

        // The occurrence with the highest id is taken as the most recent one, the one still left
        // open.
        CellOccurrence runningCell = TorchService.torch().load().type(CellOccurrence.class)
                .orderBy(CellOccurrence$.id).desc().single();

        if (runningCell != null) {
            runningCell.timeEnd = System.currentTimeMillis();

            TorchService.torch().save().entity(runningCell);
        }

        manager.cancel(1);

        stopSelf();

        // Not sticky, so the system does not restart this service after killing it.
        return START_NOT_STICKY;
    }
}
