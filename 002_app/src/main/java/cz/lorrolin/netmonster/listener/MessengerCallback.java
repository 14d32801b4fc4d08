/*
 * Callback that receives a Messenger once one has been obtained.
 */
package cz.lorrolin.netmonster.listener;

import android.os.Messenger;

public interface MessengerCallback {
    void onMessengerObtain(Messenger messenger);
}
