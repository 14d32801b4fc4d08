package cz.lorrolin.netmonster.application;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.lifecycle.LifecycleObserver;

/**
 * Nothing happens before onCreate runs, because the notify methods check instance and tracker
 * first.
 */
@SuppressLint("Registered")
public class BaseApplication extends Application implements LifecycleObserver {
    private boolean foreground;
    private static BaseApplication instance;
    private ForegroundTracker tracker = null;

    /**
     * No-op until onCreate has set instance and tracker.
     */
    public static void notifyActivityStopped(boolean rotation) {
        if (instance != null && instance.tracker != null) {
            instance.tracker.onStopped(rotation);
        }
    }

    public static void notifyActivityStarted() {
        if (instance != null && instance.tracker != null) {
            instance.tracker.onStarted();
        }
    }

    /**
     * Private class to wait for 1s before deciding if app is in foreground
     */
    private static class ForegroundTracker extends Handler {
        private static final int WHAT_STOP = 10;
        private static final int DELAY_MS = 1000;

        /**
         * Positive means background, and the value is also the event code: 3 for the first start,
         * 2 after the delayed stop, 1 after a rotation stop. Negative counts started activities,
         * so two started gives -2.
         */
        private int counter = 3;

        void onStarted() {
            // Only the first start after background or launch fires. Resetting to 0 lets the
            // decrement below leave -1 for this activity.
            if (counter > 0) {
                instance.foreground = true;
                instance.onEnteredForeground(ForegroundEvent.create(counter));
                counter = 0;
            }

            counter--;
        }

        void onStopped(boolean rotation) {
            counter++;

            if (counter == 0) {
                // Device was rotated
                if (rotation) {
                    counter = 1;
                    instance.foreground = false;
                    instance.onEnteredBackground(BackgroundEvent.create(counter));
                } else {
                    // If another activity starts within DELAY_MS, counter drops back below 0 and
                    // no background event fires.
                    sendEmptyMessageDelayed(WHAT_STOP, DELAY_MS);
                }
            }
        }

        @Override
        public void handleMessage(Message msg) {
            if (counter == 0) {
                counter = 2;
                instance.foreground = false;
                instance.onEnteredBackground(BackgroundEvent.create(counter));
            }

            // Also drops stop messages queued when counter reached 0 more than once within the
            // delay.
            removeMessages(WHAT_STOP);
        }
    }

    /**
     * Called when app hits background.
     *
     * @param event all needed parameters to understand which event was called from where.
     */
    protected void onEnteredBackground(BackgroundEvent event) {
        Log.d(getClass().getSimpleName(), "App is on background");
    }

    /**
     * Called when app hits foreground.
     *
     * @param event all needed parameters to understand which event was called from where.
     */
    protected void onEnteredForeground(ForegroundEvent event) {
        Log.d(getClass().getSimpleName(), "APP FOREGROUNDED");
    }

    /**
     * @return TRUE if app is on foreground
     */
    public boolean isForeground() {
        return foreground;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;
        foreground = false;
        // The Handler is created on the thread running onCreate, so messages are handled there.
        tracker = new ForegroundTracker();
    }
}
