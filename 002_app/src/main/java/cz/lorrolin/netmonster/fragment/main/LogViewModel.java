package cz.lorrolin.netmonster.fragment.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cz.lorrolin.netmonster.vm.VisibilityViewModel;

import cz.lorrolin.netmonster.model.ScrollState;

/**
 * State of the older log page: whether its cursor is loaded, whether conflicting records can be
 * shared, and the list position kept while the page is stopped.
 */
public class LogViewModel extends VisibilityViewModel {

    private final MutableLiveData<Boolean> mLoaded = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mConflictsVisible = new MutableLiveData<>();
    private final MutableLiveData<ScrollState> mSavedPosition = new MutableLiveData<>();

    public LiveData<Boolean> getLoaded() {
        return mLoaded;
    }

    public void setLoaded(boolean loaded) {
        mLoaded.setValue(loaded);
    }

    /**
     * The divider is drawn over loaded rows only.
     */
    public boolean hasDivider() {
        return Boolean.TRUE.equals(mLoaded.getValue());
    }

    /**
     * Conflicting records are what the share page sends.
     */
    public LiveData<Boolean> getShareAvailable() {
        return mConflictsVisible;
    }

    /**
     * May be called from a background thread.
     */
    public void setConflictsVisible(boolean visible) {
        mConflictsVisible.postValue(visible);
    }

    public LiveData<ScrollState> getSavedPosition() {
        return mSavedPosition;
    }

    public boolean hasSavedPosition() {
        return mSavedPosition.getValue() != null;
    }

    public void savePosition(int position, int offset) {
        mSavedPosition.setValue(new ScrollState(position, offset));
    }

    public void clearSavedPosition() {
        mSavedPosition.setValue(null);
    }
}
