/*
 * Sets a notification channel's sound and the audio attributes used to play it, by direct
 * delegation.
 */
package cz.lorrolin.kotlin.download;

import android.app.NotificationChannel;
import android.media.AudioAttributes;
import android.net.Uri;

public final class ChannelSound {

    public static final void setSound(NotificationChannel $this$sound, Uri sound, AudioAttributes audioAttributes) {
        $this$sound.setSound(sound, audioAttributes);
    }
}
