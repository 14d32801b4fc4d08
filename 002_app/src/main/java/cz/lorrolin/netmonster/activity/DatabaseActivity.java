/*
 * Shows the database management screen under a toolbar. If the intent asks for detail, it adds
 * three fragments in order: the database list, the download rules, and a download page for the
 * operator passed in the intent. Otherwise it shows the database fragment alone. In both cases
 * fragments are added only while no fragment is current.
 */
package cz.lorrolin.netmonster.activity;

import android.os.Bundle;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.activity.base.BaseToolbarActivity;
import cz.lorrolin.netmonster.fragment.database.DatabaseFragment;
import cz.lorrolin.netmonster.fragment.database.DownloadNewFragment;
import cz.lorrolin.netmonster.fragment.database.DownloadRulesFragment;

import cz.lorrolin.netmonster.model.MccMnc;

/**
 * Activity for database management
 */
public class DatabaseActivity extends BaseToolbarActivity {
    public static final String EXTRA_SHOW_DETAIL = "show_detail";
    public static final String EXTRA_MCC_MNC = "mcc_mnc";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The detail path needs the extra to be present and true; a missing or false extra takes
        // the plain path.
        if (getIntent().hasExtra(EXTRA_SHOW_DETAIL) && getIntent().getBooleanExtra(EXTRA_SHOW_DETAIL, false)) {
            MccMnc cellIdentity = null;

            if (getIntent().hasExtra(EXTRA_MCC_MNC)) {
                // If the extra is absent, null is passed on as the operator.
                cellIdentity = getIntent().getParcelableExtra(EXTRA_MCC_MNC);
            }

            // Skips building when a fragment is already current, for example after the activity is
            // recreated, so the stack is not added twice.
            if (getCurrentFragment() == null) {
                DatabaseFragment ski = DatabaseFragment.newInstance();
                DownloadRulesFragment wurst = DownloadRulesFragment.newInstance();
                DownloadNewFragment hello = DownloadNewFragment.newInstanceForOperator(cellIdentity);

                replaceFragment(ski, false, true);
                replaceFragment(wurst, true, true);
                replaceFragment(hello, true, true);
                // Runs the three queued transactions now rather than leaving them for later.
                getSupportFragmentManager().executePendingTransactions();
            }

        } else {
            if (getCurrentFragment() == null) {
                replaceFragment(DatabaseFragment.newInstance(), false, false);
            }
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_main_toolbar;
    }


    @Override
    protected void onResume() {
        super.onResume();
        setToolbarSubtitle(R.string.toolbar_database);
    }
}
