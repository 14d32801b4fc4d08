package cz.lorrolin.netmonster.fragment.main;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.F;
import androidx.annotation.G;
import androidx.lifecycle.N;
import androidx.recyclerview.widget.K;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ra;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.google.android.material.button.MaterialButton;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.activity.EditActivity;
import cz.lorrolin.netmonster.activity.ShareActivity;
import cz.lorrolin.netmonster.activity.viewmodel.ActivityViewModel;
import cz.lorrolin.netmonster.application.App;
import cz.lorrolin.netmonster.database.CellDatabase;
import cz.lorrolin.netmonster.database.CellTable;
import cz.lorrolin.netmonster.database.mapper.CellValuesMapper;
import cz.lorrolin.netmonster.dialog.bottom.CellDetailDialog;
import cz.lorrolin.netmonster.dialog.bottom.FilterDialog;
import cz.lorrolin.netmonster.fragment.base.RecyclerViewFragment;
import cz.lorrolin.netmonster.utils.BelteRixManager;
import cz.lorrolin.netmonster.utils.CellFilter;
import cz.lorrolin.netmonster.utils.MessengerHelper;
import cz.lorrolin.netmonster.utils.Settings2;
import cz.lorrolin.netmonster.utils.ToTopScrollListener;
import cz.lorrolin.netmonster.view.decoration.DividerDecoration;

import lib.shared.core.adapter.CellListener;
import lib.shared.core.model.CellInfo2;
import lib.shared.core.model.MenuItem2;
import lib.shared.core.model.ScrollPosition;
import lib.shared.core.lifecycle.LifecycleBinder;

import java.util.Objects;

/**
 * Fragment used to display log records from DB
 * A loader loads the data from DB into {@link CellListener}
 */
public class LogFragment extends RecyclerViewFragment implements b.p.a.a_2.a_3<Cursor>, FilterDialog.Listener, CellListener.LogListener {

    @BindView(R.id.empty_log)
    TextView mEmptyLog;
    @BindView(R.id.to_top)
    MaterialButton mToTop;
    private CellListener adapter;
    private DividerDecoration divider;

    private LogViewModel viewModel;
    private ActivityViewModel activityViewModel;
    private FilterViewModel cellViewModel;
    private LifecycleBinder lifecycleBinder = new LifecycleBinder();

    /**
     * Opens {@link ShareActivity}
     */
    private androidx.lifecycle.y shareObserver = now -> a(new Intent(y(), ShareActivity.class));

    CellDatabase cellDatabase = new CellDatabase();

    @Override
    protected int getLayout() {
        return R.layout.fragment_log;
    }

    @Override
    public boolean hasMenu() {
        return true;
    }

    /**
     * Checks whether a conflicting record exists and passes the result to the view model
     */

