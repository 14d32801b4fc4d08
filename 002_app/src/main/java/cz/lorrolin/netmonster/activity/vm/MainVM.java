/*
 * Holds the main screen's floating action button state as LiveData: a click observer, an icon and
 * a title. Visibility is derived from whether an observer is set, so hideFab, which clears the
 * observer, also hides the button.
 */
package cz.lorrolin.netmonster.activity.vm;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.util.Objects;

public class MainVM extends ViewModel {
    private MutableLiveData<Observer> mFabObserver = new MutableLiveData<>();
    private MutableLiveData<Integer> mFabIcon = new MutableLiveData<>();
    private MutableLiveData<Integer> mFabTitle = new MutableLiveData<>();
    /**
     * Tracked apart from mFabObserver because postValue is asynchronous, so mFabObserver's current
     * value can lag behind the latest request.
     */
    private Observer mRequestedFabObserver;

    /**
     * Emits true while a non-null click observer is set and false after it is cleared.
     */
    private LiveData<Boolean> mShowFab = Transformations.map(mFabObserver, fabObserver -> fabObserver != null);

    public void hideFab() {
        setFabClickObserver(null);
    }

    public void setFabClickObserver(@Nullable Observer observer) {
        // Setting the observer last requested does not emit again. postValue delivers later on the
        // main thread, unlike the icon and title setters.
        if (!Objects.equals(mRequestedFabObserver, observer)) {
            mRequestedFabObserver = observer;
            mFabObserver.postValue(observer);
        }
    }

    public void setFabIcon(@DrawableRes int icon) {
        // LiveData.setValue must be called on the main thread, unlike the postValue used for the
        // click observer.
        mFabIcon.setValue(icon);
    }

    public void setFabTitle(@StringRes int title) {
        mFabTitle.setValue(title);
    }

    public MutableLiveData<Integer> getFabIcon() {
        return mFabIcon;
    }

    public MutableLiveData<Integer> getFabTitle() {
        return mFabTitle;
    }

    public MutableLiveData<Observer> getFabClickObserver() {
        return mFabObserver;
    }

    public LiveData<Boolean> getShowFab() {
        return mShowFab;
    }
}
