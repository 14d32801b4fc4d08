package cz.lorrolin.netmonster.utils;

import android.location.Location;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

import app.ui.settings.PreferencesKt;
import cz.lorrolin.netmonster.application.App;
import cz.lorrolin.netmonster.model.ModuleRequest;
import lib.core.client.CoreClient;
import lib.core.listener.CellUpdateListener;

/**
 * Binds the older screens to the scan service (service.Core) through its Messenger, and checks the
 * cell values they show.
 */
public class MessengerHelper {

    /** service.Core.IncomingHandler's MSG_BIND_CLIENT and MSG_UNBIND_CLIENT */
    private static final int MSG_BIND_CLIENT = 1;
    private static final int MSG_UNBIND_CLIENT = 2;

    private static final Map<CellUpdateListener, CoreClient> clients = new HashMap<>();

    /**
     * Has the service call the listener after each cell refresh.
     */
    public static void register(CellUpdateListener listener, Messenger messenger) {
        CoreClient client = listener::onCellsUpdated;
        clients.put(listener, client);
        send(messenger, MSG_BIND_CLIENT, client);
    }

    public static void unregister(CellUpdateListener listener, Messenger messenger) {
        CoreClient client = clients.remove(listener);
        if (client != null) {
            send(messenger, MSG_UNBIND_CLIENT, client);
        }
    }

    /**
     * Connects the app to the scan service (binds it when it is not bound yet).
     */
    public static void connect() {
        App.getInstance().withMessenger(messenger -> {
        });
    }

    /**
     * Storage access has just been granted: the connection that waited for it is made now.
     */
    public static void notifyStoragePermissionGranted() {
        connect();
    }

    private static void send(Messenger messenger, int what, Object client) {
        try {
            messenger.send(Message.obtain(null, what, client));
        } catch (RemoteException ignored) {
            // The service is gone; nothing is bound any more
        }
    }

    /**
     * Below Android 7 a GSM cell reports no code, so the conflict query of
     * CaughtCell.CHANGED_CELLS_QUERY_NOT_SUPPORTED_AN7 leaves GSM code 0 out
     */
    public static boolean useTableConflictSelection() {
        return android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N;
    }

    /** LAC and TAC 0 and 65535 are reserved */
    public static boolean isValidAreaCode(int code) {
        return code > 0 && code < 0xFFFF;
    }

    public static boolean isValidBaseStationId(int id) {
        return id >= 0 && id <= 0xFFFF;
    }

    public static boolean isValidChannel(int channel) {
        return channel >= 0 && channel != Integer.MAX_VALUE;
    }

    /** Signal in dBm: reported values are negative */
    public static boolean isValidSignal(float signal) {
        return signal < 0 && signal >= -150;
    }

    /**
     * @return metres between the two places
     */
    public static double getDistance(Location from, Location to) {
        return from.distanceTo(to);
    }

    public static boolean isDefaultIconPreferred() {
        return PreferencesKt.getNotificationIcon() == ModuleRequest.PLAIN;
    }
}
