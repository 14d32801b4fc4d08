/*
 * Shows cells on a Google map: all caught cells as clustered pins and the active ones as separate
 * plain markers, with the camera fitted to the location, the main cells or both. LiveData from
 * GoogleMapVM and LocationVM is observed once the view exists; values that arrive before
 * onMapReady are replayed there. MapPinManager runs only while the fragment is visible and
 * receives the camera projection on every move. mMapPositionSet records whether the camera has
 * been fitted; forceRecenter clears it so initMapPosition fits again. Taps on pins and on
 * single-position clusters are passed to MapViewModel.
 */
package cz.lorrolin.netmonster.map;

import android.location.Location;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.application.App;
import cz.lorrolin.netmonster.core.Processor;
import cz.lorrolin.netmonster.core.Theme;
import cz.lorrolin.netmonster.dialog.bottom.SingleChoiceDialog;
import cz.lorrolin.netmonster.map.location.LocationVM;
import cz.lorrolin.netmonster.map.marker.PinDrawableGenerator;
import cz.lorrolin.netmonster.map.marker.PinRenderer;
import map.model.Centering;
import cz.lorrolin.netmonster.map.model.Pin;
import cz.lorrolin.netmonster.model.Cell;
import cz.lorrolin.netmonster.model.NtmMenuItem;
import cz.lorrolin.netmonster.utils.CoreUtils;
import cz.lorrolin.netmonster.utils.Preferences;
import cz.lorrolin.netmonster.vm.VisibilityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Map based on Google Maps
 */
public class GoogleMapFragment extends SupportMapFragment implements OnMapReadyCallback, SingleChoiceDialog.OnSingleChoiceListener {

    //region Variables

    // State keep data
    private final static String SS_MAP_POSITION_SET = "map_position_set";
    /**
     * Kept in saved state so a recreated fragment does not refit the camera on its first location
     * fix.
     */
    private boolean mMapPositionSet = false;

    // Map
    @Nullable
    private GoogleMap mMap;
    private Location mLastValidLocation;
    /**
     * Markers for active pins, kept so the next update can remove them from the map.
     */
    private List<Marker> mMarkers = Collections.emptyList();

    // Map related
    @Nullable
    private ClusterManager<Pin> mClusters;

    // View Model
    @NonNull
    private MapViewModel mMapVM;
    @NonNull
    private GoogleMapVM mVM;
    @NonNull
    private LocationVM mLocationVM;

    // Markers
    private MapPinManager mPinManager;
    private PinDrawableGenerator mPinDrawableGenerator;
    private VisibilityController mVisibility = new VisibilityController();

    // Dialog configuration
    private static final int REQ_CODE_CENTERING = 1;
    private static final int REQ_CODE_LAYER = 2;

    //endregion


    //region Construct

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPinDrawableGenerator = new PinDrawableGenerator(App.getInstance());

        // Location and map models come from the activity scope, so other components using that
        // scope get the same instances; GoogleMapVM is scoped to this fragment.
        mLocationVM = new ViewModelProvider(getActivity()).get(LocationVM.class);
        mMapVM = new ViewModelProvider(getActivity()).get(MapViewModel.class);
        mVM = new ViewModelProvider(this).get(GoogleMapVM.class);

        mMapPositionSet = savedInstanceState != null && savedInstanceState.getBoolean(SS_MAP_POSITION_SET);
        // The pin manager reports active-cell changes, which may recenter the map depending on the
        // centering mode.
        mPinManager = new MapPinManager(getActivity(), mVM, () -> this.onActiveCellChanged());


        // The map arrives asynchronously, so every user of mMap checks for null until onMapReady
        // has run.
        getMapAsync(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Observers are bound to the view lifecycle so they stop when the view is destroyed.
        mLocationVM.getLocation().observe(getViewLifecycleOwner(), this::onLocationChanged);
        mVM.getCentering().observe(getViewLifecycleOwner(), this::onCenteringChanged);
        mVM.getMapType().observe(getViewLifecycleOwner(), this::onMapTypeChanged);
        mVM.getPins().observe(getViewLifecycleOwner(), this::onPinsChanged);
        mVM.getActivePins().observe(getViewLifecycleOwner(), this::onActivePinsChanged);
        mVM.getVisible().observe(getViewLifecycleOwner(), this::onVisibilityChanged);
        mVisibility.setVM(mVM);
    }

    private void onVisibilityChanged(Boolean visible) {
        if (visible) {
            // The pin manager runs only while the map is visible.
            mPinManager.start();
        } else {
            mPinManager.stop();
        }
    }

    /**
     * Active pins are drawn as plain markers outside the cluster manager so they never merge into
     * clusters; each marker is tagged with its Pin so onMarkerClick recognises it. Before the map
     * is ready nothing happens here, and onMapReady replays the current value.
     */
    private void onActivePinsChanged(@NonNull List<Pin> pins) {
        if (mMap != null) {
            // Remove old markers
            for (Marker old : mMarkers) {
                old.remove();
            }

            // Enqueue new
            List<Marker> newMarkers = new ArrayList<>(pins.size());
            for (Pin activePin : pins) {
                Marker marker = mMap.addMarker(activePin.toMarker(mPinDrawableGenerator));
                marker.setTag(activePin);
                newMarkers.add(marker);
            }
            mMarkers = newMarkers;
        }
    }

