package cz.lorrolin.netmonster.fragment.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cz.lorrolin.netmonster.utils.FilterOption;
import cz.lorrolin.netmonster.utils.Preferences;

/**
 * The log filter chosen in the filter dialog, shared by the screens of one activity.
 */
public class FilterViewModel extends ViewModel {

    private final MutableLiveData<FilterOption> mFilter = new MutableLiveData<>(Preferences.getFilterForLog());

    public LiveData<FilterOption> getFilter() {
        return mFilter;
    }

    public void setFilter(FilterOption filter) {
        mFilter.setValue(filter);
    }
}
