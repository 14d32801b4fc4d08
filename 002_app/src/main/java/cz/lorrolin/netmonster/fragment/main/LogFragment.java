/*
 * Shows stored cell log rows in a list, loading them with a CursorLoader whose selection follows
 * the log filter preference, and posts edits and deletion marks back through the content resolver
 * on the base activity's async handler. onStart restarts the loader, and onStop saves the scroll
 * position and destroys it. onLoadFinished swaps the cursor into the adapter, updates the empty
 * view and conflict flag, then either restores the saved position or goes to the top. LogViewModel
 * holds the loaded, share and saved-position state, MainVM the activity's FAB, and FilterViewModel
 * the filter shared with the activity.
 */
package cz.lorrolin.netmonster.fragment.main;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.google.android.material.button.MaterialButton;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.activity.EditActivity;
import cz.lorrolin.netmonster.activity.ShareActivity;
import cz.lorrolin.netmonster.activity.vm.MainVM;
import cz.lorrolin.netmonster.adapter.LogAdapter;
import cz.lorrolin.netmonster.application.App;
import cz.lorrolin.netmonster.database.CaughtCell;
import cz.lorrolin.netmonster.database.DatabaseManager;
import cz.lorrolin.netmonster.database.write.ContentValuesGenerator;
import cz.lorrolin.netmonster.dialog.bottom.CellDetailDialog;
import cz.lorrolin.netmonster.dialog.bottom.FilterDialog;
import cz.lorrolin.netmonster.fragment.base.RecyclerViewFragment;
import cz.lorrolin.netmonster.utils.BelteRixManager;
import cz.lorrolin.netmonster.model.Cell;
import cz.lorrolin.netmonster.utils.FilterOption;
import cz.lorrolin.netmonster.utils.MessengerHelper;
import cz.lorrolin.netmonster.utils.Preferences;
import cz.lorrolin.netmonster.vm.VisibilityController;

import cz.lorrolin.netmonster.model.ScrollState;
import app.ui.settings.LogScrollListener;
import ui.divider.DividerItemDecoration;

import java.util.Objects;

/**
 * Fragment used to display log records from DB
 * A loader loads the data from DB into {@link LogAdapter}
 */
public class LogFragment extends RecyclerViewFragment implements LoaderManager.LoaderCallbacks<Cursor>, FilterDialog.Listener, LogAdapter.LogListener {

    /**
     * Made visible when a loaded cursor has no rows; checkImportConflicts skips its query while
     * this is visible.
     */
    @BindView(R.id.empty_log)
    TextView mEmptyLog;
    /**
     * Passed to LogScrollListener in bindViews; its click and long click both bring the list back
     * to position 0.
     */
    @BindView(R.id.to_top)
    MaterialButton mToTop;
    /**
     * Created with a null cursor in bindViews and given each new cursor in onLoadFinished.
     */
    private LogAdapter adapter;
    private DividerItemDecoration divider;

    /**
     * Scoped to this fragment, so its loaded flag, share availability, conflict flag and saved
     * scroll position outlast onStop and onStart.
     */
    private LogViewModel viewModel;
    private MainVM activityViewModel;
    /**
     * Obtained through the activity, so the filter it holds is shared with other users of
     * FilterViewModel there; onFilterChanged writes it and checkImportConflicts reads it.
     */
    private FilterViewModel cellViewModel;
    /**
     * Gets viewModel in onCreate and page visibility in setUserVisibleHint; the share observer
     * changes the FAB click action only while it reports visible.
     */
    private VisibilityController lifecycleBinder = new VisibilityController();

    /**
     * Opens {@link ShareActivity}
     */
    private Observer shareObserver = now -> startActivity(new Intent(getContext(), ShareActivity.class));

    DatabaseManager cellDatabase = new DatabaseManager();

    @Override
    protected int getLayout() {
        return R.layout.fragment_log_older;
    }

    public boolean hasMenu() {
        return true;
    }

    /**
     * Checks whether a conflicting record exists and passes the result to the view model
     */

