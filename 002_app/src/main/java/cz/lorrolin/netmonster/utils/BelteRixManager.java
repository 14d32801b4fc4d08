/*
 * Collects newly seen cells in a static pending list and shows one grouped notification for them
 * on the main thread after a delay. notifyNewCell filters a cell, appends it and posts a delayed
 * showNotification. removeNewCell drops pending cells that report a valid signal. clearAll,
 * resetAll and the dismiss receiver wipe the shared state. pendingCells and notifiedCount are
 * shared by every caller, and notifiedCount holds how many pending cells the last notification
 * covered. Because of that, a delayed run posts nothing unless a cell was added since the last
 * notification.
 */
package cz.lorrolin.netmonster.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import androidx.core.app.NotificationCompat;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.activity.MainActivity;
import cz.lorrolin.netmonster.application.App;
import cz.lorrolin.netmonster.model.Cell;
import cz.lorrolin.netmonster.service.Core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BelteRixManager {

    /**
     * Bound to the main looper, so every delayed showNotification runs on the main thread
     * whichever thread called notifyNewCell.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept in insertion order. The first notifiedCount entries are the cells the current
     * notification already covers, which is why removeNewCell compares positions with that count.
     */
    private static List<Cell> pendingCells = new ArrayList<>();
    /**
     * Goes back to 0 on every reset, so the next showNotification fires again for any cell added
     * later.
     */
    private static int notifiedCount = 0;
    /**
     * Used for notify, for cancel and as the delete intent's request code, so a new notification
     * replaces the one already shown.
     */
    private static final int NOTIFICATION_ID = 2342;

    /**
     * Adds a cell to the pending list and schedules a notification. Returns early if the alarm is
     * off or the same cell (same database hash) is already pending, so each cell is pending at most once.
     */
    public static void notifyNewCell(Cell cell) {
        if (!Settings2.isNewBelteRixEnabled()) return;

        for (Cell c : pendingCells) {
            if (CoreUtils.generateDbHash(c) == CoreUtils.generateDbHash(cell)) {
                return;
            }
        }

        // This filter applies only when the SIM operator string is usable. If the manager is null
        // or the operator has fewer than three characters, the cell is kept.
        if (Settings2.isAlarmHomeCountryOnly()) {
            TelephonyManager manager = (TelephonyManager) App.getInstance().getSystemService(Context.TELEPHONY_SERVICE);

            if (manager != null) {
                String operator = manager.getSimOperator();

                if (operator != null && operator.length() > 2) {
                    String mcc = operator.substring(0, 3);

                    // This is a containment test on text, not equality. For example, SIM operator
                    // "23001" gives mcc "230": a cell with MCC 230 passes and one with MCC 262
                    // returns here.
                    if (!String.valueOf(cell.getNetworkCode().getMcc()).contains(mcc)) {
                        return;
                    }
                }
            }
        }

        pendingCells.add(cell);

        // Each added cell posts its own run. With a 2000 ms update interval the delay is 2500 ms.
        // Runs that find nothing new return early in showNotification.
        handler.postDelayed(BelteRixManager::showNotification, Core.getUpdateInterval() + 500);
    }

    /**
     * Below API level 24 any URI passes. From that level on, startsWith is evaluated, so uri must
     * be non-null there.
     */
    private static boolean isAllowedSoundUri(String uri) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.N || !uri.startsWith("file://");
    }

    /**
     * After this, the next notifyNewCell starts a fresh batch with a new notification.
     */
    public static void clearAll() {
        pendingCells.clear();
        notifiedCount = 0;

        cancelNotification();
    }

    /**
     * Drops the same pending cell (same database hash), but only when the given cell has a valid main or
     * RSRP signal. notifiedCount is lowered when a cell already notified is dropped.
     */
    public static void removeNewCell(Cell cell) {
        if (!Settings2.isNewBelteRixEnabled()) return;

        // An explicit iterator lets matches be removed while walking the list. index is only
        // advanced for kept entries, so it stays the current position of next. Example: [A,B,C]
        // with notifiedCount 2, removing B at index 1 lowers the count to 1. C is then still
        // uncovered and the next run announces it.
        Iterator<Cell> iterator = pendingCells.iterator();
        int index = 0;

        while (iterator.hasNext()) {
            Cell next = iterator.next();

            if ( CoreUtils.generateDbHash(next) == CoreUtils.generateDbHash(cell) &&
                    cell.getSignal() != null && ( cell.getSignal().isMainValid() || cell.getSignal().isRsrpValid() )) {
                iterator.remove();
                if (index < notifiedCount) {
                    notifiedCount--;
                }
            } else {
                index++;
            }
        }
    }

    /**
     * Performs exactly the same three steps as clearAll.
     */
    public static void resetAll() {
        pendingCells.clear();
        notifiedCount = 0;

        cancelNotification();
    }

    /**
     * Only removes the shown notification; the pending list and count are left as they are.
     */
    private static void cancelNotification() {
        NotificationManager manager = (NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(NOTIFICATION_ID);
    }

    /**
     * Reached through the delete intent built in showNotification when the user dismisses the
     * notification. Emptying the list there keeps the dismissed cells from being announced again.
     */
    public static class NotificationDismissBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            pendingCells.clear();
            notifiedCount = 0;
        }
    }

    private static Resources resources() {
        return App.getInstance().getResources();
    }

    private static void showNotification() {
        // Several runs posted for cells added together collapse into one. For three cells, the
        // first run shows all three and the other two see notifiedCount equal to the size and
        // return.
        if (pendingCells.isEmpty() || notifiedCount == pendingCells.size()) {
            return;
        }

        // Uses the "NewCells" channel. The plural title uses the whole pending count as both
        // quantity and argument, so it also counts cells already announced.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(App.getInstance(), "NewCells")
                .setContentTitle(resources().getQuantityString(
                        R.plurals.notification_new_cell_title,
                        pendingCells.size(),
                        pendingCells.size())
                )
                .setContentText(resources().getString(R.string.notification_new_cell_subtitle));

        if (Settings2.isAlarmVibrationEnabled()) {
            // Pattern: 0 ms wait, 400 ms vibrate, 200 ms pause, 300 ms vibrate.
            builder.setVibrate(new long[]{0, 400, 200, 300});
        }

        // A tap opens MainActivity with the log navigation entry passed as the start fragment.
        Intent intentClick = new Intent(App.getInstance(), MainActivity.class);
        intentClick.setAction("new_cell_clicked");
        intentClick.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentClick.putExtra("extra_start_fragment", R.id.nav_log);


        builder.setContentIntent(PendingIntent.getActivity(
                App.getInstance(),
                1232,
                intentClick,
                PendingIntent.FLAG_UPDATE_CURRENT
        ))
                .setDeleteIntent(PendingIntent.getBroadcast(
                        App.getInstance(),
                        NOTIFICATION_ID,
                        new Intent(App.getInstance(), NotificationDismissBroadcast.class),
                        PendingIntent.FLAG_UPDATE_CURRENT
                ))
                .setSmallIcon(R.drawable.notification_icon_new)
                .setColor(resources().getColor(R.color.ntm_green_dark));

        String ringtone = Settings2.getAlarmSound();
        if (!ringtone.isEmpty()) {
            // file:// sounds are skipped on Android N and newer
            if (isAllowedSoundUri(ringtone)) {
                builder.setSound(Uri.parse(ringtone));
            }
        }

        NotificationManager notificationManager = (NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(NOTIFICATION_ID, builder.build());
        // Recorded after notify, so later delayed runs compare the list size against this
        // coverage.
        notifiedCount = pendingCells.size();
    }

}
