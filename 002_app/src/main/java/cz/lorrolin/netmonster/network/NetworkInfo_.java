/*
 * Supplies one shared NetworkInfo per process, created lazily and filled by init_, and moves the
 * inherited neighbouring-cell lookup onto the BackgroundExecutor so that results reach the
 * NeighbourListener from a background thread.
 */
package cz.lorrolin.netmonster.network;

import android.content.Context;
import android.telephony.TelephonyManager;

import cz.lorrolin.netmonster.monitor.NeighbourListener;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public 	final class NetworkInfo_
    extends NetworkInfo
{

    private static NetworkInfo_ instance_;
    private Context context_;

    private NetworkInfo_(Context context) {
        context_ = context;
    }

    public static NetworkInfo_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current notifier is swapped out for null while the instance is built, then
            // restored.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context keeps this long-lived instance from holding on to an
            // activity.
            instance_ = new NetworkInfo_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        telephonyManager = ((TelephonyManager) context_.getSystemService(Context.TELEPHONY_SERVICE));
        locationProvider = CellLocationProvider_
            	.getInstance_(context_);
    }

    @Override
    public void getNeighboringCellInfos(final NeighbourListener listener, final boolean listenerActualized) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            @Override
            public void execute() {
                try {
                    NetworkInfo_.super.getNeighboringCellInfos(listener, listenerActualized);
                } catch (Throwable e) {
                    // Throwables are handed to the default uncaught-exception handler rather than
                    // lost inside the task.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
