package cz.lorrolin.netmonster.core.telephony.mapper.cell;

import android.telephony.CellSignalStrengthNr;

/**
 * Maps common things in [android.telephony] package
 */
public final class NrSignalStrengthClass {

    /**
     * This is a raw Class, matching the raw parameter of
     * SignalStrengthListMapper.getCellSignalStrengths.
     */
    public static Class getNrSignalStrengthClass() {
        return CellSignalStrengthNr.class;
    }

}
