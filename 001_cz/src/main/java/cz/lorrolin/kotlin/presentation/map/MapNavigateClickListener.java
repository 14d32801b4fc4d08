/*
 * Keeps a Context and a LatLng from construction and, on click, passes both with the view to the
 * static PinInfoHolder.onNavigateClick. No PinInfoHolder instance is needed.
 */
package cz.lorrolin.kotlin.presentation.map;

import android.content.Context;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;

public final class MapNavigateClickListener implements View.OnClickListener {

    public final Context context;
    public final LatLng position;

    public MapNavigateClickListener(Context ctx, LatLng latLng) {
        context = ctx;
        position = latLng;
    }

    @Override
    public final void onClick(View view) {
        PinInfoHolder.onNavigateClick(context, position, view);
    }
}
