/*
 * Fragment showing the serving cell in a list header, with neighbouring cells as the list rows.
 * init builds three header views above the adapter. Each signal-strength callback refreshes the
 * header through either the network-type path (oldApiCell) or the getAllCellInfo path
 * (newApiCall), then requests neighbours, which arrive in onLocationLoaded. While service is
 * emergency-only or out of service, a 3-second Timer polls instead of waiting for callbacks. The
 * headerView.working flag stops a new parse from starting while one is still running, and
 * onceConnected keeps the header visible once data has been seen.
 */
package cz.lorrolin.netmonster.monitor;

import android.app.Fragment;
import android.os.Build;
import android.preference.PreferenceManager;
import android.telephony.CellInfo;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListView;

import cz.lorrolin.netmonster.MainActivity;
import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.network.CellDB;
import cz.lorrolin.netmonster.network.CellDB$;
import cz.lorrolin.netmonster.network.NetworkInfo;
import cz.lorrolin.netmonster.network.NetworkTypeMapper;
import cz.lorrolin.netmonster.network.types.Type;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.brightify.torch.TorchService;

@OptionsMenu(R.menu.fragment_monitor)
@EFragment(R.layout.fragment_monitor)
public class MonitorFragment extends Fragment
        implements MainActivity.OnSignalStrengthChangedListener, NeighbourListener {

    @ViewById
    ListView list;
    @SystemService
    TelephonyManager telephonyManager;
    @Bean
    NeighbourCellAdapter adapter;
    /**
     * Built in init, so these are null until the views exist; callbacks check headerView before
     * using them.
     */
    MonitorHeaderView headerView;
    MonitorNoData noDataLayout;
    MonitorNewUser newUserLayout;
    @Bean
    NetworkInfo networkInfo;
    /**
     * Once any cell data has been shown, losing data only reveals the no-data view and leaves the
     * last header visible.
     */
    public boolean onceConnected = false;
    /**
     * Holds a service state that arrives before headerView exists; init copies it into the header.
     */
    private boolean isEmergencyCalls = false;

    @AfterViews
    void init() {
        headerView = MonitorHeaderView_.build(getActivity());
        headerView.isEmergencyCalls = isEmergencyCalls;
        noDataLayout = MonitorNoData_.build(getActivity());
        newUserLayout = MonitorNewUser_.build(getActivity());

        noDataLayout.setInvisible();

        adapter.currentCode = networkInfo.networkCode();
        Type networkType = NetworkTypeMapper.getType(telephonyManager.getNetworkType());

        // Header order from the top: new-user view, no-data view, serving-cell header, then
        // adapter rows.
        list.addHeaderView(newUserLayout);
        list.addHeaderView(noDataLayout);
        list.addHeaderView(headerView);
        list.setAdapter(adapter);

        if (networkType == Type.UNKNOWN) {
            noDataLayout.setVisible();
            if (!onceConnected) {
                headerView.setVisibility(View.GONE);
            }
        } else {
            headerView.parseData(networkType);
        }

        // Shown only on MCC 230 networks where "newUser" is still true (default true) and no
        // CellDB row has Type 2. If such a row exists, notNewUserAnymore is called instead.
        newUserLayout.setInvisible();
        // Only for networks with MCC 230
        if (networkInfo.networkCode().MCC == 230) {
            boolean newbie = PreferenceManager.getDefaultSharedPreferences(getActivity())
                    .getBoolean("newUser", true);

            if (newbie) {
                if (TorchService.torch().load().type(CellDB.class).filter(CellDB$.Type.equalTo(2)).single() == null) {
                    newUserLayout.setVisible();
                } else {
                    newUserLayout.notNewUserAnymore();
                }
            }
        }
    }

    @Override
    @UiThread
    public void onSignalStrengthChanged(SignalStrength signalStrength) {
        // Signal callbacks can arrive before init has built the views.
        if (headerView == null || noDataLayout == null) { return; }
        // For example, SDK 17 always takes the network-type path. SDK 18 and up uses
        // getAllCellInfo only when "useNewAPIall" is true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 || !headerView.preferences.getBoolean("useNewAPIall", false)) {
            oldApiCell();
        } else {
            newApiCall();
        }
        scanForNeighbouringCells();
    }

    /**
     * Runs on a background thread, and it writes fields that the UI thread reads.
     */
    @Background
    @Override
    public void onServiceStateChanged(ServiceState serviceState) {
        switch (serviceState.getState()) {
            case ServiceState.STATE_EMERGENCY_ONLY:
            case ServiceState.STATE_OUT_OF_SERVICE:
                if (headerView != null) {
                    headerView.isEmergencyCalls = true;
                } else {
                    isEmergencyCalls = true;
                }
                autoRefresh();
                break;
            default:
                if (headerView != null) {
                    headerView.isEmergencyCalls = false;
                } else {
                    isEmergencyCalls = false;
                }
                // Polling stops here and is not rescheduled until the next emergency or
                // out-of-service state.
                if (myTimer != null) {
                    myTimer.cancel();
                }
                if (adapter != null && networkInfo != null) {
                    adapter.currentCode = networkInfo.networkCode();
                }
                break;
        }
    }

    private Timer myTimer;

    /**
     * The previous timer is cancelled first, so only one timer ever polls. The first run is
     * immediate (delay 0), then every 3000 ms. Below SDK 18 the task does nothing.
     */
    private void autoRefresh() {
        if (myTimer != null) {
            myTimer.cancel();
        }
        myTimer = new Timer();
        myTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    // newApiCall is @UiThread, so this call from the timer thread is posted to the
                    // UI thread.
                    newApiCall();
                    scanForNeighbouringCells();
                }
            }
        }, 0, 3000);
    }

    @UiThread
    public void newApiCall() {
        // Skips while a previous parse is running. working is set here and cleared here only on
        // the empty-result path.
        if (telephonyManager == null || headerView == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 || headerView.working) return;
        headerView.working = true;
        List<CellInfo> cells = telephonyManager.getAllCellInfo();
        if (cells == null || cells.isEmpty()) {
            noDataLayout.setVisible();
            if (!onceConnected) {
                headerView.setVisibility(View.GONE);
            }
            headerView.working = false;
        } else {
            noDataLayout.setInvisible();
            headerView.setVisibility(View.VISIBLE);
            onceConnected = true;
            // Only the first CellInfo in the list is used.
            headerView.parseData(cells.get(0));
        }
    }

    @UiThread
    public void oldApiCell() {
        // Unlike newApiCall, there is no null guard here; the check in onSignalStrengthChanged
        // covers it.
        Type networkType = NetworkTypeMapper.getType(telephonyManager.getNetworkType());

        if (networkType == Type.UNKNOWN) {
            noDataLayout.setVisible();
            if (!onceConnected) {
                headerView.setVisibility(View.GONE);
            }
        } else {
            noDataLayout.setInvisible();
            headerView.setVisibility(View.VISIBLE);
            onceConnected = true;
        }

        if (!headerView.working) {
            headerView.working = true;
            headerView.parseData(networkType);
        }
    }

    @Override
    @UiThread
    public void onLocationLoaded(List<NetworkInfo.NeighbouringCells> neighbouringCellsList) {
        // Replaces the whole neighbour list each time and rebinds the adapter.
        adapter.items = neighbouringCellsList;
        list.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void scanForNeighbouringCells() {
        if (headerView != null) {
            // "useNewAPI" is a separate setting from "useNewAPIall" and picks how neighbours are
            // fetched. Results come back through onLocationLoaded.
            networkInfo.getNeighboringCellInfos(this, headerView.preferences.getBoolean("useNewAPI", false));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (headerView != null) {
            // Preferences are reloaded on each resume, so settings changed elsewhere take effect.
            headerView.preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
            headerView.forceLocationRefresh = headerView.preferences.getBoolean("refreshLocation", false);
        }
    }

    @Override
    public void onStop() {
        // Polling is not restarted on resume; it starts again only on the next emergency or
        // out-of-service state.
        if (myTimer != null) {
            myTimer.cancel();
        }

        super.onStop();
    }
}