    /**
     * Replaces every clustered item and reclusters; until the map is ready mClusters is null and
     * onMapReady replays the list.
     */
    private void onPinsChanged(@NonNull List<Pin> pins) {
        if (mClusters != null) {
            mClusters.clearItems();
            mClusters.addItems(pins);
            mClusters.cluster();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);

        mVisibility.setVisible(isVisible);
    }

    private void onMapTypeChanged(Integer mapType) {
        if (mMap != null) {
            mMap.setMapType(mapType);
        }


    }

    /**
     * Any change of centering refits the camera, whatever the new mode is.
     */
    private void onCenteringChanged(Centering centering) {
        forceRecenter();
    }


    //endregion


    //region Common handling

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(SS_MAP_POSITION_SET, mMapPositionSet);
    }

    /**
     * Each dialog preselects the stored preference and reports back through onSingleChoiceSelected
     * with its request code.
     */
    public void onOptionsItemSelected(NtmMenuItem item) {
        switch (item.getId()) {
            case R.id.action_centering:
                String[] centeringChoices = getResources().getStringArray(R.array.settings_map_centering_values);
                SingleChoiceDialog
                        .newInstanceWithRequestCode(getString(R.string.map_centering), centeringChoices, Preferences.getCentering(), this, REQ_CODE_CENTERING)
                        .show(getFragmentManager(), "Centering");
                break;

            case R.id.action_layer:
                String[] layersChoices = getResources().getStringArray(R.array.settings_map_layer_values);
                SingleChoiceDialog
                        .newInstanceWithRequestCode(getString(R.string.map_type), layersChoices, Preferences.getMapType(), this, REQ_CODE_LAYER)
                        .show(getFragmentManager(), "Map-Type");
                break;
        }
    }

    @Override
    public void onSingleChoiceSelected(int requestCode, int which, String text) {
        switch (requestCode) {
            case REQ_CODE_CENTERING:
                // The chosen index is both stored and used as the Centering ordinal, so the order
                // of the centering array must match the enum order.
                Preferences.setCentering(which);
                Centering centering = Centering.values()[which];
                mVM.setCentering(centering);
                break;

            case REQ_CODE_LAYER:
                Preferences.setMapType(which);
                // The stored index is converted to a map type value, the same conversion
                // GoogleMapVM applies to the preference at startup.
                int parsedType = CoreUtils.getMapTypeOrdinal(which);
                mVM.setMapType(parsedType);
                break;
        }
    }

    //endregion


    //region Map initialization

    private void onLocationChanged(@Nullable Location location) {
        if (location != null) {
            // The first fix fits the camera if it is not yet fitted; after that only
            // considerRecenter may move it. mLastValidLocation is updated afterwards so the
            // distance is measured against the previous fix.
            if (!initMapPosition(false)) {
                considerRecenter(location);
            }

            mLastValidLocation = location;
        }
    }

    private void onActiveCellChanged() {
        Centering centering = mVM.getCentering().getValue();

        // LOCATION mode ignores cell changes.
        if (centering == Centering.ALL || centering == Centering.CELL) {
            forceRecenter();
        }
    }

    private void considerRecenter(@NonNull Location location) {
        // The first fix gives a distance of 0, so only speed can trigger it; otherwise a speed of
        // 14 m/s (about 50 km/h) or a jump of more than 20 m recenters in ALL or LOCATION mode.
        double distance = mLastValidLocation == null ? 0 : CoreUtils.distanceInMeters(location, mLastValidLocation);
        Centering centering = mVM.getCentering().getValue();

        if ((centering == Centering.ALL || centering == Centering.LOCATION) && (location.getSpeed() >= 14 || distance > 20)) {
            forceRecenter();
        }
    }

    private void forceRecenter() {
        // The flag must be cleared first, or initMapPosition would skip the fit.
        mMapPositionSet = false;
        initMapPosition(true);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        mMap = map;

        // Clustering
        mClusters = new ClusterManager<>(getContext(), map);
        mClusters.setOnClusterClickListener(this::onClusterClick);
        mClusters.setRenderer(new PinRenderer(getContext(), map, mClusters, mPinDrawableGenerator));

        // Map style based on app theme
        if (Preferences.getTheme() == Theme.Type.DARK) {
            map.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.map_dark_2));
        }

        // Initialize camera and listeners
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.setOnMapClickListener(this::onMapClicked);

        // Setup map toolbar to be invisible
        map.getUiSettings().setMapToolbarEnabled(false);
        map.setOnCameraMoveListener(this::onCameraMoved);
        map.setOnCameraIdleListener(mClusters);

        // Listeners
        map.setOnInfoWindowClickListener(mClusters);
        // Clicks are routed through onMarkerClick, which handles tagged active markers itself and
        // delegates all others to the cluster manager.
        map.setOnMarkerClickListener(this::onMarkerClick);

        // Center map at current location
        int rightPadding = getResources().getDimensionPixelSize(R.dimen.space_12);
        // The top padding is much larger than the sides and bottom, so fitted bounds stay clear of
        // whatever overlays the top of the map.
        map.setPadding(
                rightPadding,
                getResources().getDimensionPixelSize(R.dimen.space_84),
                rightPadding,
                rightPadding
        );

        // Apply values that arrived before the map was ready
        Integer mapType = mVM.getMapType().getValue();
        if (mapType != null) {
            onMapTypeChanged(mapType);
        }
        List<Pin> pins = mVM.getPins().getValue();
        if (pins != null) {
            onPinsChanged(pins);
        }
        List<Pin> activePins = mVM.getActivePins().getValue();
        if (activePins != null) {
            onActivePinsChanged(activePins);
        }

        // The initial fit fails quietly when there is neither a location nor a main cell with
        // coordinates.
        initMapPosition(false);
    }

    private void onMapClicked(LatLng latLng) {
        mMapVM.deselectPin();
    }

    private void onCameraMoved() {
        // mMap is set here, because this listener is registered only in onMapReady.
        mPinManager.setProjection(mMap.getProjection());
    }

    /**
     * Builds a box from the location and/or the main cells according to the centering mode. A fix
     * with 30 m accuracy adds points 30 m to the north-east and south-west of it. The flag is set
     * only when the fit succeeded and either a location was used or the mode is CELL; in ALL mode
     * with cells but no fix, the camera moves but the flag stays false, so the first fix refits.
     */
    private boolean initMapPosition(boolean animate) {
        if (!mMapPositionSet && mMap != null) {
            Location loc = mLocationVM.getLocation().getValue();
            Centering centering = mVM.getCentering().getValue();


            LatLngBounds.Builder builder = new LatLngBounds.Builder();

            if (centering != Centering.CELL && loc != null) {
                LatLng latlng = new LatLng(loc.getLatitude(), loc.getLongitude());

                builder.include(MapUtils.computeOffset(latlng, loc.getAccuracy(), 45));
                builder.include(MapUtils.computeOffset(latlng, loc.getAccuracy(), 225));
                builder.include(latlng);
            }

            if (centering != Centering.LOCATION) {
                for (Cell cell : Processor.getInstance().getMainCells()) {
                    if (cell.hasValidCoordinates()) {
                        builder.include(cell.getCoordinates());
                    }
                }
            }

            // A 150 m margin is added around the collected points.
            if (centerMap(builder, animate, 150) && (loc != null || centering == Centering.CELL)) {
                mMapPositionSet = true;
                return true;
            }
        }

        return false;
    }

    /**
     * Same as forceRecenter: clears the flag and animates a new fit.
     */
    public void onLocateMeClicked() {
        mMapPositionSet = false;
        initMapPosition(true);
    }

    /**
     * Returning true consumes the click, so the map's default marker behaviour does not run.
     */
    private boolean onMarkerClick(Marker marker) {
        if (marker.getTag() instanceof Pin) {
            onShowCellDetail((Pin) marker.getTag());
            return true;
        } else {
            // Marker is handled by cluster manager
            return mClusters != null && mClusters.onMarkerClick(marker);
        }
    }

    /**
     * Pins sharing one position cannot be separated by zooming, so they open as a detail list;
     * otherwise the camera zooms to the cluster with a 20 m margin.
     */
    private boolean onClusterClick(Cluster<Pin> cluster) {
        // In case that we are in the same location and user still can't see elements inside
        Set<LatLng> diffPos = new HashSet<>();
        for (Pin pin : cluster.getItems()) {
            diffPos.add(pin.getPosition());
        }

        if (diffPos.size() == 1) {
            // User simply can't distinguish between them because of same location
            onShowCellDetail(new ArrayList<>(cluster.getItems()));
            return true;
        } else {
            // User can zoom in
            LatLngBounds.Builder builder = LatLngBounds.builder();
            for (Pin pin : cluster.getItems()) {
                builder.include(pin.getPosition());
            }

            return centerMap(builder, true, 20);
        }
    }

    private void onShowCellDetail(ArrayList<Pin> tags) {
        mMapVM.showMarker(tags);
    }

    private void onShowCellDetail(Pin tag) {
        mMapVM.showMarker(tag);
    }

    /**
     * Grows the bounds by offset metres outward at both corners before moving the camera with zero
     * extra pixel padding, though the map padding still applies; with 150, NE moves 150 m at
     * bearing 45 and SW 150 m at bearing 225. build() throws IllegalStateException when no point
     * was included, which yields false.
     */
    private boolean centerMap(LatLngBounds.Builder builder, boolean animate, int offset) {
        try {
            LatLngBounds bounds = builder.build();

            // Extend NE corner towards north-east
            builder.include(MapUtils.computeOffset(bounds.northeast, offset, 45));
            // Extend SW corner towards south-west
            builder.include(MapUtils.computeOffset(bounds.southwest, offset, 225));

            if (animate) {
                mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 0));
            } else {
                mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 0));
            }
            return true;
        } catch (IllegalStateException e) {
            // Thrown when we pass builder without any points
            return false;
        }
    }

    //endregion
}
