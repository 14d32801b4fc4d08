/*
 * Sets a notification channel's light color by passing it straight to Android.
 */
package cz.lorrolin.kotlin.download;

import android.app.NotificationChannel;

public final class ChannelLight {

    public static final void setLightColor(NotificationChannel $this$lightColor, int color) {
        $this$lightColor.setLightColor(color);
    }
}
