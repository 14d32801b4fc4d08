package cz.lorrolin.netmonster.map.location;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * Both callbacks default to no-op, so implementers only have to supply a context.
 * LocationController uses it for every system call.
 */
public interface LocationView {

    /**
     * Called when status of location changes (from disabled to enabled).
     */
    default void onLocationAvailable() {
    }

    /**
     * Called when status of location changes (from enabled to disabled).
     */
    default void onLocationUnavailable() {
    }

    /**
     * @return application context
     */
    @Nullable
    Context getApplicationContext();

}
