/*
 * Reads the position, text, cell id and action from intent extras, then attaches a MapFragment.
 * When the map is ready it centres at zoom 15 on lat/lon. It either pins a marker there or waits
 * for one tap, which is saved as the position of the cell with that id before the activity closes.
 */
package cz.lorrolin.netmonster.location;

import android.app.Activity;
import android.preference.PreferenceManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.network.CellDB;
import cz.lorrolin.netmonster.network.CellDB$;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.brightify.torch.TorchService;

/**
 * A logged cell on the map. Action 0 shows it at lat/lon with its texts (data); action 1 lets the user tap the
 * map to give the cell of this id that position.
 */
@EActivity(R.layout.location_fragment)
public class LocationMap extends Activity implements OnMapReadyCallback, GoogleMap.OnMapClickListener {
    @Extra
    double lat;
    @Extra
    double lon;
    @Extra
    String data;
    @Extra
    Long id;
    @Extra
    int action;

    @AfterViews
    void init() {
        MapFragment mapFragment = MapFragment.newInstance();
        getFragmentManager().beginTransaction().replace(R.id.map, mapFragment).commit();
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // Uses the same LocationMap preference and default as the map page, so both screens show
        // the same map type.
        map.setMapType(PreferenceManager.getDefaultSharedPreferences(this).getInt("LocationMap", 1));
        LatLng position = new LatLng(lat, lon);
        // Any action other than 0 behaves as action 1.
        if (action == 0) {
            map.addMarker(new MarkerOptions().position(position).title(data)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_active)));
        } else {
            map.setOnMapClickListener(this);
        }
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15));
    }

    @Override
    public void onMapClick(LatLng position) {
        // The cell is loaded only when the map is tapped. If no row has this id nothing is saved,
        // but the activity still closes after the first tap.
        CellDB cell = TorchService.torch().load().type(CellDB.class).filter(CellDB$.id.equalTo(id)).single();
        if (cell != null) {
            cell.lat = position.latitude;
            cell.lon = position.longitude;
            TorchService.torch().save().entity(cell);
        }
        finish();
    }
}
