package cz.lorrolin.netmonster.activity;

import android.content.Intent;
import android.os.Bundle;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.activity.base.BaseUpdateActivity;
import cz.lorrolin.netmonster.model.UpdateItem;
import cz.lorrolin.netmonster.service.Core;

import java.util.ArrayList;
import java.util.List;

/**
 * The older main screen: the main pages under a toolbar, opened from the older scan service's
 * notification, the new-cell alarm and the download notifications. It keeps the database updates
 * that {@link BaseUpdateActivity} finds for the monitor page, and the drawer's selected entry.
 */
public class MainActivity extends BaseUpdateActivity {

    /** Action of the stop button in the older scan service's notification (service.Core) */
    private static final String ACTION_FINISH = "finish_from_service";

    /** Drawer entry (a view id such as R.id.nav_log) to show first, set by the new-cell alarm */
    private static final String EXTRA_START_FRAGMENT = "extra_start_fragment";

    private static final String KEY_SELECTED = "selected_nav_item";

    private final List<UpdateItem> updateItems = new ArrayList<>();

    private int selectedNavItem = R.id.nav_monitor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            selectedNavItem = savedInstanceState.getInt(KEY_SELECTED, R.id.nav_monitor);
        }
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_SELECTED, selectedNavItem);
    }

    private void handleIntent(Intent intent) {
        if (intent == null) return;
        if (ACTION_FINISH.equals(intent.getAction())) {
            Core.dispatchAction(this, Core.ACTION_STOP);
            finish();
        } else if (intent.hasExtra(EXTRA_START_FRAGMENT)) {
            onNavItemSelected(intent.getIntExtra(EXTRA_START_FRAGMENT, R.id.nav_monitor));
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_main_toolbar;
    }

    @Override
    protected void onUpdateAvailable(List<UpdateItem> updates) {
        updateItems.clear();
        updateItems.addAll(updates);
    }

    /**
     * @return database updates found for the operators' rules; the monitor page shows and clears them
     */
    public List<UpdateItem> getUpdateItems() {
        return updateItems;
    }

    /**
     * The drawer entry of the page shown (the main pages tell it when they are swiped)
     */
    public void setSelectedNavItem(int id) {
        selectedNavItem = id;
    }

    /**
     * A drawer entry was picked: its page or screen is shown
     */
    public void onNavItemSelected(int id) {
        setSelectedNavItem(id);
    }
}
