/*
 * Hosts search. The intent factory stores a query string and a table Uri as extras, and onCreate
 * reads them back to pick the first fragment. With both present it shows SearchResultFragment for
 * that pair; if either is missing it shows the plain SearchFragment.
 */
package cz.lorrolin.netmonster.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.activity.base.BaseToolbarActivity;
import cz.lorrolin.netmonster.fragment.search.SearchResultFragment;

public class SearchActivity extends BaseToolbarActivity {
    private static final String EXTRA_QUERY = "query";
    private static final String EXTRA_TABLE = "table";

    public static Intent createSearchIntent(Context context, String query, Uri table) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("query", query);
        intent.putExtra("table", table);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These literal keys must match the ones createSearchIntent writes; a missing intent or
        // extra yields null.
        String query = getIntent() != null ? getIntent().getStringExtra("query") : null;
        Uri table = getIntent() != null ? (Uri) getIntent().getParcelableExtra("table") : null;
        // Runs only when getCurrentFragment is null, so an existing fragment is kept rather than
        // replaced.
        if (getCurrentFragment() == null) {
            if (query == null || table == null) {
                replaceFragment(new cz.lorrolin.netmonster.fragment.search.SearchFragment(), false);
            } else {
                replaceFragment(SearchResultFragment.newInstance(query, table), false);
            }
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_search;
    }
}
