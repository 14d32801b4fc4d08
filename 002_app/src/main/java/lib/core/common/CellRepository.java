package lib.core.common;

import android.content.Context;
import android.telephony.CellInfo;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.mediatek.telephony.TelephonyManagerEx;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cz.lorrolin.netmonster.application.App;
import cz.lorrolin.netmonster.core.provider.CellProviderOld;
import cz.lorrolin.netmonster.utils.Settings2;
import lib.core.model.CellIdentity;
import lib.core.listener.CellUpdateListener;
import lib.core.model.CellInfo2;

/**
 * The cells the phone sees, read from TelephonyManager on each {@link #refresh()}: one serving
 * cell per SIM, each holding the other cells of its network as secondary cells.
 */
public class CellRepository {

    private static CellRepository instance;

    private List<CellInfo2> cells = Collections.emptyList();
    private List<CellInfo2> neighbours = Collections.emptyList();
    private final TelephonyManager telephonyManager =
            (TelephonyManager) App.getContext().getSystemService(Context.TELEPHONY_SERVICE);
    private final CellProviderOld telephony = new CellProviderOld(telephonyManager, createMtk());
    private final ChannelConfigSource channelConfigSource = new ChannelConfigSource();
    private boolean listening;
    private final List<CellUpdateListener> listeners = new CopyOnWriteArrayList<>();

    public static synchronized CellRepository getInstance() {
        if (instance == null) {
            instance = new CellRepository();
        }
        return instance;
    }

    private static TelephonyManagerEx createMtk() {
        try {
            return new TelephonyManagerEx(App.getContext());
        } catch (Throwable e) { // only MediaTek phones have it
            return null;
        }
    }

    public static boolean hasInstance() {
        return instance != null;
    }

    public List<CellInfo2> getCells() {
        return cells;
    }

    public List<CellInfo2> getMainCells() {
        return cells;
    }

    /**
     * @return the cells of the last {@link #refresh()} that serve no SIM
     */
    public List<CellInfo2> getNeighbourCells() {
        return neighbours;
    }

    /**
     * @return per-SIM signal, cell and network readings, kept while listening
     */
    public CellProviderOld getTelephony() {
        return telephony;
    }

    public ChannelConfigSource getChannelConfigSource() {
        return channelConfigSource;
    }

    /**
     * @return MCC and MNC of the SIM in the slot (such as "23003"), null for an empty slot or
     * without the phone permission
     */
    public String getSimOperator(int slot) {
        try {
            SubscriptionInfo info = SubscriptionManager.from(App.getContext()).getActiveSubscriptionInfoForSimSlotIndex(slot);
            return info == null ? null : info.getMccString() + info.getMncString();
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * @return signal level 0-4 of the selected serving cell, 0 with no cell
     */
    public int getSignalLevel() {
        if (cells.isEmpty()) return 0;
        int index = Settings2.getSelectedCellIndex();
        return cells.get(index < cells.size() ? index : 0).getSignalLevel();
    }

    public void startListening() {
        listening = true;
        telephony.start();
        channelConfigSource.start(telephonyManager);
        refresh();
    }

    public void stopListening() {
        listening = false;
        telephony.stop();
        channelConfigSource.stop(telephonyManager);
    }

    /**
     * Has the listener called after each {@link #refresh()}
     */
    public void addListener(CellUpdateListener listener) {
        listeners.add(listener);
    }

    public void removeListener(CellUpdateListener listener) {
        listeners.remove(listener);
    }

    public boolean isListening() {
        return listening;
    }

    /**
     * Reads all cells again. Without the phone permission the list is empty.
     */
    public void refresh() {
        List<CellInfo> all;
        int dataType;
        try {
            all = telephonyManager.getAllCellInfo();
            dataType = telephonyManager.getDataNetworkType();
        } catch (SecurityException e) {
            all = null;
            dataType = TelephonyManager.NETWORK_TYPE_UNKNOWN;
        }
        List<CellInfo2> serving = new ArrayList<>();
        List<CellInfo2> other = new ArrayList<>();
        if (all != null) {
            for (CellInfo info : all) {
                CellInfo2 cell = CellInfo2.from(info);
                if (cell == null) continue;
                if (info.isRegistered()) cell.findLocation(App.getContext());
                (info.isRegistered() ? serving : other).add(cell);
            }
        }
        for (CellInfo2 cell : other) {
            CellInfo2 owner = null;
            for (CellInfo2 servingCell : serving) {
                if (servingCell.getOperatorCode().equals(cell.getOperatorCode())) { owner = servingCell; break; }
            }
            if (owner == null && !serving.isEmpty()) owner = serving.get(0);
            if (owner != null) owner.getSecondaryCells().add(cell);
        }
        if (!serving.isEmpty()) serving.get(0).setNetworkTypeInfo(CellIdentity.NetworkTypeInfo.of(dataType));
        cells = serving;
        neighbours = other;
        for (CellUpdateListener listener : listeners) {
            listener.onCellsUpdated();
        }
    }
}
