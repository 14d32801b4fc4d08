package cz.lorrolin.netmonster.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import cz.lorrolin.netmonster.R;

/**
 * Picks a location on a map for EditActivity: the map opens at the "location" extra, and the
 * confirm button returns the point under the centre pin as the "location" extra.
 */
public class MapActivity extends AppCompatActivity {

    private GoogleMap googleMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_pick);

        SupportMapFragment fragment = SupportMapFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.map_container, fragment).commit();
        LatLng start = getIntent().getParcelableExtra("location");
        fragment.getMapAsync(map -> {
            googleMap = map;
            if (start != null) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(start, 16f));
            }
        });

        findViewById(R.id.pick_confirm).setOnClickListener(view -> {
            if (googleMap != null) {
                setResult(RESULT_OK, new Intent().putExtra("location", googleMap.getCameraPosition().target));
            }
            finish();
        });
    }
}
