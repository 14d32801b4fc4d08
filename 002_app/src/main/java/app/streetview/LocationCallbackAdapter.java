/*
 * Turns a location event from LocationStub into a plain callback: the ObjectWrapper is unwrapped,
 * cast to Location and handed to the stored LocationCallback.
 */
package app.streetview;

import android.location.Location;

import java.util.Objects;

import maps.internal.LocationStub;
import remote.ObjectWrapper;
import remote.ObjectWrapperImpl;

public final class LocationCallbackAdapter extends LocationStub {
    public final MapCallbacks.LocationCallback callback;

    public LocationCallbackAdapter(MapCallbacks mapCallbacks, MapCallbacks.LocationCallback callback) {
        this.callback = callback;
        Objects.requireNonNull(mapCallbacks);
    }

    @Override
    public final void onLocationChanged(ObjectWrapper wrapper) {
        // If the wrapped object is not a Location, this cast throws ClassCastException.
        Location location = (Location) ObjectWrapperImpl.unwrap(wrapper);
        callback.onLocationChanged(location);
    }
}