    private void checkImportConflicts() {
        // The check runs only while the shared filter is CONFLICTED; any other value, null
        // included, sets the flag to false at once without a query.
        if (Objects.equals(cellViewModel.getFilter().getValue(), FilterOption.CONFLICTED)) {
            // With the empty-log text showing, or with no base activity to post to, nothing runs
            // and the flag keeps its previous value.
            if (!(mEmptyLog.getVisibility() == View.VISIBLE) && getBaseActivity() != null) {
                getBaseActivity().getHandlerAsync().post(() -> {
                    // Asks only for _id, with LIMIT 1 in the sort clause, so it only tests whether
                    // any matching row not marked for deletion exists; unlike the loader's
                    // selection it also requires mcc = 230.
                    Cursor cursor = App.getInstance().getContentResolver().query(
                            CaughtCell.CONTENT_URI,
                            new String[] { "_id" },
                            "((imported_code != code AND code < 32768 AND code >= 0) OR (caught_area != area AND area <  65536 AND area > 0) OR (imported_frequency != frequency AND frequency <=  67835 AND frequency > 0 AND imported_frequency > 0 AND imported_frequency <= 67835) OR location = 'null') AND (to_delete is null OR to_delete == 0) AND mcc = 230 AND (to_delete is null OR to_delete == 0)",
                            null,
                            "_id ASC LIMIT 1"
                    );

                    // Exactly one row means a conflict exists; a null cursor or zero rows report
                    // none. The cursor is closed on both branches.
                    if (cursor != null && cursor.getCount() == 1) {
                        viewModel.setConflictsVisible(true);
                        cursor.close();
                    } else {
                        if (cursor != null) {
                            cursor.close();
                        }
                        viewModel.setConflictsVisible(false);
                    }
                });
            }
        } else {
            viewModel.setConflictsVisible(false);
        }
    }

    private void refreshDivider() {
        // Only re-lays out the existing decorations; with hasDivider false the list is left as it
        // is.
        if (viewModel.hasDivider()) {
            getRecyclerView().invalidateItemDecorations();
        }
    }

    /**
     * Scrolls the user at previous position if possible
     *
     * @param pos Position
     */
    private void scrollToSavedPosition(@Nullable ScrollState pos) {
        // Null means nothing was saved. The saved position is cleared once the reloaded cursor
        // arrives, so it is restored only once.
        if (pos != null) {
            ((LinearLayoutManager) getRecyclerView().getLayoutManager()).scrollToPositionWithOffset(pos.getPosition(), pos.getOffset());
        }
    }

    /**
     * Controls displaying of FAB with {@link R.drawable#fab_share} label
     *
     * @param display Controls visibility
     */

    private void onShareStateChanged(Boolean display) {
        // Only true does anything: it clears BelteRixManager and sets the share icon and title on
        // the activity's FAB; false leaves the FAB unchanged.
        if (display) {
            BelteRixManager.clearAll();

            activityViewModel.setFabIcon(R.drawable.fab_share);
            activityViewModel.setFabTitle(R.string.share_title);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);



        // The FAB is shared by the activity's pages, so a hidden page leaves its click action
        // alone; when visible, true installs shareObserver and false removes the action.
        viewModel.getShareAvailable().observe(getViewLifecycleOwner(), share -> {
            if (lifecycleBinder.isVisible()) {
                activityViewModel.setFabClickObserver(share ? shareObserver : null);
            }
        });
        // The loaded flag, set in onLoadFinished and reset to false in onStop, drives the share
        // icon and title.
        viewModel.getLoaded().observe(getViewLifecycleOwner(), this::onShareStateChanged);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(LogViewModel.class);



        // Both come from the activity's provider, so the activity and its other fragments get the
        // same instances.
        activityViewModel = new ViewModelProvider(requireActivity()).get(MainVM.class);
        cellViewModel = new ViewModelProvider(requireActivity()).get(FilterViewModel.class);
        lifecycleBinder.setVM(viewModel);
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // Passes visibility to the binder so the share observer knows whether it may change the
        // FAB.
        lifecycleBinder.setVisible(visible);
    }

    /**
     * Updates the stored record of the given cell
     */
    private void onCellUpdate(@NonNull Cell info, ContentValues values) {
        // Posted to the async handler and matched by _id, so only the row with this cell's id
        // changes; the returned count is not used. getBaseActivity() must not be null here.
        getBaseActivity().getHandlerAsync().post(() -> App.getInstance().getContentResolver().update(
                CaughtCell.CONTENT_URI,
                values,
                "_id = ?",
                new String[] { String.valueOf(info.getId()) }
        ));
    }

    @Override
    public boolean isLocationGuessEnabled() {
        return true;
    }

    /**
     * The guessed location stays: the row is no longer marked as a guess
     */
    @Override
    public void onGuessAccepted(@NonNull Cell cell) {
        // setGeolocationAttempted(false) is applied to the cell before its values are built, so
        // the row stores the cleared mark along with the cell's current coordinates.
        onCellUpdate(cell, ContentValuesGenerator.getGeolocationValues(cell.setGeolocationAttempted(false)));
    }

