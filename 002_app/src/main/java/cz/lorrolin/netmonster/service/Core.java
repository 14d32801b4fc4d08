/*
 * Runs as a started and bound service that refreshes cell data on a timer and keeps one or two
 * ongoing notifications describing the selected cell. Started intents carry actions: resume and
 * pause-foreground build or update the notifications and enter foreground, while pause-nothing and
 * stop tear everything down. The first start creates a main-thread handler and a "coreAsync"
 * HandlerThread; each refresh reloads CellRepository on that thread, then posts client updates and
 * the notification rewrite to the main thread, and schedules the next refresh every 1.5 s while
 * the app is in front and every 3 s otherwise. Clients join and leave through Messenger messages
 * handled by IncomingHandler.
 */
package cz.lorrolin.netmonster.service;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.activity.MainActivity;
import cz.lorrolin.netmonster.application.App;
import cz.lorrolin.netmonster.utils.MessengerHelper;
import cz.lorrolin.netmonster.utils.OperatorResolver;
import cz.lorrolin.netmonster.utils.Settings2;

import lib.core.client.CoreClient;
import lib.core.common.CellRepository;
import lib.core.common.ChartDataProvider;
import lib.core.model.CellIdentity;
import lib.core.model.CellInfo2;
import lib.core.model.NetworkType;
import lib.core.model.Operator;
import lib.core.model.SignalInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Service that periodically refreshes cell data, notifies bound clients
 * and keeps notifications with current cell info
 */
public class Core extends Service {
    /**
     * Actions read by onStartCommand; dispatchAction is the helper that sends them.
     */
    public static final String ACTION_RESUME = "APPLICATION_RESUME";
    public static final String ACTION_PAUSE_FOREGROUND = "APPLICATION_PAUSE_FOREGROUND";
    public static final String ACTION_PAUSE_NOTHING = "APPLICATION_PAUSE_NOTHING";
    public static final String ACTION_STOP = "APPLICATION_STOP";

    public static final int STOP_CODE = 3;

    private static final String TAG = "Core";

    /**
     * ID of notification used in foreground mode
     */
    private static final int FOREGROUND_NOTIFICATION_ID = 1223;

    /**
     * ID of secondary notification
     */
    private static final int SECONDARY_NOTIFICATION_ID = 2223;

    /**
     * Notification group shared by both notifications
     */
    private static final String NOTIFICATION_GROUP = "NetMonsterGroup";

    /**
     * Filled and emptied by IncomingHandler and read in the main-thread post of refresh; add does
     * not check for duplicates, so a client bound twice is updated twice.
     */
    private List<CoreClient> clients = new ArrayList<>();

    /**
     * Its binder is what onBind returns to connecting clients.
     */
    private Messenger mMessenger = new Messenger(new IncomingHandler(this));

    /**
     * <code>true</code> when activity is on foreground, <code>false</code> when service is on foreground
     */
    private static boolean resumed = false;

    /**
     * Gets number of milliseconds that has to elapse until
     * next request for NetMonster data will be made
     */
    public static int getUpdateInterval() {
        // Read each time a refresh is scheduled, so a change of resumed applies from the next
        // delay: 1500 ms in app, 3000 ms otherwise.
        return (resumed) ? (1500) : (3000);
    }

    /**
     * Gets currently selected cell from list of all cells provided by device
     *
     * @param cells Cells to choose from
     * @return Selected cell or <code>null</code> if there are no cells
     */
    @Nullable
    public static CellInfo2 getSelectedCell(List<CellInfo2> cells) {
        // The stored index may be stale after the cell list shrinks: index 2 with two cells falls
        // back to cell 0, and an empty list gives null.
        int index = Settings2.getSelectedCellIndex();

        // Fall back to first cell when index is out of range
        if (cells.size() <= index) {
            if (cells.isEmpty()) {
                return null;
            }
            index = 0;
        }
        return cells.get(index);
    }

    /**
     * Passes specified action to {@link Core} service
     *
     * @param context Context
     * @param action  Action to be dispatched
     */
    public static void dispatchAction(Context context, @NonNull String action) {
        Intent serviceIntent = new Intent(context, Core.class);
        serviceIntent.setAction(action);

        // Resume and pause-foreground make onStartCommand call startForeground, so they are
        // started with startForegroundService; the other actions only tear down and use
        // startService.
        switch (action) {
            case Core.ACTION_PAUSE_FOREGROUND:
            case Core.ACTION_RESUME: {
                ContextCompat.startForegroundService(context, serviceIntent);
                break;
            }
            default: {
                context.startService(serviceIntent);
                break;
            }
        }
    }

