package cz.lorrolin.netmonster.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Basic class that holds information about current visibility of objects.
 * Used mostly with {@link VisibilityController} to observe changes.
 */
public class VisibilityViewModel extends ViewModel {

    private final MutableLiveData<Boolean> mVisible = new MutableLiveData<>();

    public void setVisible(boolean visible) {
        // LiveData setValue must run on the main thread.
        mVisible.setValue(visible);
    }

    public MutableLiveData<Boolean> getVisible() {
        return mVisible;
    }

    boolean isVisible() {
        // The value is null until first set, which counts as not visible.
        return mVisible.getValue() != null && mVisible.getValue();
    }

}
