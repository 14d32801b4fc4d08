/*
 * Turns each circle click from the remote stub into a Circle wrapper around its CircleHandle and
 * passes it to an OnCircleClickListener.
 */
package app.streetview;

import java.util.Objects;

import app.maps.model.Circle;
import maps.delegate.CircleHandle;
import maps.internal.CircleClickListenerStub;

public final class PanoramaChangeAdapter extends CircleClickListenerStub {
    public final MapCallbacks.OnCircleClickListener listener;

    /**
     * The map owner is only null-checked; the adapter keeps just the listener.
     */
    public PanoramaChangeAdapter(MapCallbacks mapCallbacks, MapCallbacks.OnCircleClickListener onCircleClickListener) {
        this.listener = onCircleClickListener;
        Objects.requireNonNull(mapCallbacks);
    }

    @Override
    public final void onCircleClick(CircleHandle circleDelegate) {
        Circle circle = new Circle(circleDelegate);
        this.listener.onCircleClick(circle);
    }
}
