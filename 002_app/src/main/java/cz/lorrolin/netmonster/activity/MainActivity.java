package cz.lorrolin.netmonster.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.activity.base.BaseUpdateActivity;
import cz.lorrolin.netmonster.dialog.bottom.DrawerDialogFragment;
import cz.lorrolin.netmonster.fragment.MainFragment;
import cz.lorrolin.netmonster.fragment.settings.SettingsFragment;
import cz.lorrolin.netmonster.model.UpdateItem;
import cz.lorrolin.netmonster.service.Core;

import java.util.ArrayList;
import java.util.List;

/**
 * The older main screen: the main pages ({@link MainFragment}) under a toolbar that opens the drawer
 * ({@link DrawerDialogFragment}), opened from the older scan service's notification, the new-cell
 * alarm and the download notifications. It keeps the database updates that
 * {@link BaseUpdateActivity} finds for the monitor page, and the drawer's selected entry.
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
        } else {
            replaceFragment(MainFragment.newInstance(), false, false);
            handleIntent(getIntent());
        }
        if (getToolbar() != null) {
            // Over the settings the drawer opens on their entry, which it names again as it opens
            getToolbar().setOnClickListener(v -> DrawerDialogFragment.newInstance(
                    getCurrentFragment() instanceof MainFragment ? selectedNavItem : R.id.nav_settings).show(getSupportFragmentManager()));
        }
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
            // The pages exist once the main fragment's view does, after this lifecycle step
            int id = intent.getIntExtra(EXTRA_START_FRAGMENT, R.id.nav_monitor);
            getHandlerUi().post(() -> onNavItemSelected(id));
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

    @Override
    public void onBackPressed() {
        // The settings stand off the back stack: back from them shows the pages again
        if (getCurrentFragment() instanceof SettingsFragment) {
            onNavItemSelected(selectedNavItem);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * A drawer entry was picked: its page or screen is shown
     */
    public void onNavItemSelected(int id) {
        boolean onPages = getCurrentFragment() instanceof MainFragment;
        if (id == R.id.nav_monitor || id == R.id.nav_graph || id == R.id.nav_log || id == R.id.nav_map) {
            setSelectedNavItem(id);
            // Back to the pages when the settings cover them
            if (!onPages) {
                getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                replaceFragment(MainFragment.newInstance(), false, false);
                getSupportFragmentManager().executePendingTransactions();
            }
            Fragment pages = getCurrentFragment();
            if (pages instanceof MainFragment) {
                ((MainFragment) pages).selectNavItem(id);
            }
        } else if (id == R.id.nav_database) {
            startActivity(new Intent(this, DatabaseActivity.class));
        } else if (id == R.id.nav_settings && onPages) {
            // Off the back stack: the drawer pops the top entry as it closes
            replaceFragment(new SettingsFragment(), false);
        } else if (id == R.id.nav_debug) {
            startActivity(new Intent(this, DebugActivity.class));
        }
    }
}
