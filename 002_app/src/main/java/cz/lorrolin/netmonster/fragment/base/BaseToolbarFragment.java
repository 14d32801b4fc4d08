/*
 * Lets fragments set their host's toolbar title and subtitle from string resource ids, and does
 * nothing when no toolbar activity is reachable.
 */
package cz.lorrolin.netmonster.fragment.base;

import cz.lorrolin.netmonster.activity.base.BaseToolbarActivity;

/**
 *
 * {@link BaseFragment} extended by toolbar controls
 */
public abstract class BaseToolbarFragment extends BaseFragment {

    protected void setToolbarTitle(int resid) {
        // getToolbarActivity returns null unless isReady, so calls made before attach or after
        // detach are dropped without error.
        if (getToolbarActivity() != null) {
            getToolbarActivity().setToolbarTitle(resid);
        }
    }

    protected void setToolbarSubtitle(int resid) {
        if (getToolbarActivity() != null) {
            getToolbarActivity().setToolbarSubtitle(resid);
        }
    }

    /**
     * @return access to Activity (cast)
     */
    protected BaseToolbarActivity getToolbarActivity() {
        if (isReady()) {
            return (BaseToolbarActivity) getBaseActivity();
        }
        return null;
    }
}
