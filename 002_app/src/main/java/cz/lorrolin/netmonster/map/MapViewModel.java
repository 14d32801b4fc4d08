package cz.lorrolin.netmonster.map;

import androidx.lifecycle.MutableLiveData;

import cz.lorrolin.netmonster.map.model.Pin;
import cz.lorrolin.netmonster.map.model.ShownPin;
import cz.lorrolin.netmonster.vm.VisibilityViewModel;

import java.util.List;

/**
 * State of the older map screen, shared through the activity: whether the map is shown to the user
 * (its location layer follows it) and the pin whose card is open ({@link GoogleMapFragment} selects
 * it, {@link MapFragment} shows it in {@link PinInfoHolder}).
 */
public class MapViewModel extends VisibilityViewModel {

    private final MutableLiveData<ShownPin> mSelectedPin = new MutableLiveData<>();

    public MutableLiveData<ShownPin> getSelectedPin() {
        return mSelectedPin;
    }

    /**
     * Opens the card of one pin with the inactive sectors of its site.
     */
    public void showMarker(Pin pin) {
        mSelectedPin.setValue(new ShownPin(pin));
    }

    /**
     * Opens one card for pins that share a position.
     */
    public void showMarker(List<Pin> pins) {
        mSelectedPin.setValue(new ShownPin(pins));
    }

    public void deselectPin() {
        mSelectedPin.setValue(null);
    }
}
