/*
 * Background service that keeps an ongoing notification describing the serving cell, refreshed on
 * every signal-strength change. Each callback passes the new strength to networkInfo, and
 * refreshData then picks the active technology. When the cell id differs from the last one shown,
 * it asks provider for the cell's location. Otherwise it only rewrites the signal part of the
 * text. The location answer arrives in onLocationLoaded, which rebuilds the title and text, may
 * play a sound or vibrate for a new cell, and reposts notification 1. The isWorking flag keeps a
 * new callback from starting while one refresh is still pending.
 */
package cz.lorrolin.netmonster.monitor;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import cz.lorrolin.netmonster.MainActivity_;
import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.location.LocationData;
import cz.lorrolin.netmonster.network.CellLocationProvider;
import cz.lorrolin.netmonster.network.NetworkBundle;
import cz.lorrolin.netmonster.network.NetworkInfo;
import cz.lorrolin.netmonster.network.NetworkTypeMapper;
import cz.lorrolin.netmonster.network.types.GsmInfo;
import cz.lorrolin.netmonster.network.types.LteInfo;
import cz.lorrolin.netmonster.network.types.Type;
import cz.lorrolin.netmonster.network.types.UmtsInfo;
import cz.lorrolin.netmonster.support.MCCMNCPair;
import cz.lorrolin.netmonster.support.RncCi3G;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EService;
import org.androidannotations.annotations.SystemService;

@EService
public class MonitorService extends Service implements MonitorInterface {

    NotificationCompat.Builder notificationBuilder;
    private String nTitle;
    private String nText;
    private String nLocation;
    private MCCMNCPair code;
    /**
     * -10 means no cell is shown yet, so the first reading always differs from it and triggers a
     * location lookup. UNSUPPORTED resets it to the same value.
     */
    private int cellId = -10;

    @SystemService
    Vibrator vibrator;

    @SystemService
    TelephonyManager telephonyManager;

    @SystemService
    NotificationManager notificationManager;

    @Bean
    CellLocationProvider provider;

    @Bean
    NetworkInfo networkInfo;

    SharedPreferences preferences;

    /**
     * Set true when a signal callback starts a refresh. It returns to false only in
     * updateNotification or the early-exit branches, so callbacks arriving while a location lookup
     * is pending are dropped.
     */
    public boolean isWorking = false;

    MyPhoneStateListener listener = new MyPhoneStateListener();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        Intent notificationIntent = new Intent(this, MainActivity_.class);
        notificationIntent.setAction(Intent.ACTION_MAIN);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Tapping the notification opens the launcher activity. Request code 0 keeps this
        // PendingIntent distinct from the cancel action's code 1.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);


        Intent buttonIntent = MonitorCancelNotification_.intent(this).get();
        PendingIntent pButtonIntent = PendingIntent.getService(this, 1, buttonIntent, 0);

        // The stored preference is a string, so "0" (the default) becomes priority 0. A
        // non-numeric value would throw NumberFormatException here.
        int notificationPriority = Integer.parseInt(preferences.getString("BMpriority", "0"));

