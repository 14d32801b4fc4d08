/*
 * Shows the rows of the chosen table that match a selection string built by SearchFragment.
 * newInstance stores the selection and the content Uri in the arguments, and onViewCreated reads
 * them back. onViewCreated then shows a loading view, sets an adapter with no cursor and starts a
 * CursorLoader. The loader queries the Uri with that selection and passes no projection, arguments
 * or sort order. onLoadFinished swaps in the cursor and toggles the empty message. onStart
 * restarts the loader and onStop destroys it, so results are queried again each time the fragment
 * starts. Cell callbacks open a detail dialog or EditActivity, or hand off to CellActions.
 */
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

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.activity.EditActivity;
import cz.lorrolin.netmonster.activity.base.BaseToolbarActivity;
import cz.lorrolin.netmonster.adapter.SearchResultAdapter;
import cz.lorrolin.netmonster.application.App;
import cz.lorrolin.netmonster.dialog.bottom.CellDetailDialog;
import cz.lorrolin.netmonster.fragment.base.RecyclerViewFragment;
import cz.lorrolin.netmonster.model.Cell;
import lib.core.common.CellActions;
import lib.core.listener.CellListener;

public class SearchResultFragment extends RecyclerViewFragment implements LoaderManager.LoaderCallbacks<Cursor>, CellListener.LogListener {

    private static final String QUERY_PARAMS_KEY = "query_params";
    private static final String TARGET_KEY = "target";
    /**
     * Both fields are filled in onViewCreated before initLoader, and onCreateLoader depends on
     * them.
     */
    private Uri target;
    private String queryParams;

    @BindView(R.id.loading_view)
    FrameLayout mLoadingLayout;

    @BindView(R.id.empty_log)
    TextView mEmptyLog;

    private SearchResultAdapter cellsAdapter;

    public static SearchResultFragment newInstance(@NonNull String queryParams, @NonNull Uri target) {
        SearchResultFragment fragment = new SearchResultFragment();

        Bundle args = new Bundle();
        args.putString(QUERY_PARAMS_KEY, queryParams);
        args.putParcelable(TARGET_KEY, target);
        fragment.setArguments(args);

        return fragment;
    }

    public SearchResultFragment() {

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_search_results;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments exist only when the fragment was made through newInstance.
        target = getArguments().getParcelable(TARGET_KEY) ;
        queryParams = getArguments().getString(QUERY_PARAMS_KEY);

        // Show loading indicator
        mLoadingLayout.setVisibility(View.VISIBLE);

        // Create empty result & asynchronously load in result
        cellsAdapter = new SearchResultAdapter(getActivity(),
                null, target);
        getRecyclerView().setAdapter(cellsAdapter);

        // Find cells
        LoaderManager.getInstance(this).initLoader(R.id.loader_search, null, this);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops the cursor so the adapter stops using it once the loader is reset.
        cellsAdapter.swapCursor(null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // A null result leaves the list and the empty message unchanged but still hides the
        // loading view.
        if (data != null) {
            // Swap values
            if (cellsAdapter == null) {
                cellsAdapter = new SearchResultAdapter(getActivity(),
                        data, target);
            } else {
                cellsAdapter.swapCursor(data);
            }

            // A query that matches no rows shows the empty-log message instead of a blank list.
            if (data.getCount() == 0) {
                mEmptyLog.setVisibility(View.VISIBLE);
            } else {
                mEmptyLog.setVisibility(View.GONE);
            }
        }
        mLoadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCellDetailRequested(@NonNull Cell cell, boolean canShare) {
        // Skips the dialog when the fragment has no fragment manager.
        if (getFragmentManager() != null)
            CellDetailDialog.newInstance(cell, canShare).show(getFragmentManager(), "CellDetailDialog");
    }

    @Override
    public boolean onCellEdit(@NonNull Cell cell) {
        if (getContext() != null) {
            Intent intent = new Intent(getContext(), EditActivity.class);
            intent.putExtra("cell", cell);
            getContext().startActivity(intent);
        }
        // Reports the edit as handled even when there was no context to start EditActivity.
        return true;
    }

    @Override
    public void onCellSelected(@NonNull Cell cell) {
        CellActions.select(this,cell);
    }

    @Override
    public void onCellOpened(@NonNull Cell cell) {
        CellActions.open(this,cell);
    }

    @Override
    public boolean hasCellActions() {
        return CellActions.hasActions(this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The selection can be an empty string when no rules or technology filter applied.
        return new CursorLoader(
                App.getContext(),
                target,
                null,
                queryParams,
                null,
                null);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((BaseToolbarActivity) getActivity()).setToolbarTitle(R.string.search_results);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarting instead of reusing makes the query run again after each return to this
        // screen.
        LoaderManager.getInstance(this).restartLoader(R.id.loader_search, null, this);
    }

    @Override
    public void onStop() {
        // The loader is destroyed before super.onStop, and the toolbar title set in onResume is
        // cleared.
        LoaderManager.getInstance(this).destroyLoader(R.id.loader_search);
        ((BaseToolbarActivity) getActivity()).setToolbarTitle(BaseToolbarActivity.NO_TITLE);
        super.onStop();
    }

}
