/*
 * Retrofit callback for the list of possible operator databases. Success stores the list in the
 * fragment and calls showContent. Failure swaps the loading view for the empty text.
 */
package cz.lorrolin.netmonster.fragment.database;

import android.view.View;

import cz.lorrolin.netmonster.model.response.CellListItem;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Hands the operator databases the API offers to DownloadNewFragment's form; without them the
 * form's empty text shows.
 */
final class CellsCallback implements Callback<ArrayList<CellListItem>> {
    private final DownloadNewFragment fragment;

    CellsCallback(DownloadNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success(ArrayList<CellListItem> cells, Response response) {
        fragment.cells = cells;
        fragment.showContent();
    }

    @Override
    public void failure(RetrofitError error) {
        // success writes to the fragment without this check; failure touches views only while the
        // fragment is attached and its loading view is still bound.
        if (fragment.isAdded() && fragment.mLoadingView != null) {
            fragment.mLoadingView.setVisibility(View.GONE);
            fragment.mEmptyText.setVisibility(View.VISIBLE);
        }
    }
}
