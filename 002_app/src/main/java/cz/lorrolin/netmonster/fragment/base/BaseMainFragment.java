/*
 * Base for main-screen fragments: it gives NtmMenu item selection an empty default and finds the
 * toolbar activity only while attached.
 */
package cz.lorrolin.netmonster.fragment.base;

import cz.lorrolin.netmonster.activity.base.BaseToolbarActivity;
import cz.lorrolin.netmonster.listener.NtmMenu;
import cz.lorrolin.netmonster.model.NtmMenuItem;

/**
 *
 * {@link BaseFragment} extended by {@link NtmMenu}
 */
public abstract class BaseMainFragment extends BaseToolbarFragment implements NtmMenu {

    @Override
    public void onOptionsItemSelected(NtmMenuItem item) {
        // Default behaviour
    }

    @Override
    protected BaseToolbarActivity getToolbarActivity() {
        // The cast to BaseToolbarActivity assumes every host activity is one.
        if (isReady()) {
            return (BaseToolbarActivity) getBaseActivity();
        }
        return null;
    }
}
