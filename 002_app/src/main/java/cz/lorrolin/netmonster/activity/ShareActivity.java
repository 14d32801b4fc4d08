/*
 * Shows the share fragment in the same toolbar layout that the main screen uses.
 */
package cz.lorrolin.netmonster.activity;

import android.os.Bundle;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.activity.base.BaseToolbarActivity;
import cz.lorrolin.netmonster.fragment.share.ShareFragment;

/**
 * Hosts the older share page (fragment.share.ShareFragment), which the log page opens.
 */
public class ShareActivity extends BaseToolbarActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_main_toolbar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the manager restores the existing fragment, so a new one is added
        // only on a first start.
        if (savedInstanceState == null) {
            replaceFragment(new ShareFragment(), false, false);
        }
    }
}