        notificationBuilder = new NotificationCompat.Builder(this)
                .setContentTitle(getString(R.string.appIsRunning))
                .setContentText(getString(R.string.appIsRunningText))
                .setSmallIcon(R.drawable.ico_notif)
                .setContentIntent(pendingIntent)
                .setPriority(notificationPriority)
                .addAction(R.drawable.ic_action_cancel, getString(R.string.cancelMonitoring), pButtonIntent)
                .setAutoCancel(false)
                .setOngoing(true)
                .setOnlyAlertOnce(true);
        // The group and accent colour are only applied on Lollipop and later.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setGroup("status");
            notificationBuilder.setColor(getResources().getColor(R.color.green));
        }

        // Notification id 1 is shared by every update and by the cancel in onDestroy, so each
        // notify replaces the same entry.
        notificationManager.notify(1, notificationBuilder.build());
        // Registers the listener, whose callbacks drive every later refresh; onDestroy unregisters
        // it with LISTEN_NONE.
        telephonyManager.listen(listener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        return START_STICKY_COMPATIBILITY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE);
        notificationManager.cancel(1);
        stopSelf();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
    }

    private void refreshData() {
        // Stored in a field because refresh3G later needs the MCC and MNC when the location
        // callback arrives.
        code = networkInfo.networkCode();
        Type type = NetworkTypeMapper.getType(telephonyManager.getNetworkType());
        switch (type) {
            case GSM:
                GsmInfo cellGsm = networkInfo.getGsmInfo();
                if(cellGsm == null) {
                    isWorking = false;
                    return;
                }

                // if cell has changed then load its location
                if (cellGsm.CID != cellId) {
                    // The CID is not recorded yet. setCid runs only after the location comes back,
                    // so until then every callback that gets past isWorking sees a changed cell.
                    provider.getLocation(this, Type.GSM, code, new NetworkBundle(cellGsm));
                } else { // else just refresh signal strength
                    // Only reached when setCid already ran in refreshGSM, so nText holds a full
                    // text whose last part can be replaced.
                    refreshSignal(cellGsm.signal);
                }
                break;

            case UMTS:
                UmtsInfo cellUmts = networkInfo.getUmtsInfo();

                if(cellUmts == null) {
                    isWorking = false;
                    return;
                }

                // if cell has changed then load its location
                if (cellUmts.CID != cellId) {
                    provider.getLocation(this, Type.UMTS, code, new NetworkBundle(cellUmts));
                } else { // else just refresh signal strength
                    refreshSignal(cellUmts.signal);
                }
                break;

            case LTE:
                LteInfo cellLte = networkInfo.getLteInfo();

                if(cellLte == null) {
                    isWorking = false;
                    return;
                }

                // if cell has changed then load its location
                if (cellLte.CID != cellId) {
                    provider.getLocation(this, Type.LTE, code, new NetworkBundle(cellLte));
                } else { // else just refresh signal strength
                    // For LTE the RSRP value stands in for the signal shown in the text.
                    refreshSignal(cellLte.getRsrp());
                }
                break;

            case UNSUPPORTED:
                nTitle = getString(R.string.no_connection);
                nText = getString(R.string.no_connection_notif);
                // "-" makes updateNotification show nText instead of a location.
                nLocation = "-";
                setCid(-10);
                isWorking = false;
                updateNotification();
                break;
            case UNKNOWN:
                // The UNKNOWN branch clears the flag without touching the notification, so the
                // next signal callback tries again.
                isWorking = false;
                break;
            default:
                break;
        }
    }

    @Override
    public void onLocationLoaded(LocationData ld, Type mainType, NetworkBundle allNetInfo) {
        switch (mainType) {
            case GSM:
                refreshGSM(allNetInfo.gsm);
                setLocation(ld);
                break;
            case UMTS:
                refresh3G(allNetInfo.umts);
                setLocation(ld);
                break;
            case LTE:
                refreshLTE(allNetInfo.lte);
                setLocation(ld);
                break;
            default:
                // Any other type only clears the flag; updateNotification below still reposts the
                // previous title and text.
                isWorking = false;
                break;
        }
        updateNotification();
    }

    private void refreshGSM(GsmInfo cellGsm) {
        nTitle = cellGsm.operator + " (" + cellGsm.type + ")";
        nText = cellGsm.CID + " | " + cellGsm.LAC + " | " + cellGsm.signal + " " + getString(R.string.dBm);
        setCid(cellGsm.CID);
    }

    private void refresh3G(UmtsInfo cellUmts) {
        // Builds the RNC and CI pair from the raw UMTS CID together with the operator code kept by
        // refreshData.
        RncCi3G rnc = new RncCi3G(cellUmts.CID, code.MCC, code.MNC);
        nTitle = cellUmts.operator + " (" + cellUmts.type + ")";
        nText = rnc.rnc + ":" + rnc.cid + " | " + cellUmts.LAC + " | ";
        // -1 and Integer.MAX_VALUE are both treated as no code, and that part is left out of the
        // text.
        if (cellUmts.CODE != -1 && cellUmts.CODE != Integer.MAX_VALUE) {
            nText += cellUmts.CODE + " | ";
        }
        nText += cellUmts.signal + " " + getString(R.string.dBm);
        setCid(cellUmts.CID);
    }

    private void refreshLTE(LteInfo cellLte) {
        nTitle = cellLte.operator + " (" + cellLte.type + ")";
        // Splits the LTE cell id into its upper bits and its low 8 bits. For example, CID 1715004
        // (0x1A2B3C) is shown as "6699:60".
        nText = (cellLte.CID >> 8) + ":" + (cellLte.CID & 0xFF)+ " | " + cellLte.LAC + " | ";
        if (cellLte.CODE != -1 && cellLte.CODE != Integer.MAX_VALUE) {
            nText += cellLte.CODE + " | ";
        }
        nText += cellLte.getRsrp() + " " + getString(R.string.dBm);
        setCid(cellLte.CID);
    }

    private void setLocation(LocationData ld) {
        // A value of "-" or "?" later counts as no known location in updateNotification.
        nLocation = ld.location;
        notifyNewCell(ld.isNew);
    }

    private void setCid(int cellId) {
        this.cellId = cellId;
    }

    private void refreshSignal(int signal) {
        // Replaces only the last '|'-separated part with the new signal. For example, "1234 | 567
        // | -85 dBm" splits into three parts, and signal -79 rebuilds it as "1234 | 567 | -79
        // dBm". A code part in the middle survives unchanged.
        String[] sNumber = nText.split("\\|");
        nText = "";
        for (int i = 0; i < sNumber.length; i++) {
            if (i != sNumber.length - 1) {
                nText += sNumber[i] + "|";
            } else {
                nText += " " + signal + " " + getString(R.string.dBm);
            }
        }
        updateNotification();
    }

    private void updateNotification() {
        String text;

        // BigTextStyle is only used on Jelly Bean and later; older versions get a single line.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {

            NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();

            // Without a real location, both the short text and the expanded text show nText. With
            // one, the location is the short text and the expanded text holds the location and
            // nText on two lines.
            if (nLocation.equals("-") || nLocation.equals("?")) {
                text = nText;
                bigStyle.bigText(nText);
            } else {
                text = nLocation;
                bigStyle.bigText(nLocation + "\r\n" + nText);
            }

            notificationBuilder.setContentTitle(nTitle)
                    .setContentText(text)
                    .setStyle(bigStyle);
        } else {
            if (nLocation.equals("-") || nLocation.equals("?")) {
                text = nText;
            } else {
                text = nLocation;
            }

            notificationBuilder.setContentTitle(nTitle)
                    .setContentText(text);
        }

        notificationManager.notify(1, notificationBuilder.build());
        // Ends the refresh cycle that the signal listener started, so the next callback can run.
        isWorking = false;
    }

    private void notifyNewCell(boolean isNew) {
        // Fires only when the user enabled new-cell alerts and the location callback marked this
        // cell as new.
        if (preferences.getBoolean("notifyNew", false) && isNew) {

            String strRingtonePreference = preferences.getString("notifyNewSound", "DEFAULT_SOUND");
            Uri uri;

            if (strRingtonePreference.equals("DEFAULT_SOUND")) {
                uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            } else {
                uri = Uri.parse(strRingtonePreference);
            }

            // MediaPlayer.create returns null when the URI cannot be played, hence the null check.
            // The player releases itself once playback completes.
            MediaPlayer mMediaPlayer = MediaPlayer.create(getApplicationContext(), uri);

            if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {
                mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                mMediaPlayer.start();
            }

            if (preferences.getBoolean("notifyNewVibrate", false)) {
                // Vibrates for 400 milliseconds.
                vibrator.vibrate(400);
            }
        }
    }

    public class MyPhoneStateListener extends PhoneStateListener {
        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);
            // Drops the callback while a previous refresh is still pending.
            if (isWorking == true)
                return;
            isWorking = true;
            // The new strength is stored before refreshData so the cell info read next reflects
            // it.
            networkInfo.setSignalStrength(signalStrength);
            refreshData();
        }
    }

}
