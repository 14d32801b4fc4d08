package cz.lorrolin.netmonster.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * Simplifies service startup
 */
public abstract class ServiceWrapper extends Service {

    private static final String TAG = "ServiceWrapper";

    /**
     * Simplifies service startup
     *
     * @param context   Context
     * @param clazz     Service type to start
     * @param action    Action of service
     */
    public static void startService(Context context, Class<? extends ServiceWrapper> clazz, @Nullable String action) {
        Log.d(TAG, "Starting service");
        Intent service = new Intent(context, clazz);
        if (action != null) {
            service.setAction(action);
        }
        // On API 26 and later the started service must call startForeground() soon after it starts
        // or the system stops it; older versions start it normally.
        ContextCompat.startForegroundService(context, service);
    }

}
