/*
 * Returns the SignalStrength entries of one class, such as the class that NrSignalStrengthClass
 * supplies.
 */
package cz.lorrolin.netmonster.core.telephony.mapper;

import android.telephony.SignalStrength;

import java.util.List;

/**
 * Maps common things in [android.telephony] package
 */
public final class SignalStrengthListMapper {

    public static List getCellSignalStrengths(SignalStrength signalStrength, Class cellSignalStrengthClass) {
        // The raw List is unchecked, so callers cast each element themselves.
        return signalStrength.getCellSignalStrengths(cellSignalStrengthClass);
    }

}
