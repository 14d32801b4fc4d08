/*
 * Navigation menu shown as a bottom sheet. A tap on an item highlights it when it is one of the
 * four main screens, reports its id to MainActivity after a short delay, and closes the sheet. The
 * item highlighted on open comes from saved state, then from the arguments set by newInstance(),
 * and otherwise is the monitor item.
 */
package cz.lorrolin.netmonster.dialog.bottom;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.activity.MainActivity;
import cz.lorrolin.netmonster.application.App;
import cz.lorrolin.netmonster.view.DrawerItem;

/**
 * Dialog like spinner showing drawer items
 */
public class DrawerDialogFragment extends BottomFragment {

    private static final String KEY_SELECTED = "selected";

    @BindView(R.id.nav_monitor)
    DrawerItem mMonitor;
    @BindView(R.id.nav_log)
    DrawerItem mLog;
    @BindView(R.id.nav_graph)
    DrawerItem mGraph;
    @BindView(R.id.nav_map)
    DrawerItem mMap;
    @BindView(R.id.nav_debug)
    DrawerItem mDebug;

    /**
     * selectedId is a view id from the drawer layout, or -1 to mean the monitor item.
     */
    public static DrawerDialogFragment newInstance(int selectedId) {
        Bundle b = new Bundle();
        b.putInt(KEY_SELECTED, selectedId);
        DrawerDialogFragment df = new DrawerDialogFragment();
        df.setArguments(b);
        return df;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_drawer;
    }

    /**
     * Seven ids share one handler; selectItem() tells them apart by the clicked view's id.
     */
    @OnClick({R.id.nav_monitor, R.id.nav_graph, R.id.nav_map, R.id.nav_log, R.id.nav_database, R.id.nav_settings, R.id.nav_debug})
    void onDrawerItemSelected(View view) {
        selectItem(view, true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        int selectedId;

        // Saved state takes precedence over the arguments; when neither holds the key, -1 selects
        // the monitor item.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_SELECTED)) {
            // Restoring instance
            selectedId = savedInstanceState.getInt(KEY_SELECTED, -1);
        } else if (getArguments() != null && getArguments().containsKey(KEY_SELECTED)) {
            // Settings initial
            selectedId = getArguments().getInt(KEY_SELECTED, -1);
        } else {
            selectedId = -1;
        }

        // If id is -1 (defaul) then use home
        selectItem(selectedId == -1 ? mMonitor : view.findViewById(selectedId), false);
        // Hide debug menu selection if application is not debuggable

        mDebug.setVisibility(App.isRelease() ? View.GONE : View.VISIBLE);
    }

    /**
     * Only monitor, graph, log and map get a highlight and a 125 ms delay; database, settings and
     * debug keep delay 0 and leave the highlight as it was. On first display dismissWithDelay is
     * false, so the activity is still notified but the sheet stays open. Example: a tap on
     * nav_graph highlights it, starts hideSheet(), and calls onNavItemSelected(R.id.nav_graph) 125
     * ms later.
     */
    void selectItem(View view, boolean dismissWithDelay) {
        // A null view, as when findViewById() finds no saved id, skips both highlighting and
        // notification.
        if (view != null) {
            int delay = 0;

            switch (view.getId()) {
                case R.id.nav_monitor:
                case R.id.nav_graph:
                case R.id.nav_log:
                case R.id.nav_map: {
                    delay = 125;
                    updateSelection(view);
                    break;
                }
            }

            if (getActivity() instanceof MainActivity) {
                final MainActivity activity = (MainActivity) getActivity();
                // The call is posted through mDebug's handler, so it runs on the UI thread after
                // the delay. Only a MainActivity host is notified.
                mDebug.postDelayed(() -> activity.onNavItemSelected(view.getId()), delay);
            }

        }

        if (dismissWithDelay) {
            hideSheet();
        }
    }

    /**
     * Fragment will be added to current content by appending it to the fragment manager of activity
     *
     * @param fragmentManager Manager
     */
    public void show(androidx.fragment.app.FragmentManager fragmentManager) {
        // The tag is the class's simple name, so showing the menu while one is already added does
        // nothing.
        super.show(fragmentManager, DrawerDialogFragment.class.getSimpleName());
    }

    /**
     * Updates current selection
     *
     * @param highlight View we select
     */
    public void updateSelection(View highlight) {
        // If highlight is one of the four items, exactly that one is selected; for any other view
        // all four are cleared.
        for (DrawerItem item : new DrawerItem[]{mMonitor, mLog, mGraph, mMap}) {
            item.setSelectedState(item == highlight);
        }
    }

}