    private void checkImportConflicts() {
        // The query only runs for the CONFLICTED filter. Any other filter turns the flag off.
        if (Objects.equals(cellViewModel.getFilter().a(), CellFilter.CONFLICTED)) {
            // If the empty-log text is visible or there is no handler host, nothing is posted and
            // the flag keeps its previous value.
            if (!(mEmptyLog.getVisibility() == View.VISIBLE) && getHandlerHost() != null) {
                getHandlerHost().getHandler().post(() -> {
                    // This is the CONFLICTED loader's inline selection plus mcc = 230. "LIMIT 1"
                    // rides in the sort argument because only the existence of a row matters.
                    Cursor cursor = App.getInstance().getContentResolver().query(
                            CellTable.CONTENT_URI,
                            new String[] { "_id" },
                            "((imported_code != code AND code < 32768 AND code >= 0) OR (caught_area != area AND area <  65536 AND area > 0) OR (imported_frequency != frequency AND frequency <=  67835 AND frequency > 0 AND imported_frequency > 0 AND imported_frequency <= 67835) OR location = 'null') AND (to_delete is null OR to_delete == 0) AND mcc = 230 AND (to_delete is null OR to_delete == 0)",
                            null,
                            "_id ASC LIMIT 1"
                    );

                    // One row means at least one conflict. The cursor is closed on both branches.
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
        if (viewModel.hasDivider()) {
            divider.refresh();
        }
    }

    /**
     * Scrolls the user at previous position if possible
     *
     * @param pos Position
     */
    private void scrollToSavedPosition(@G ScrollPosition pos) {
        // Null means nothing was saved. The saved position is cleared after use, so it is restored
        // only once.
        if (pos != null) {
            ((LinearLayoutManager) getRecyclerView().getLayoutManager()).f(pos.getPosition(), pos.getOffset());
            viewModel.clearSavedPosition();
        }
    }

    /**
     * Controls displaying of FAB with {@link R.drawable#fab_share} label
     *
     * @param display Controls visibility
     */

    private void onShareStateChanged(Boolean display) {
        // Only true has an effect. It clears alarms and sets the FAB icon and title. False leaves
        // the FAB as it is.
        if (display) {
            BelteRixManager.clearAll();

            activityViewModel.setFabIcon(R.drawable.fab_share);
            activityViewModel.setFabTitle(R.string.share_title);
        }
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        ButterKnife.a(this, view);



        // The FAB observer changes only while lifecycleBinder reports active. Otherwise the FAB's
        // current observer stays.
        viewModel.getShareAvailable().a(Y(), share -> {
            if (lifecycleBinder.isActive()) {
                activityViewModel.setFabObserver(share ? shareObserver : null);
            }
        });
        viewModel.getLoaded().a(Y(), this::onShareStateChanged);
    }

    @Override
    public void c(@G Bundle savedInstanceState) {
        super.c(savedInstanceState);

        viewModel = N.a(this).a(LogViewModel.class);



        activityViewModel = N.a(r()).a(ActivityViewModel.class);
        cellViewModel = N.a(r()).a(FilterViewModel.class);
        lifecycleBinder.attach(viewModel);
    }

    @Override
    public void l(boolean hidden) {
        super.l(hidden);
        lifecycleBinder.setHidden(hidden);
    }

    /**
     * Updates the stored record of the given cell
     */
    @Override
    public void onCellUpdate(@F CellInfo2 info) {
        getHandlerHost().getHandler().post(() -> App.getInstance().getContentResolver().update(
                CellTable.CONTENT_URI,
                CellValuesMapper.fromCell(info),
                "_id = ?",
                new String[] { String.valueOf(info.getId()) }
        ));
    }

    @Override
    public void a(b.p.b.c_2<Cursor> loader) {

    }

    /*
        Places loaded data into the adapter
     */
    @Override
    public void a(@F b.p.b.c_2<Cursor> loader, Cursor data) {
        // The scroll state is captured before the cursor swap changes the list contents.
        boolean atStart = !getRecyclerView().canScrollVertically(-1);   // true if the list is at its top
        boolean atEnd = !getRecyclerView().canScrollVertically(1);      // true if the list is at its bottom

        if (data != null) {
            // Only the else branch updates the empty text and the conflict check.
            if (adapter == null) {
                adapter = new CellListener(r(), this, data);
            } else {
                // Must run before checkImportConflicts, which reads this visibility.
                if (data.getCount() == 0) {
                    mEmptyLog.setVisibility(View.VISIBLE);
                } else {
                    mEmptyLog.setVisibility(View.GONE);
                }
                checkImportConflicts();
                adapter.swapCursor(data);
            }
        }

        // Loaded is true only for a non-null cursor. This value feeds onShareStateChanged.
        viewModel.setLoaded(data != null);
        refreshDivider();

        // Jumps to the top when no position is saved. It also jumps when the list was at its top
        // but not its bottom. A list that fits the screen is at both ends, so its saved position
        // is kept.
        if (!viewModel.hasSavedPosition() || (atStart && !atEnd)) {
            getRecyclerView().m(0); // scroll to the first position
        }
    }

    @Override
    @F
    public b.p.b.c_2<Cursor> onCreateLoader(int id, Bundle args) {
        // Every branch hides rows with a nonzero to_delete and sorts newest first.
        switch (Settings2.getFilter()) {
            case CONFLICTED:
                // The selection comes from CellTable.CONFLICTS_SELECTION or from the inline
                // condition, depending on MessengerHelper.useTableConflictSelection().
                return new b.p.b.b_2(
                        App.getInstance(),
                        CellTable.CONTENT_URI,
                        null,
                        MessengerHelper.useTableConflictSelection()
                                ? CellTable.CONFLICTS_SELECTION
                                : "((imported_code != code AND code < 32768 AND code >= 0) OR (caught_area != area AND area <  65536 AND area > 0) OR (imported_frequency != frequency AND frequency <=  67835 AND frequency > 0 AND imported_frequency > 0 AND imported_frequency <= 67835) OR location = 'null') AND (to_delete is null OR to_delete == 0)",
                        null,
                        "date DESC"
                );
            case KNOWN:
                // Matches rows with a location other than 'null', or with a nonzero latitude or
                // longitude.
                return new b.p.b.b_2(
                        App.getInstance(),
                        CellTable.CONTENT_URI,
                        null,
                        "(location <> 'null' OR (latitude <> 0.0 OR longitude <> 0.0)) AND (to_delete is null OR to_delete == 0)",
                        null,
                        "date DESC"
                );
            default:
                return new b.p.b.b_2(
                        App.getInstance(),
                        CellTable.CONTENT_URI,
                        null,
                        "(to_delete is null OR to_delete == 0)",
                        null,
                        "date DESC"
                );
        }
    }

    @Override
    public void onDisplayModeChanged(@F CellFilter filter) {
        cellViewModel.setFilter(filter);
        b.p.a.a_2.a(this).b(R.id.loader_log, null, this);
    }

    @Override
    public void showCellDetail(@F CellInfo2 cell, boolean b) {
        // If D() returns null, no dialog is shown.
        if (D() != null) {
            CellDetailDialog.newInstance(cell, b).a(D(), "CellDetailDialog");
        }
    }

    @Override
    public void onMenuItemClick(MenuItem2 s) {
        if (s.getId() == R.id.action_filter) {

            FilterDialog dialog = new FilterDialog();
            dialog.a(this, 0);
            dialog.a(D(), "FilterDialog");
        }
    }

    @Override
    public boolean onCellClick(@F CellInfo2 cell) {
        // The click is always reported as handled, even when y() is null and nothing opens.
        if (y() != null) {
            Intent intent = new Intent(y(), EditActivity.class);
            intent.putExtra("cell", cell);
            y().startActivity(intent);
        }
        return true;
    }

    /**
     * Deletes log entry of the given cell
     *
     * @param cell Cell of log entry (log contains more entries about same cell)
     */
    @Override
    public void onCellDelete(@F CellInfo2 cell) {
        // The row is updated with CellValuesMapper.forDeletion() instead of removed. The loader
        // selections filter on to_delete.
        getHandlerHost().getHandler().post(() -> App.getInstance().getContentResolver().update(
                CellTable.CONTENT_URI,
                CellValuesMapper.forDeletion(),
                "_id = ?",
                new String[]{String.valueOf(cell.getId())}
        ));
    }

    @Override
    public void bindViews(@F View view, @G Bundle savedInstanceState) {
        super.bindViews(view, savedInstanceState);

        // Starts without a cursor, which swapCursor supplies later. It must exist before the
        // divider, which is given this adapter.
        adapter = new CellListener(r(), this, null);
        divider = new DividerDecoration(adapter, y().getResources().getDimensionPixelSize(R.dimen.log_divider_height));
        LogSwipeCallback helper = new LogSwipeCallback(this, 0, 8);

        getRecyclerView().setAdapter(adapter);
        getRecyclerView().a(divider);
        getRecyclerView().a(new ToTopScrollListener(mToTop));
        new K(helper).a(getRecyclerView());

        ((ra) getRecyclerView().getItemAnimator()).a(false); // removes animation

        // Observed only after the adapter, decorations and swipe helper are set up, so a restored
        // position applies to a ready list.
        viewModel.getSavedPosition().a(Y(), this::scrollToSavedPosition);
    }

    /**
     * Tries to scroll to top of the list in {@link LogFragment}
     *
     * @return True
     */
    @OnLongClick(R.id.to_top)
    boolean onLongToTopClick() {
        getRecyclerView().m(0);
        return true;
    }

    /**
     * Tries to scroll to top of the list in {@link LogFragment}
     */
    @OnClick(R.id.to_top)
    void onToTopClick() {
        // While the list is settling, it uses the same call as the long click.
        if (getRecyclerView().getScrollState() != RecyclerView.SCROLL_STATE_SETTLING) {
            getRecyclerView().n(0);
        } else {
            getRecyclerView().m(0);
        }
    }

    @Override
    public void wa() {
        super.wa();
        b.p.a.a_2.a(this).b(R.id.loader_log, null, this);
        refreshDivider();
    }

    @Override
    public void xa() {
        // remembers the first visible item so the list can return to it
        int firstVisible = getLayoutManager2().N();
        // NO_POSITION means no item is visible, so no position is saved. The offset saved is the
        // top of that item's view.
        if (firstVisible != RecyclerView.NO_POSITION) {
            viewModel.savePosition(firstVisible, getLayoutManager2().c(firstVisible).getTop());
        }
        // The loader is set up again in wa. Resetting loaded means observers see false until the
        // next cursor arrives.
        b.p.a.a_2.a(this).a(R.id.loader_log);
        viewModel.setLoaded(false);
        super.xa();
    }

}