    /**
     * Regenerates used notifications with latest info
     */
    private void refresh(boolean startNextIteration) {
        // When the service is no longer allowed it stops itself and schedules nothing, which ends
        // the update loop.
        if (!App.getInstance().isServiceAllowed()) {
            stopSelf();
        } else {
            // Fetch fresh cell info
            CellRepository.getInstance().refresh();

            // Update clients on main thread
            Handler main = mainHandler;
            // The handlers are read once into locals; when either is null, after shutdown or
            // onDestroy, nothing is posted and no further refresh is scheduled.
            Handler async = asyncHandler;
            if (main != null && async != null) {
                // Clients and notifications are touched only on the main thread, after the
                // repository refresh above has finished on the async thread.
                main.post(() -> {
                    for (CoreClient client : clients) {
                        client.onUpdate();
                    }

                    // Update notification text
                    updateNotificationText();
                });


                // Register another update
                if (startNextIteration) {
                    // Each refresh schedules the next one, which keeps the loop alive until the
                    // handlers are cleared.
                    async.postDelayed(() -> refreshLater(), getUpdateInterval());
                }
            }
        }
    }

    /**
     * Creates or updates notifications and starts service in foreground
     *
     * @param inApp <code>true</code> if app is on foreground (i.e. user is in app)
     */
    @SuppressLint("RestrictedApi")
    private void startForegroundNotification(boolean inApp) {
        // Intent for notification
        Intent appIntent = new Intent(this, MainActivity.class);
        // REORDER_TO_FRONT brings an existing MainActivity forward instead of stacking a new one.
        appIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        Intent stopIntent = new Intent(this, MainActivity.class);
        // The "finish_from_service" action is what the stop button sends to MainActivity.
        stopIntent.setAction("finish_from_service");
        stopIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request codes 1001 and 1002 keep the two PendingIntents apart; FLAG_UPDATE_CURRENT
        // reuses an existing one and replaces its extras.
        PendingIntent pi = PendingIntent.getActivity(this, 1001, appIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent stopPi = PendingIntent.getActivity(this, 1002, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Create builders on first call
        if (mForegroundBuilder == null) {
            // Notification
            mForegroundBuilder = new NotificationCompat.Builder(this, (inApp) ? ("Core-Foreground") : ("Core-Background"))
                    .setColor(getResources().getColor(R.color.ntm_green_dark))
                    .setCategory("service")
                    .setContentTitle(getString(R.string.app_name))
                    .setShowWhen(false)
                    .setContentText(getString(R.string.notification_active))
                    .setSmallIcon(R.drawable.notification_icon)
                    .setContentIntent(pi)
                    .setPriority((inApp) ? (NotificationCompat.PRIORITY_MIN) : (Settings2.getNotificationPriority()))
                    .setGroup(NOTIFICATION_GROUP)
                    .setGroupSummary(false)
                    .setOngoing(true)
                    .setAutoCancel(false);

            // Secondary notification
            mSecondaryBuilder = new NotificationCompat.Builder(this, (inApp) ? ("Core-Foreground") : ("Core-Background"))
                    .setColor(getResources().getColor(R.color.ntm_green))
                    .setContentTitle(getString(R.string.app_name))
                    .setShowWhen(false)
                    .setContentText(getString(R.string.notification_active))
                    .setSmallIcon(R.drawable.notification_icon)
                    .setContentIntent(pi)
                    .setGroup(NOTIFICATION_GROUP)
                    .setOngoing(true)
                    .setGroupSummary(true);

            // Should we add stop button?
            if (!inApp && Settings2.isStopActionEnabled()) {
                // The stop button is added to both notifications only outside the app and when the
                // setting enables it.
                mForegroundBuilder.addAction(R.drawable.notification_close, getString(R.string.notification_close), stopPi);
                mSecondaryBuilder.addAction(R.drawable.notification_close, getString(R.string.notification_close), stopPi);
            }

        } else {
            // Switch channel
            mForegroundBuilder.setChannelId((inApp) ? "Core-Foreground" : "Core-Background");
            // The minimum priority is used while the user is in the app. Otherwise the
            // priority comes from the user's setting.
            mForegroundBuilder.setPriority((inApp) ? (NotificationCompat.PRIORITY_MIN) : (Settings2.getNotificationPriority()));

            if (!inApp && Settings2.isStopActionEnabled()) {
                // The builder's action list is cleared directly because each call adds a fresh
                // stop action; without clearing, stop buttons would pile up on every resume or
                // pause.
                mForegroundBuilder.mActions.clear();
                mSecondaryBuilder.mActions.clear();
                mForegroundBuilder.addAction(R.drawable.notification_close, getString(R.string.notification_close), stopPi);
                mSecondaryBuilder.addAction(R.drawable.notification_close, getString(R.string.notification_close), stopPi);
            } else {
                // Remove stop action
                mForegroundBuilder.mActions.clear();
                mSecondaryBuilder.mActions.clear();
            }
        }


        // The secondary notification is the group summary and is posted only when the app enables
        // it.
        if (App.getInstance().isSecondaryNotificationEnabled()) {
            NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            nm.notify(SECONDARY_NOTIFICATION_ID, mSecondaryBuilder.build());
        }
        // Enters foreground with the primary notification, which a start through
        // startForegroundService requires.
        startForeground(FOREGROUND_NOTIFICATION_ID, mForegroundBuilder.build());
    }

    /**
     * Picks next cell if there is any or sets first cell otherwise
     */
    public static void selectNextCell() {
        // Only the stored index changes; notifications show the new cell at the next refresh.
        int index = Settings2.getSelectedCellIndex();
        int size = CellRepository.getInstance().getCells().size();

        // The index wraps to 0 after the last cell: with index = 2 and size = 3, the result is 0. An
        // empty list also gives 0.
        Settings2.setSelectedCellIndex((index + 1 >= size) ? (0) : (index + 1));
    }

    /**
     * Updates notification texts with latest cell data
     */
    private void updateNotificationText() {
        // Does nothing until startForegroundNotification has created the builders.
        if (mForegroundBuilder != null) {
            List<CellInfo2> cellInfo = CellRepository.getInstance().getCells();
            CellInfo2 info = getSelectedCell(cellInfo);
            int icon = R.drawable.notification_icon;

            String title, text;
            String titleAlt;
            if (info != null) {
                String operatorName;
                String operatorNameAlt;

                // The primary title uses the operator's short name and the secondary title its
                // long name; an unknown operator gives the same fallback string in both.
                Operator operator = OperatorResolver.resolve(info.getOperatorCode());
                if (operator != null) {
                    operatorName = "" + operator.getShortName();
                    operatorNameAlt = "" + operator.getLongName();
                } else {
                    operatorName = "" + getString(R.string.cell_unknown_provider);
                    operatorNameAlt = "" + getString(R.string.cell_unknown_provider);
                }

                CellIdentity.NetworkTypeInfo networkType = info.getNetworkTypeInfo();
                // Titles start as operator plus technology, then may gain a bullet with network
                // type and band, or just one of them.
                title = operatorName + " " + info.getTechnologyName();
                titleAlt = operatorNameAlt + " " + info.getTechnologyName();

                SignalInfo.BandInfo band = info.getBand();
                if (band != null) {
                    String bandString = band.getName();

                    if (!MessengerHelper.isDefaultIconPreferred()) {
                        // The band's own icon is used unless the default icon is preferred; the
                        // aggregation icon below may override it.
                        icon = band.getIcon();
                    }

                    // Networktype
                    if (networkType != null && !TextUtils.isEmpty(networkType.getName())) {
                        title += getString(R.string.cell_bullet) + networkType.getName() + " " + bandString;
                        titleAlt += getString(R.string.cell_bullet) + networkType.getName() + " " + bandString;

                        // Append bands of aggregated cells
                        if (info.getSecondaryCells() != null && !info.getSecondaryCells().isEmpty()) {
                            for (CellInfo2 cellInfo2 : info.getSecondaryCells()) {
                                // Only secondary cells marked aggregated add their band, as " + "
                                // and the band name, to both titles.
                                if (cellInfo2.isAggregated()) {
                                    SignalInfo.BandInfo aggregatedBand = cellInfo2.getBand();
                                    if (aggregatedBand != null) {
                                        title += " + " + aggregatedBand.getName();
                                        titleAlt += " + " + aggregatedBand.getName();
                                    }
                                }
                            }
                        }

                        // Custom notification icon depending on number of aggregated bands
                        if (Settings2.isAggregationIconEnabled()) {
                            // Pick the one with CA if available
                            List<?> agg = (info.getAggregatedCells() != null) ? (info.getAggregatedCells()) : (info.getSecondaryCells());

                            if (agg != null) {
                                int bandsCount = agg.size();
                                if (bandsCount == 1) {
                                    icon = R.drawable.notification_band_2cc;
                                } else if (bandsCount == 2) {
                                    icon = R.drawable.notification_band_3cc;
                                } else if (bandsCount == 3) {
                                    icon = R.drawable.notification_band_4cc;
                                } else if (bandsCount == 4) {
                                    icon = R.drawable.notification_band_5cc;
                                } else if (bandsCount >= 5) {
                                    icon = R.drawable.notification_band_6cc;
                                }
                            }
                        }
                    } else {
                        title += getString(R.string.cell_bullet) + bandString;
                        titleAlt += getString(R.string.cell_bullet) + bandString;
                    }
                } else if (networkType != null && !TextUtils.isEmpty(networkType.getName())) {
                    title += getString(R.string.cell_bullet) + networkType.getName();
                    titleAlt += getString(R.string.cell_bullet) + networkType.getName();
                }
            } else {
                title = "";
                titleAlt = "";
            }

            // The big style shows the title and full text when the notification is expanded.
            NotificationCompat.BigTextStyle notificationStyleBase = new NotificationCompat.BigTextStyle()
                    .setBigContentTitle(title);


            // What text do we provide?
            if (!cellInfo.isEmpty()) {
                // The text grows as cell id, then " | area", " | channel" and " | signal dBm",
                // each part only when it is valid.
                text = "" + info.getCellIdentifier();

                if (MessengerHelper.isValidAreaCode(info.getAreaCode())) {
                    text += " | " + info.getAreaCode();
                }

                if (MessengerHelper.isValidChannel(info.getChannel())) {
                    text += " | " + info.getChannel();
                }

                // Signal strength
                float signal = Integer.MAX_VALUE;
                if (info.getSignal().hasRsrp() && info.getNetworkType() == NetworkType.LTE) {
                    signal = info.getSignal().getRsrp();
                } else if (info.getSignal().hasRssi()) {
                    signal = info.getSignal().getRssi();
                }
                if (MessengerHelper.isValidSignal(signal)) {
                    // Whole values print without decimals: -95.0 gives -950 % 10 == 0 and shows
                    // "-95", while -95.5 gives -955 % 10 == -5 and shows "-95.5".
                    if ((signal * 10) % 10 == 0) {
                        text += " | " + (int) signal;
                    } else {
                        text += " | " + signal;
                    }
                    text += " " + getString(R.string.cell_DBM);
                }



                // Any location name provided?
                if (!TextUtils.isEmpty(info.getLocationName())) {
                    // With a location name, the collapsed text shows only the location (wrapped in
                    // a hint when estimated) and the expanded text puts it above the cell line.
                    if (info.isLocationEstimated()) {
                        notificationStyleBase.bigText(getString(R.string.location_hint, info.getLocationName()) + "\n" + text);
                        text = getString(R.string.location_hint, info.getLocationName());
                    } else {
                        notificationStyleBase.bigText(info.getLocationName() + "\n" + text);
                        text = info.getLocationName();
                    }
                } else {
                    notificationStyleBase.bigText(text);
                }

            } else {
                // No cells available
                title = getString(R.string.notification_no_network);
                text = getString(R.string.notification_no_network_description);
                // An empty cell list replaces the title, text and icon with a no-network message
                // and error icon.
                icon = R.drawable.notification_icon_error;

                notificationStyleBase.setBigContentTitle(title);
                notificationStyleBase.bigText(text);
            }


            // Fall back to default text
            if (TextUtils.isEmpty(text)) {
                // Guards against an empty collapsed text, which the location branch or an empty
                // identifier could leave.
                text = getString(R.string.notification_active);
            }

            mForegroundBuilder.setContentTitle(title)
                    .setContentText(text)
                    .setSmallIcon(icon)
                    .setStyle(notificationStyleBase);


            // Update secondary notification too
            if (mSecondaryBuilder != null) {
                // The secondary notification gets the long-name title, icon and text but no big
                // style.
                mSecondaryBuilder.setContentTitle(titleAlt)
                        .setSmallIcon(icon)
                        .setContentText(text);
            }


            // Issue change
            postNotifications();
        }
    }


    /**
     * Refreshes data and schedules next refresh
     */
    private void refreshLater() {
        // Refreshes with rescheduling, so each call posted from the async handler continues the
        // loop.
        refresh(true);
    }

    /**
     * Stops updates, removes notifications and stops the service
     */
    private void shutdown() {
        // Removes the secondary notification first; the foreground one is removed after leaving
        // foreground.
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(SECONDARY_NOTIFICATION_ID);

        if (mainHandler != null) {
            // Removing all callbacks drops the scheduled refresh; nulling the handler lets the
            // next start create a new loop.
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }

        if (asyncHandler != null) {
            asyncHandler.removeCallbacksAndMessages(null);
            asyncHandler = null;
        }

        if (asyncThread != null) {
            // quit stops the async looper, so nothing further runs on that thread.
            asyncThread.quit();
            asyncThread = null;
        }
        // Leaves foreground and removes its notification, then cancels it again by id before
        // stopping.
        stopForeground(true);
        nm.cancel(FOREGROUND_NOTIFICATION_ID);
        stopSelf();
    }

    /**
     * Looper used for processing messages asynchronously
     */
    private HandlerThread asyncThread;

    private Handler asyncHandler;

    private Handler mainHandler;

    private NotificationCompat.Builder mForegroundBuilder;

    private NotificationCompat.Builder mSecondaryBuilder;


    /**
     * Sends notifications via {@link NotificationManager}
     */
    private void postNotifications() {
        // Skipped before the builders exist; the secondary one is reposted only when enabled.
        if (mForegroundBuilder != null) {
            NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (App.getInstance().isSecondaryNotificationEnabled()) {
                nm.notify(SECONDARY_NOTIFICATION_ID, mSecondaryBuilder.build());
            }
            nm.notify(FOREGROUND_NOTIFICATION_ID, mForegroundBuilder.build());
        }
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return mMessenger.getBinder();
    }

    @Override
    public void onDestroy() {
        // hasInstance is checked so that a repository is not created only to stop it.
        if (CellRepository.hasInstance()) {
            CellRepository.getInstance().stopListening();
        }

        mainHandler = null;
        asyncHandler = null;
        if (asyncThread != null) {
            asyncThread.quit();
            asyncThread = null;
        }

        // Tells App that the service is gone, passing null as the component.
        App.getInstance().onServiceDisconnected(null);

        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart delivers a null intent, giving a null action that skips the switch and
        // just resumes listening and the loop.
        String action = (intent == null) ? (null) : (intent.getAction());
        if (!TextUtils.isEmpty(action)) {
            switch (action) {
                case Core.ACTION_PAUSE_FOREGROUND:
                case Core.ACTION_RESUME: {
                    // inApp is true only for ACTION_RESUME, which also selects the minimum
                    // priority and the foreground channel.
                    startForegroundNotification(action.equals(ACTION_RESUME));
                    resumed = (action.equals(ACTION_RESUME));
                    break;
                }

                case ACTION_PAUSE_NOTHING: {
                    shutdown();
                    resumed = false;
                    // START_NOT_STICKY, so the system does not recreate the service after this.
                    return START_NOT_STICKY;
                }

                case ACTION_STOP: {
                    // Stop additionally halts the chart data provider before the same teardown as
                    // pause-nothing.
                    ChartDataProvider.stop();

                    shutdown();
                    resumed = false;
                    return START_NOT_STICKY;
                }
            }
        }

        // Runs for every start that is not a teardown, including sticky restarts.
        CellRepository.getInstance().startListening();


        // Start update loop only once
        if (mainHandler == null) {
            // A null main handler means no loop is running, either on first start or after
            // shutdown.
            mainHandler = new Handler(Looper.getMainLooper());

            // Thread used for service to run asynchronous actions
            asyncThread = new HandlerThread("coreAsync");
            asyncThread.start();
            asyncHandler = new Handler(asyncThread.getLooper());

            // Initiate first action
            asyncHandler.post(() -> refresh(false));
            // The first refresh runs at once without rescheduling; the one after 500 ms starts the
            // self-scheduling loop.
            asyncHandler.postDelayed(() -> refreshLater(), 500);
        }

        // START_STICKY: the system may recreate the service with a null intent.
        return START_STICKY;
    }

    /**
     * Handles bind and unbind messages from clients sent through the Messenger.
     */
    public static class IncomingHandler extends Handler {
        public static final int MSG_BIND_CLIENT = 1;
        public static final int MSG_UNBIND_CLIENT = 2;

        private Core service;

        public IncomingHandler(Core core) {
            this.service = core;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_BIND_CLIENT: {
                    // Messages whose obj is not a CoreClient are ignored.
                    if (msg.obj instanceof CoreClient) {
                        Log.d(TAG, msg.obj.toString() + " bound to service");
                        service.clients.add((CoreClient) msg.obj);
                    }
                    break;
                }

                case MSG_UNBIND_CLIENT: {
                    if (msg.obj instanceof CoreClient) {
                        // remove drops a single matching entry, so a client added twice stays
                        // listed once.
                        service.clients.remove(msg.obj);
                        Log.d(TAG, msg.obj.toString() + " unbound from service");
                    }
                    break;
                }
            }
        }
    }
}