    /**
     * The guessed location is dropped together with the guess mark
     */
    @Override
    public void onGuessRejected(@NonNull Cell cell) {
        // Starts from the same values as an accepted guess, then writes 0.0 coordinates and the
        // string "null" as location. Those are the values the KNOWN selection excludes, so the row
        // leaves that view, and location = 'null' puts it into the CONFLICTED selection.
        ContentValues values = ContentValuesGenerator.getGeolocationValues(cell.setGeolocationAttempted(false));
        values.put(CaughtCell.LATITUDE, 0.0);
        values.put(CaughtCell.LONGITUDE, 0.0);
        values.put(CaughtCell.LOCATION, "null");
        onCellUpdate(cell, values);
    }

    /**
     * Leaves the adapter untouched.
     */
    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {

    }

    /*
        Places loaded data into the adapter
     */
    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        // Both are measured before the new cursor changes the list, so they describe where the
        // user was before the load.
        boolean atStart = !getRecyclerView().canScrollVertically(-1);   // true if the list is at its top
        boolean atEnd = !getRecyclerView().canScrollVertically(1);      // true if the list is at its bottom

        if (data != null) {
            // If no adapter exists yet, a new one is built around the cursor, and the empty-view
            // and conflict steps are skipped for this load.
            if (adapter == null) {
                adapter = new LogAdapter(requireActivity(), this, data);
            } else {
                // Visibility is set before checkImportConflicts because that method reads it: an
                // empty result means no conflict query is run.
                if (data.getCount() == 0) {
                    mEmptyLog.setVisibility(View.VISIBLE);
                } else {
                    mEmptyLog.setVisibility(View.GONE);
                }
                checkImportConflicts();
                adapter.swapCursor(data);
            }
        }

        // A null cursor marks the log as not loaded, which leaves the share FAB as it was.
        viewModel.setLoaded(data != null);
        refreshDivider();

