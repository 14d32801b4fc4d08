package cz.lorrolin.kotlin.presentation.edit;

/**
 * Passes the argument of J, with the captured map fragment, to EditMapFragment.onMarkerClicked and
 * returns that method's boolean result.
 */
public final class EditMarkerClickListener implements com.google.android.gms.maps.c.r {
    public final EditMapFragment target;

    public EditMarkerClickListener(final EditMapFragment target) {
        this.target = target;
    }

    @Override
    public final boolean J(final com.google.android.gms.maps.model.t marker) {
        return EditMapFragment.onMarkerClicked(target, marker);
    }
}
