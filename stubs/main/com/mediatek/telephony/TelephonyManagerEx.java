package com.mediatek.telephony;

import android.content.Context;
import android.telephony.CellLocation;
import android.telephony.NeighboringCellInfo;
import android.telephony.PhoneStateListener;

import java.util.List;

/**
 * Stand-in for MediaTek's dual-SIM telephony extension, a class of MediaTek phones' framework that
 * no other phone (and no registry) has. The phone here is no MediaTek phone: creating it fails as the
 * missing class would, and the older core then reads each SIM through the platform's TelephonyManager.
 */
public class TelephonyManagerEx {

    public TelephonyManagerEx(Context context) {
        throw new UnsupportedOperationException("Not a MediaTek phone");
    }

    public void listen(PhoneStateListener listener, int events, int simId) {
        throw new UnsupportedOperationException("Not a MediaTek phone");
    }

    public String getNetworkOperator(int simId) {
        throw new UnsupportedOperationException("Not a MediaTek phone");
    }

    public List<NeighboringCellInfo> getNeighboringCellInfo(int simId) {
        throw new UnsupportedOperationException("Not a MediaTek phone");
    }

    public CellLocation getCellLocation(int simId) {
        throw new UnsupportedOperationException("Not a MediaTek phone");
    }

    public int getNetworkType(int simId) {
        throw new UnsupportedOperationException("Not a MediaTek phone");
    }
}
