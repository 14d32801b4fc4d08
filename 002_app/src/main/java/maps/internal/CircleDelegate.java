/*
 * Remote wrapper whose owner is assigned through a non-null PanoramaReadyListener.
 */
package maps.internal;

import annotations.NonNull;
import app.streetview.PanoramaReadyListener;
import wrapper.RemoteWrapper;

public interface CircleDelegate extends RemoteWrapper {

    void setCircleOwner(@NonNull PanoramaReadyListener ownedBy);
}
