package cz.lorrolin.netmonster.fragment.search;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import butterknife.BindView;

import core.common.app.adapter.CellActions;
import core.common.app.adapter.CellListener;
import core.common.app.adapter.CellsAdapter;
import core.common.app.model.CellInfo2;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.activity.EditActivity;
import cz.lorrolin.netmonster.application.App;
import cz.lorrolin.netmonster.dialog.bottom.CellDetailDialog;
import cz.lorrolin.netmonster.fragment.base.RecyclerViewFragment;

/**
 * Lists cells from target that match queryParams, the where clause built by SearchFragment, loaded
 * through a CursorLoader.
 */
public class SearchResultFragment extends RecyclerViewFragment implements LoaderManager.LoaderCallbacks<Cursor>, CellListener.LogListener {

    private static final String QUERY_PARAMS_KEY = "query_params";
    private static final String TARGET_KEY = "target";
    private Uri target;
    private String queryParams;

    @BindView(R.id.loading_view)
    FrameLayout mLoadingLayout;

    @BindView(R.id.empty_log)
    TextView mEmptyLog;

    private CellsAdapter cellsAdapter;

    /**
     * queryParams may be an empty string when the user set no rules and no technology restriction.
     */
    public static SearchResultFragment newInstance(@NonNull String queryParams, @NonNull Uri target) {
        SearchResultFragment fragment = new SearchResultFragment();

        Bundle args = new Bundle();
        args.putString(QUERY_PARAMS_KEY, queryParams);
        args.putParcelable(TARGET_KEY, target);
        fragment.m(args);

        return fragment;
    }

    public SearchResultFragment() {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_search_results;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Target and query are read from the arguments, so a recreated fragment runs the same
        // search.
        target = w().getParcelable(TARGET_KEY) ;
        queryParams = w().getString(QUERY_PARAMS_KEY);

        // Show loading indicator
        mLoadingLayout.setVisibility(View.VISIBLE);

        // Create empty result & asynchronously load in result
        cellsAdapter = new CellsAdapter(r(), this,
                null, target);
        getRecyclerView().setAdapter(cellsAdapter);

        // Find cells
        H().a(R.id.loader_search, null, this);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // A null cursor leaves the list and the empty message unchanged, but the loading indicator
        // is still hidden.
        if (data != null) {
            // Swap values
            if (cellsAdapter == null) {
                cellsAdapter = new CellsAdapter(r(), this,
                        data, target);
            } else {
                cellsAdapter.swapCursor(data);
            }

            if (data.getCount() == 0) {
                mEmptyLog.setVisibility(View.VISIBLE);
            } else {
                mEmptyLog.setVisibility(View.GONE);
            }
        }
        mLoadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCellDetailRequested(@NonNull CellInfo2 cell, boolean canShare) {
        if (D() != null)
            CellDetailDialog.newInstance(cell, canShare).a(D(), "CellDetailDialog");
    }

    @Override
    public boolean onCellEdit(@NonNull CellInfo2 cell) {
        if (y() != null) {
            Intent intent = new Intent(y(), EditActivity.class);
            intent.putExtra("cell", cell);
            y().startActivity(intent);
        }
        return true;
    }

    @Override
    public void onCellSelected(@NonNull CellInfo2 cell) {
        CellActions.select(this,cell);
    }

    @Override
    public void onCellOpened(@NonNull CellInfo2 cell) {
        CellActions.open(this,cell);
    }

    @Override
    public boolean hasCellActions() {
        return CellActions.hasActions(this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // queryParams is the whole selection, with all columns, no selection arguments and default
        // order.
        return new CursorLoader(
                App.getContext(),
                target,
                null,
                queryParams,
                null,
                null);
    }

    @Override
    public void va() {
        super.va();
        setTitle(R.string.search_results);
    }

    @Override
    public void wa() {
        super.wa();
        H().b(R.id.loader_search, null, this);
    }

    @Override
    public void xa() {
        H().a(R.id.loader_search);
        setTitle(-1);
        super.xa();
    }

}
