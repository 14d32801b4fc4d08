/*
 * Holds map settings and pin lists for GoogleMapFragment as LiveData that outlives configuration
 * changes. Centering and map type start from stored preferences and are changed with setValue, so
 * they must be set on the main thread. Pins are sent with postValue, so they can come from
 * background threads, and both pin lists stay empty of value until first posted.
 */
package cz.lorrolin.netmonster.map;

import androidx.lifecycle.MutableLiveData;

import map.model.Centering;
import cz.lorrolin.netmonster.map.model.Pin;
import cz.lorrolin.netmonster.utils.CoreUtils;
import cz.lorrolin.netmonster.utils.Preferences;
import cz.lorrolin.netmonster.vm.VisibilityViewModel;

import java.util.List;

public class GoogleMapVM extends VisibilityViewModel {

    // Setting
    private MutableLiveData<Integer> mMapType;
    private MutableLiveData<Centering> mCentering = new MutableLiveData<>();


    // Pins
    private MutableLiveData<List<Pin>> mPins;
    private MutableLiveData<List<Pin>> mActivePins;


    public GoogleMapVM() {
        // The stored centering index is used directly as the Centering ordinal.
        mCentering.setValue(Centering.values()[Preferences.getCentering()]);

        mMapType = new MutableLiveData<>();
        // The stored map type index goes through the same conversion the fragment uses when the
        // user picks a layer.
        mMapType.setValue(CoreUtils.getMapTypeOrdinal(Preferences.getMapType()));

        mPins = new MutableLiveData<>();
        mActivePins = new MutableLiveData<>();
    }

    public MutableLiveData<Integer> getMapType() {
        return mMapType;
    }

    public MutableLiveData<Centering> getCentering() {
        return mCentering;
    }

    public void setCentering(Centering centering) {
        mCentering.setValue(centering);
    }

    public void setMapType(int type) {
        mMapType.setValue(type);
    }

    /**
     * With postValue, if several lists are posted before the main thread runs, only the last one
     * is delivered.
     */
    public void postPins(List<Pin> locations) {
        mPins.postValue(locations);
    }

    public void postActivePins(List<Pin> activePins) {
        mActivePins.postValue(activePins);
    }

    public MutableLiveData<List<Pin>> getActivePins() {
        return mActivePins;
    }

    public MutableLiveData<List<Pin>> getPins() {
        return mPins;
    }
}
