package cz.lorrolin.netmonster.internet;

import android.app.Activity;
import android.widget.ListView;

import cz.lorrolin.netmonster.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * The database update rules (InternetAdapter) with a button for a new one (InternetNewRule).
 */
@EActivity(R.layout.internet_activity)
public class InternetActivity extends Activity {
    @ViewById
    ListView list;
    @Bean
    InternetAdapter adapter;

    @AfterViews
    void init() {
        list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A rule added in InternetNewRule shows on return.
        if (adapter != null) adapter.refreshData();
    }

    @Click(R.id.internetNew)
    void newRule() {
        InternetNewRule_.intent(this).start();
    }
}
