/*
 * Lists stored caught cells whose values differ from their imported ones or lack a location, and
 * sends the cells the user selects. A CursorLoader queries the CaughtCell content URI,
 * onLoadFinished converts the rows to Cell objects, and showCells hands them to a ShareAdapter in
 * a vertical list. The list is saved in the instance Bundle, so a recreated fragment skips the
 * query. The send button collects the selected cells and opens ShareDialog with this fragment as
 * target. onSuccess reruns the query.
 */
package cz.lorrolin.netmonster.fragment.share;

import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.application.App;
import cz.lorrolin.netmonster.adapter.ShareAdapter;
import cz.lorrolin.netmonster.database.CaughtCell;
import cz.lorrolin.netmonster.database.read.CursorConverter;
import cz.lorrolin.netmonster.model.Cell;
import cz.lorrolin.netmonster.dialog.ShareDialog;
import cz.lorrolin.netmonster.fragment.base.BaseFragment;

import lib.core.listener.ShareCallback;

import java.util.ArrayList;

public class ShareFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>, ShareCallback {

    private static final String CELLS_KEY = "cells";

    /**
     * The current list, shared by showCells, onSendRequest and onSaveInstanceState. It stays null
     * until the first load or restore.
     */
    private ArrayList<Cell> cells;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.button_send)
    ExtendedFloatingActionButton mSendButton;
    @BindView(R.id.loading_view)
    FrameLayout mLoading;
    @BindView(R.id.empty_view)
    FrameLayout mEmpty;

    private ShareAdapter adapter;

    @Override
    protected int getContentView() {
        return R.layout.fragment_share;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_share, menu);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        // A restored list is shown directly. A missing or null list falls back to querying the
        // database.
        if (savedInstanceState != null && savedInstanceState.getParcelableArrayList(CELLS_KEY) != null) {
            showCells(savedInstanceState.getParcelableArrayList(CELLS_KEY));
        } else {
            // Load cells from the database
            getLoaderManager().initLoader(R.id.loader_share, null, this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true even when the adapter is not yet created, so the menu item is consumed
        // either way.
        if (item.getItemId() == R.id.action_select_all) {
            if (adapter != null) {
                adapter.selectAllCells();
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu is never invoked and the select-all item does not
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        //Save cells to Bundle
        outState.putParcelableArrayList(CELLS_KEY, cells);
        // cells is still null if the fragment is saved before loading ends, and the restore path
        // then queries again.
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSelectionCleared() {
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // A row is listed when it is not marked for deletion and any one of these holds: code
        // differs from imported_code with 0 <= code < 32768; caught_area differs from area with 0
        // < area < 65536; both frequencies lie in (0, 67835] and differ; or location is the string
        // 'null'. Example: code 120 against imported 100 qualifies, but code 40000 does not.
        // Newest rows come first.
        return new CursorLoader(App.getContext(), CaughtCell.CONTENT_URI, null, //Set projection to null to get all columns
                "((imported_code != code AND code < 32768 AND code >= 0) OR (caught_area != area AND area <  65536 AND area > 0) OR (imported_frequency != frequency AND frequency <=  67835 AND frequency > 0 AND imported_frequency > 0 AND imported_frequency <= 67835) OR location = 'null') AND (to_delete is null OR to_delete == 0)",
                null, "date DESC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // With nothing to share, the empty view is shown and the host activity is closed.
        if (data == null || data.getCount() == 0) {
            showEmptyView();
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else {
            ArrayList<Cell> cells = new ArrayList<Cell>();
            // The cursor starts before the first row, so moveToNext visits every row once.
            while (data.moveToNext()) {
                cells.add(CursorConverter.getCaughtCell(data));
            }
            showCells(cells);
        }
    }

    private void showEmptyView() {
        mLoading.setVisibility(View.GONE);
        mEmpty.setVisibility(View.VISIBLE);
    }

    private void showCells(ArrayList<Cell> cells) {
        // Destroying the loader stops further deliveries once a list is shown. restartLoader in
        // onSuccess creates a new one.
        getLoaderManager().destroyLoader(R.id.loader_share);
        mLoading.setVisibility(View.GONE);
        this.cells = cells;
        // The adapter is created once and later only given the new list, keeping the
        // RecyclerView's adapter unchanged.
        if (adapter == null) {
            adapter = new ShareAdapter(cells);
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.setCells(cells);
        }
    }

    @OnClick(R.id.button_send)
    void onSendRequest() {
        // Taps before any list exists are ignored.
        if (cells != null) {
            ArrayList<Cell> cellsToSend = new ArrayList<Cell>();
            for (Cell cell : cells) {
                if (cell.isSelected()) {
                    cellsToSend.add(cell);
                }
            }
            if (cellsToSend.isEmpty()) {
                final Snackbar snackbar = Snackbar.make(mRecyclerView, R.string.share_empty, Snackbar.LENGTH_SHORT);
                final View snackBarView = snackbar.getView();
                final TextView snackBarTextView = snackBarView.findViewById(R.id.snackbar_text);
                // -1 is opaque white in ARGB.
                snackBarTextView.setTextColor(-1);
                snackbar.show();
            } else {
                ShareDialog dialog = ShareDialog.newInstanceForCells(cellsToSend);
                // Sets this fragment as the dialog's target fragment, so the dialog can reach it.
                dialog.setTargetFragment(this, 0);
                dialog.show(getFragmentManager(), "ShareDialog");
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Override
    public void onSuccess() {
        // The result arrives through onLoadFinished: remaining rows replace the list, and no rows
        // finishes the activity.
        getLoaderManager().restartLoader(R.id.loader_share, null, this);
    }

}
