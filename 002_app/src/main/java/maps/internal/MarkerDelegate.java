/*
 * Remote wrapper whose owner is assigned through a non-null MapReadyListener.
 */
package maps.internal;

import annotations.NonNull;
import app.streetview.MapReadyListener;
import wrapper.RemoteWrapper;

public interface MarkerDelegate extends RemoteWrapper {

    void setMarkerOwner(@NonNull MapReadyListener ownedBy);
}
