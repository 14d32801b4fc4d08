package lib.core.common;

import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import cz.lorrolin.netmonster.core.pcc.PhysicalChannelListener;
import cz.lorrolin.netmonster.core.pcc.PhysicalChannelSnapshot;
import lib.core.listener.PhysicalChannelSink;

import java.util.Collections;
import java.util.List;

/**
 * The physical channel configurations that the phone reported last. Android P reports them to
 * {@link PhysicalChannelListener} under a hidden listen flag; later versions call other methods,
 * so the list stays empty there.
 */
public class ChannelConfigSource implements PhysicalChannelSink {

    /** Android P's hidden PhoneStateListener.LISTEN_PHYSICAL_CHANNEL_CONFIGURATION */
    private static final int LISTEN_PHYSICAL_CHANNEL_CONFIGURATION = 0x00100000;

    private PhysicalChannelListener listener;
    private List<Object> configs = Collections.emptyList();

    public void start(TelephonyManager telephonyManager) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            listener = new PhysicalChannelListener(this);
            telephonyManager.listen(listener, LISTEN_PHYSICAL_CHANNEL_CONFIGURATION);
        }
    }

    public void stop(TelephonyManager telephonyManager) {
        if (listener != null) {
            telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE);
            listener = null;
        }
    }

    @Override
    public void onChanged(PhysicalChannelSnapshot snapshot) {
        configs = snapshot.getConfigs();
    }

    public List<Object> getConfigs() {
        return configs;
    }
}
