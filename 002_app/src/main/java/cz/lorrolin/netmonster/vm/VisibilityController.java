package cz.lorrolin.netmonster.vm;

/**
 * Controller that holds information about visibility. The differs from common view models because
 * it holds information in case {@link VisibilityViewModel} is not bound yet to object - we keep
 * info in it. If it is not null everything in setter is translated directly to {@link VisibilityViewModel}
 */
public class VisibilityController {

    private VisibilityViewModel mVM;
    private Boolean mVisible;

    public void setVM(VisibilityViewModel vm) {
        mVM = vm;
        // Replays a value set before any view model was bound, so earlier setVisible calls are not
        // lost.
        if (mVisible != null) {
            mVM.setVisible(mVisible);
        }
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
        if (mVM != null) {
            mVM.setVisible(visible);
        }
    }

    public boolean isVisible() {
        if (mVM != null) {
            return mVM.isVisible();
        } else {
            // Without a view model, never having been set counts as hidden.
            return mVisible != null && mVisible;
        }
    }

}
