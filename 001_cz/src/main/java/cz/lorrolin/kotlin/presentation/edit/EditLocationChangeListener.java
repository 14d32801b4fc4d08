/*
 * Receives a Location through method a and forwards it, with the captured map fragment, to
 * EditMapFragment.onLocationUpdated.
 */
package cz.lorrolin.kotlin.presentation.edit;

import android.location.Location;

public final class EditLocationChangeListener implements com.google.android.gms.maps.c.v {
    public final EditMapFragment target;

    public EditLocationChangeListener(final EditMapFragment target) {
        this.target = target;
    }

    public final void a(final Location location) {
        EditMapFragment.onLocationUpdated(target, location);
    }
}
