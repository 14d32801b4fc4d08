/*
 * Lets app code supply info-window views: both methods wrap the IMarkerDelegate in a new Marker,
 * ask the stored ViewCallback for a View and return it wrapped in an ObjectWrapperImpl.
 */
package app.streetview;

import android.view.View;

import java.util.Objects;

import app.maps.model.Marker;
import maps.delegate.IMarkerDelegate;
import maps.internal.InfoWindowAdapterStub;
import remote.ObjectWrapper;
import remote.ObjectWrapperImpl;

public final class ViewProviderAdapter extends InfoWindowAdapterStub {
    public final MapCallbacks.ViewCallback callback;

    public ViewProviderAdapter(MapCallbacks mapCallbacks, MapCallbacks.ViewCallback callback) {
        this.callback = callback;
        // mapCallbacks is checked for null only.
        Objects.requireNonNull(mapCallbacks);
    }

    @Override
    public final ObjectWrapper getInfoContents(IMarkerDelegate markerDelegate) {
        Marker marker = new Marker(markerDelegate);
        View view = callback.getInfoContents(marker);
        // The View is wrapped as returned, with no null check.
        return new ObjectWrapperImpl<>(view);
    }

    @Override
    public final ObjectWrapper getInfoWindow(IMarkerDelegate markerDelegate) {
        Marker marker = new Marker(markerDelegate);
        View view = callback.getInfoWindow(marker);
        return new ObjectWrapperImpl<>(view);
    }
}
