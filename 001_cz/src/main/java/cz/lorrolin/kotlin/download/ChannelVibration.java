/*
 * Sets a notification channel's vibration pattern from the given array of durations.
 */
package cz.lorrolin.kotlin.download;

import android.app.NotificationChannel;

public final class ChannelVibration {

    public static final void setVibration(NotificationChannel $this$vibration, long[] values) {
        $this$vibration.setVibrationPattern(values);
    }
}
