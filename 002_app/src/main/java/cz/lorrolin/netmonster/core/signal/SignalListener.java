package cz.lorrolin.netmonster.core.signal;

import android.telephony.CellLocation;
import android.telephony.SignalStrength;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import androidx.annotation.Nullable;

import cz.lorrolin.netmonster.application.App;
import cz.lorrolin.netmonster.core.provider.CellProviderOld;
import cz.lorrolin.netmonster.core.util.PhoneStateListenerPort;

/**
 * Hands the serving cell's location and the signal strength that the phone reports for one source
 * ({@link cz.lorrolin.netmonster.core.provider.Position}) to the older cell provider.
 */
public class SignalListener extends PhoneStateListenerPort {

    private final CellProviderOld provider;
    private final int source;

    /**
     * Listens to the subscription in the given SIM slot.
     */
    public SignalListener(CellProviderOld provider, int source, int slot) {
        super(subscriptionIn(slot));
        this.provider = provider;
        this.source = source;
    }

    /**
     * Listens to the phone's default subscription.
     */
    public SignalListener(CellProviderOld provider, int source) {
        super(null);
        this.provider = provider;
        this.source = source;
    }

    @Nullable
    private static Integer subscriptionIn(int slot) {
        try {
            SubscriptionInfo info = SubscriptionManager.from(App.getInstance()).getActiveSubscriptionInfoForSimSlotIndex(slot);
            return info != null ? info.getSubscriptionId() : null;
        } catch (SecurityException e) {
            return null;
        }
    }

    @Override
    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
        provider.setSignal(signalStrength, source);
    }

    @Override
    public void onCellLocationChanged(CellLocation location) {
        provider.setCellInfo(location, source);
    }
}
