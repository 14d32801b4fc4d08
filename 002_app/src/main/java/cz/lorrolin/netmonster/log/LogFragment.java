/*
 * Shows the log list, attaching the injected adapter once the views exist.
 */
package cz.lorrolin.netmonster.log;

import android.app.Fragment;
import android.widget.ListView;

import cz.lorrolin.netmonster.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.ViewById;

@OptionsMenu(R.menu.fragment_log)
@EFragment(R.layout.fragment_log)
public class LogFragment extends Fragment {
    @ViewById
    ListView list;
    @Bean
    LogAdapter adapter;

    @AfterViews
    void init() {
        list.setAdapter(adapter);
    }

    /**
     * Reloads rows from the database before notifying, and does nothing while the adapter is not
     * yet injected.
     */
    public void notifyDataSetChanged() {
        if (adapter != null) {
            adapter.refresh();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Empties only the displayed list; stored rows stay and return on the next refresh.
     */
    public void deleteAllViews() {
            adapter.deleteAll();
            adapter.notifyDataSetChanged();
    }
}
