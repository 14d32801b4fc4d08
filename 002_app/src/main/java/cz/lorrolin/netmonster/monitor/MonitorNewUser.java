package cz.lorrolin.netmonster.monitor;

import android.content.Context;
import android.preference.PreferenceManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.internet.InternetNewRule_;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;

/**
 *
 * Layout allowing users to setup their internet speed rule for the very first time
 */

@EViewGroup(R.layout.monitor_new_user)
public class MonitorNewUser extends FrameLayout {

    public MonitorNewUser(Context context) {
        super(context);
    }

    /**
     * Hide layout when it's not relevant
     */
    public void setInvisible() {
        // Both this frame and its first child are hidden. This must only be called after
        // inflation, and the first child must be a LinearLayout.
        setVisibility(GONE);
        LinearLayout parent = (LinearLayout) getChildAt(0);
        parent.setVisibility(GONE);
    }

    /**
     * Show layout asking user for setting up speed recording rule
     */
    public void setVisible() {
        setVisibility(VISIBLE);
        LinearLayout parent = (LinearLayout) getChildAt(0);
        parent.setVisibility(VISIBLE);
    }

    @Click(R.id.monitor_new_rule)
    void newRule() {
        // The flag is stored before the rule screen opens, so the prompt does not come back even
        // if that screen is left without saving.
        notNewUserAnymore();
        setInvisible();
        InternetNewRule_.intent(getContext()).start();
    }

    @Click(R.id.monitor_new_dismiss)
    void dismissLayout() {
        setInvisible();
        notNewUserAnymore();
    }


    /**
     * After creation of rule or dismissal of layout we want to store this info to preferences
     */
    public void notNewUserAnymore() {
        // apply() writes in the background. The "newUser" key must match the one read elsewhere.
        PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putBoolean("newUser", false).apply();
    }
}
