/*
 * Adds a MapFragment as a child and waits for its map. Once the map is ready, a ClusterManager
 * with LocationRenderer handles camera idle and marker taps, and showCells fills it. Callers pass
 * the serving CID through onCidHasChagned and switch GPS with startGpsService and stopGpsService.
 * onLocationChanged keeps the newest fix for assignGpsToCell.
 */
package cz.lorrolin.netmonster.location;

import android.app.Fragment;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.maps.android.clustering.ClusterManager;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.network.CellDB;
import cz.lorrolin.netmonster.network.CellDB$;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.SystemService;
import org.brightify.torch.TorchService;

/**
 * MainActivity's map page: the logged cells that have a position, clustered (LocationRenderer), the serving
 * cell marked active; the GPS runs while the page shows, and its last fix can be given to the serving cell.
 */
@OptionsMenu(R.menu.fragment_location)
@EFragment(R.layout.location_fragment)
public class LocationFragment extends Fragment implements OnMapReadyCallback, LocationListener {
    @SystemService
    LocationManager locationManager;

    private GoogleMap map;
    private ClusterManager<LocationPoint> clusterManager;
    private Location lastFix;
    /**
     * Starts at -1; showCells compares each cell's CID with it to choose the active marker.
     */
    private int activeCid = -1;

    @AfterViews
    void init() {
        MapFragment mapFragment = MapFragment.newInstance();
        getChildFragmentManager().beginTransaction().replace(R.id.map, mapFragment).commit();
        // The map arrives later in onMapReady. Until then map and clusterManager stay null, and
        // the methods that use them return early.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // Map type comes from the LocationMap preference, 1 when unset; LocationMap reads the same
        // key.
        changeMapType(PreferenceManager.getDefaultSharedPreferences(getActivity()).getInt("LocationMap", 1));
        clusterManager = new ClusterManager<>(getActivity(), map);
        clusterManager.setRenderer(new LocationRenderer(getActivity(), map, clusterManager));
        map.setOnCameraIdleListener(clusterManager);
        map.setOnMarkerClickListener(clusterManager);
        showCells();
    }

    /** The logged cells with a position; the one with the serving CID is drawn active. */
    private void showCells() {
        // Calls made before the map is ready are dropped; onMapReady draws the cells itself.
        if (clusterManager == null) return;
        clusterManager.clearItems();
        // Only rows of Type 1 whose latitude is not 0 are shown, so a cell at latitude 0 counts as
        // having no position.
        for (CellDB cell : TorchService.torch().load().type(CellDB.class).filter(CellDB$.Type.equalTo(1))
                .and(CellDB$.lat.notEqualTo(0d)).list()) {
            clusterManager.addItem(new LocationPoint(cell, cell.CID == activeCid));
        }
        clusterManager.cluster();
    }

    /** Types 1 to 4: normal, satellite, terrain, hybrid (GoogleMap's MAP_TYPE_* values). */
    public void changeMapType(int type) {
        if (map != null) map.setMapType(type);
    }

    public void onCidHasChagned(int cid) {
        activeCid = cid;
        showCells();
    }

    public void startGpsService() {
        try {
            // Updates come every 1000 ms with no minimum distance. A missing location permission
            // shows a toast instead of throwing.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this);
        } catch (SecurityException e) {
            Toast.makeText(getActivity(), R.string.location_no_gps, Toast.LENGTH_SHORT).show();
        }
    }

    public void stopGpsService() {
        locationManager.removeUpdates(this);
    }

    /** Stores the last GPS fix as the position of the newest logged cell with the serving CID. */
    public void assignGpsToCell() {
        // Ordered by Date descending so that the newest row with the active CID is the one taken.
        CellDB cell = TorchService.torch().load().type(CellDB.class).filter(CellDB$.Type.equalTo(1))
                .and(CellDB$.CID.equalTo(activeCid)).orderBy(CellDB$.Date).desc().single();
        // When no fix has arrived yet, or no logged cell has the CID, the same no-GPS toast is
        // shown and nothing is saved.
        if (lastFix == null || cell == null) {
            Toast.makeText(getActivity(), R.string.location_no_gps, Toast.LENGTH_SHORT).show();
            return;
        }
        cell.lat = lastFix.getLatitude();
        cell.lon = lastFix.getLongitude();
        TorchService.torch().save().entity(cell);
        showCells();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Only the latest fix is kept, and assignGpsToCell reads it.
        lastFix = location;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
