/*
 * Receives physical channel configuration changes from the telephony framework, copies each
 * reported configuration into a fresh PhysicalChannelSnapshot and passes that snapshot to the sink
 * given at construction.
 */
package cz.lorrolin.netmonster.core.pcc;

import android.telephony.PhoneStateListener;

import androidx.annotation.NonNull;

import lib.core.listener.PhysicalChannelSink;

import java.util.List;

public class PhysicalChannelListener extends PhoneStateListener {
    private PhysicalChannelSink callback;

    public PhysicalChannelListener(PhysicalChannelSink callback) {
        this.callback = callback;
    }

    public void onPhysicalChannelConfigurationChanged(@NonNull List<Object> configs) {
        PhysicalChannelSnapshot snapshot = new PhysicalChannelSnapshot();

        for (Object config : configs) {
            snapshot.add(config);
        }
        
        callback.onChanged(snapshot);
    }

}