        // Example: with a saved position, atStart true and atEnd false, the list goes to the top.
        // If atStart and atEnd are both true because everything fits on screen, the saved position
        // is restored.
        if (!viewModel.hasSavedPosition() || (atStart && !atEnd)) {
            getRecyclerView().scrollToPosition(0); // scroll to the first position
        } else {
            scrollToSavedPosition(viewModel.getSavedPosition().getValue());
        }
        viewModel.clearSavedPosition();
    }

    @Override
    @NonNull
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The selection is rebuilt from the stored preference each time the loader is created or
        // restarted. Every branch excludes rows whose to_delete is set and nonzero, and sorts
        // newest date first.
        switch (Preferences.getFilterForLog()) {
            case CONFLICTED:
                // The selection comes from CaughtCell.CHANGED_CELLS_QUERY_NOT_SUPPORTED_AN7 or from
                // the inline condition, depending on MessengerHelper.useTableConflictSelection().
                return new CursorLoader(
                        App.getInstance(),
                        CaughtCell.CONTENT_URI,
                        null,
                        MessengerHelper.useTableConflictSelection()
                                ? CaughtCell.CHANGED_CELLS_QUERY_NOT_SUPPORTED_AN7 + " AND (to_delete is null OR to_delete == 0)"
                                : "((imported_code != code AND code < 32768 AND code >= 0) OR (caught_area != area AND area <  65536 AND area > 0) OR (imported_frequency != frequency AND frequency <=  67835 AND frequency > 0 AND imported_frequency > 0 AND imported_frequency <= 67835) OR location = 'null') AND (to_delete is null OR to_delete == 0)",
                        null,
                        "date DESC"
                );
            // Keeps rows whose location is not the string 'null' or whose latitude or longitude is
            // nonzero.
            case KNOWN:
                return new CursorLoader(
                        App.getInstance(),
                        CaughtCell.CONTENT_URI,
                        null,
                        "(location <> 'null' OR (latitude <> 0.0 OR longitude <> 0.0)) AND (to_delete is null OR to_delete == 0)",
                        null,
                        "date DESC"
                );
            // Any other filter value shows every row not marked for deletion.
            default:
                return new CursorLoader(
                        App.getInstance(),
                        CaughtCell.CONTENT_URI,
                        null,
                        "(to_delete is null OR to_delete == 0)",
                        null,
                        "date DESC"
                );
        }
    }

    @Override
    public void onFilterChanged() {
        // Copies the stored filter into the shared view model, then restarts the loader, which
        // calls onCreateLoader again with the new selection.
        cellViewModel.setFilter(Preferences.getFilterForLog());
        LoaderManager.getInstance(this).restartLoader(R.id.loader_log, null, this);
    }

    @Override
    public void onCellClick(@NonNull Cell cell, boolean b) {
        // If getFragmentManager() returns null, no dialog is shown.
        if (getFragmentManager() != null) {
            CellDetailDialog.newInstance(cell, b).show(getFragmentManager(), "CellDetailDialog");
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem s) {
        // Only the filter action is handled here. The dialog gets this fragment, a
        // FilterDialog.Listener, as its target.
        if (s.getItemId() == R.id.action_filter) {

            FilterDialog dialog = new FilterDialog();
            dialog.setTargetFragment(this, 0);
            dialog.show(getFragmentManager(), "FilterDialog");
            return true;
        }
        // Other menu items fall through to the superclass.
        return super.onOptionsItemSelected(s);
    }

    @Override
    public boolean onCellLongClick(@NonNull Cell cell) {
        // The click is always reported as handled, even when getContext() is null and nothing opens.
        if (getContext() != null) {
            // The cell travels as the "cell" extra, so Cell must be Parcelable or Serializable for
            // putExtra to accept it.
            Intent intent = new Intent(getContext(), EditActivity.class);
            intent.putExtra("cell", cell);
            getContext().startActivity(intent);
        }
        return true;
    }

    /**
     * Deletes log entry of the given cell
     *
     * @param cell Cell of log entry (log contains more entries about same cell)
     */
    public void onCellDelete(@NonNull Cell cell) {
        // The row is updated with ContentValuesGenerator.getDeletion() instead of removed. The loader
        // selections filter on to_delete.
        getBaseActivity().getHandlerAsync().post(() -> App.getInstance().getContentResolver().update(
                CaughtCell.CONTENT_URI,
                ContentValuesGenerator.getDeletion(),
                "_id = ?",
                new String[]{String.valueOf(cell.getId())}
        ));
    }

    @Override
    public void bindViews(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.bindViews(view, savedInstanceState);

        // Starts with a null cursor; rows arrive with the first onLoadFinished after onStart
        // restarts the loader.
        adapter = new LogAdapter(requireActivity(), this, null);
        divider = new DividerItemDecoration(requireContext());
        LogSwipeCallback helper = new LogSwipeCallback(this, 0, 8);

        getRecyclerView().setAdapter(adapter);
        getRecyclerView().addItemDecoration(divider);
        getRecyclerView().addOnScrollListener(new LogScrollListener(mToTop));
        new ItemTouchHelper(helper).attachToRecyclerView(getRecyclerView());

        ((SimpleItemAnimator) getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false); // removes animation

        // A non-null saved position is also applied when the live data emits it, not only after a
        // load finishes.
        viewModel.getSavedPosition().observe(getViewLifecycleOwner(), this::scrollToSavedPosition);
    }

    /**
     * Tries to scroll to top of the list in {@link LogFragment}
     *
     * @return True
     */
    @OnLongClick(R.id.to_top)
    boolean onLongToTopClick() {
        // Jumps without animation and reports the long press as consumed.
        getRecyclerView().scrollToPosition(0);
        return true;
    }

    /**
     * Tries to scroll to top of the list in {@link LogFragment}
     */
    @OnClick(R.id.to_top)
    void onToTopClick() {
        // Scrolls smoothly unless the list is already settling from a fling, in which case it
        // jumps straight to position 0.
        if (getRecyclerView().getScrollState() != RecyclerView.SCROLL_STATE_SETTLING) {
            getRecyclerView().smoothScrollToPosition(0);
        } else {
            getRecyclerView().scrollToPosition(0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restart rather than init, so each start builds a fresh loader for the current filter
        // after onStop destroyed the old one.
        LoaderManager.getInstance(this).restartLoader(R.id.loader_log, null, this);
        refreshDivider();
    }

    @Override
    public void onStop() {
        // remembers the first visible item so the list can return to it
        int firstVisible = getLayoutManager2().findFirstVisibleItemPosition();
        // Skipped when no item is visible, as in an empty list, so NO_POSITION is never saved.
        // Example: first visible item 12 with its top at -40 px is later restored by
        // scrollToPositionWithOffset(12, -40), partly scrolled as before.
        if (firstVisible != RecyclerView.NO_POSITION) {
            viewModel.savePosition(firstVisible, getLayoutManager2().findViewByPosition(firstVisible).getTop());
        }
        // The loader is set up again in onStart. Resetting loaded means observers see false until the
        // next cursor arrives.
        LoaderManager.getInstance(this).destroyLoader(R.id.loader_log);
        viewModel.setLoaded(false);
        super.onStop();
    }

}
