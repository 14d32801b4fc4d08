/*
 * Returns the millisecond timestamp carried by a SignalStrength, the counterpart of
 * CellInfoTimestampMapper for CellInfo.
 */
package cz.lorrolin.netmonster.core.telephony.mapper.cell;

import android.telephony.SignalStrength;

/**
 * Maps common things in [android.telephony] package
 */
public final class SignalStrengthTimestamp {

    public static long getTimestampMillis(SignalStrength signalStrength) {
        return signalStrength.getTimestampMillis();
    }

}
