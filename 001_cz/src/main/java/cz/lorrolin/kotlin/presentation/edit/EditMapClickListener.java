/*
 * Receives a LatLng through method a and forwards it, with the captured map fragment, to
 * EditMapFragment.onMapClicked.
 */
package cz.lorrolin.kotlin.presentation.edit;

import com.google.android.gms.maps.model.LatLng;

public final class EditMapClickListener implements com.google.android.gms.maps.c.q {
    public final EditMapFragment target;

    public EditMapClickListener(final EditMapFragment target) {
        this.target = target;
    }

    public final void a(final LatLng latLng) {
        EditMapFragment.onMapClicked(target, latLng);
    }
}
