/*
 * Shows the map screen as two child fragments: a Google map and a location sheet. Both are driven
 * by activity-scoped view models. onCreate adds or recovers the children and asks for the map
 * asynchronously. onViewCreated binds views, observes MapViewModel for visibility and the selected
 * pin, and creates the LocationController on the shared LocationVM. Visibility starts or stops
 * location updates, the my-location layer and the activity's action button. A selected pin fills
 * the info card and draws an animated accuracy circle.
 */
package cz.lorrolin.netmonster.map;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.activity.vm.MainVM;
import cz.lorrolin.netmonster.application.App;
import cz.lorrolin.netmonster.fragment.base.BaseLayoutFragment;
import cz.lorrolin.netmonster.core.Theme;
import cz.lorrolin.netmonster.map.location.LocationController;
import cz.lorrolin.netmonster.map.location.LocationVM;
import cz.lorrolin.netmonster.map.location.LocationView;
import cz.lorrolin.netmonster.map.model.ShownPin;
import cz.lorrolin.netmonster.model.Cell;
import cz.lorrolin.netmonster.model.NtmMenuItem;
import cz.lorrolin.netmonster.view.TopSheetBehavior;
import cz.lorrolin.netmonster.vm.VisibilityController;

@SuppressLint("MissingPermission")
public class MapFragment extends BaseLayoutFragment implements LocationView {

    private MapViewModel viewModel;
    private MainVM activityViewModel;
    private LocationController mapPresenter;
    private PinInfoHolder pinInfoHolder;
    /**
     * Null until onMapReady, and every use below checks it because the map arrives asynchronously.
     */
    private GoogleMap googleMap;
    /**
     * Circle of the currently shown pin, which showPin shrinks and removes before drawing the next
     * one.
     */
    private Circle accuracyCircle;
    private TopSheetBehavior sheetBehavior;

    @BindView(R.id.bottom_sheet)
    ViewGroup mSheet;

    @BindView(R.id.card_layout)
    ViewGroup mPinInfoLayout;

    private VisibilityController locationPermissions = new VisibilityController();

    private GoogleMapFragment getMapContainer() {
        // Null until the child transaction from onCreate has run, so callers check the result.
        return (GoogleMapFragment) getChildFragmentManager().findFragmentById(R.id.map_container);
    }

    private void applyRoundedCorners() {
        int radius = getResources().getDimensionPixelSize(R.dimen.drawer_cordner_radius);
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);

        shape.setColor(Theme.getColors().getColorBackground());
        // Radii come in x,y pairs clockwise from the top-left corner. The top corners stay square
        // and only the bottom two are rounded.
        shape.setCornerRadii(new float[]{0f, 0f, 0f, 0f, radius, radius, radius, radius});

        ViewCompat.setBackground(mSheet, shape);
    }

    private void onMapReady(@NonNull GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Both conditions are required: the permission must be granted and the active flag set
        // from setUserVisibleHint(isVisibleToUser) must be on.
        if (mapPresenter.isLocationEnabled() && locationPermissions.isVisible()) {
            googleMap.setMyLocationEnabled(true);
        }
    }

    private void animateCircleRadius(@Nullable Circle target, @Nullable Float from, float to) {
        if (target != null) {
            // A null start begins at the circle's current radius, so a shrink continues from
            // wherever a running animation left it.
            ValueAnimator animator = ValueAnimator.ofFloat(from == null ? (float) target.getRadius() : from, to);
            animator.setDuration(150L);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(animation -> target.setRadius(((Float) animation.getAnimatedValue()).doubleValue()));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // A circle that shrank to nothing is taken off the map
                    if (to == 0) {
                        target.remove();
                    }
                }
            });
            animator.start();
        }
    }

    private void showPin(@Nullable ShownPin pin) {
        pinInfoHolder.bindPin(getContext(), pin);

        // The old circle shrinks away first. Its animator holds its own reference, so it still
        // removes that circle after accuracyCircle is replaced below.
        animateCircleRadius(accuracyCircle, null, 0);

        // A null pin, or a cell without positive accuracy, gets no new circle.
        if (pin != null && pin.getCell().getAccuracy() > 0) {
            Cell cell = pin.getCell();
            int circleColor = cell.getColor(getApplicationContext());

            // The fill keeps the cell color's RGB and forces alpha 0x33, about 20% opacity, so
            // 0xFFFF0000 gives a 0x33FF0000 fill; the stroke uses the color as is.
            if (googleMap != null) {
                // Translucent fill in the cell's color
                CircleOptions circleOptions = new CircleOptions()
                        .center(new LatLng(cell.getLatitude(), cell.getLongitude()))
                        .radius(0)
                        .fillColor(0x33000000 | (circleColor & 0xFFFFFF))
                        .strokeColor(circleColor)
                        .clickable(false)
                        .strokeWidth(getResources().getDimensionPixelSize(R.dimen.map_stroke_width));

                accuracyCircle = googleMap.addCircle(circleOptions);

                // Animate radius
                animateCircleRadius(accuracyCircle, 0f, (float) pin.getCell().getAccuracy());
            }
        }
    }

    /**
     * Observer of MapViewModel visibility. When shown, location updates start; if location is
     * enabled and the map is ready, the layer and action button switch to locate-me. When hidden,
     * updates stop and the layer turns off. Either way the map container gets the same hint.
     */
    private void toggleMyLocation(Boolean visible) {
        if (visible) {
            mapPresenter.start();

            if (mapPresenter.isLocationEnabled() && googleMap != null) {
                googleMap.setMyLocationEnabled(true);

                activityViewModel.setFabTitle(R.string.map_find_me);
                activityViewModel.setFabIcon(R.drawable.fab_my_location);
                // The container is looked up at click time rather than captured, so a recreated
                // child fragment is still found.
                activityViewModel.setFabClickObserver(view -> {
                    GoogleMapFragment containerFragment = getMapContainer();
                    if (containerFragment != null) {
                        containerFragment.onLocateMeClicked();
                    }
                });
            }
        } else {
            mapPresenter.stop();

            if (googleMap != null) {
                googleMap.setMyLocationEnabled(false);
            }
        }

        if (getMapContainer() != null) {
            getMapContainer().setUserVisibleHint(visible);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_map_v2;
    }

    @Override
    public boolean onBackPressed() {
        // Back closes an open pin card by deselecting the pin and reports the press as handled.
        if (pinInfoHolder.isCardVisible()) {
            viewModel.deselectPin();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        applyRoundedCorners();

        sheetBehavior = TopSheetBehavior.from(mSheet);
        // Collapsed, the sheet still shows its peek height, and it cannot be hidden entirely.
        sheetBehavior.setPeekHeight(getResources().getDimensionPixelSize(R.dimen.material_72));
        sheetBehavior.setHideable(false);

        // Controls action button bar
        activityViewModel = new ViewModelProvider(requireActivity()).get(MainVM.class);

        // Everything related to screen
        viewModel = new ViewModelProvider(requireActivity()).get(MapViewModel.class);
        // Both view models come from the activity's provider, so other fragments of that activity
        // share them. The observers follow the view lifecycle.
        viewModel.getVisible().observe(getViewLifecycleOwner(), this::toggleMyLocation);
        viewModel.getSelectedPin().observe(getViewLifecycleOwner(), this::showPin);

        locationPermissions.setVM(viewModel);

        // Wraps the bound card layout that showPin fills.
        this.pinInfoHolder = new PinInfoHolder(mPinInfoLayout);

        // MVP
        mapPresenter = new LocationController(this, new ViewModelProvider(requireActivity()).get(LocationVM.class));
    }

    public void showCell(NtmMenuItem cell) {
        GoogleMapFragment containerFragment = getMapContainer();
        if (containerFragment != null) {
            // Does nothing while the map container is not attached.
            containerFragment.onOptionsItemSelected(cell);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Committing after state is saved throws, so in that case no child is added and no map is
        // requested.
        if (!getChildFragmentManager().isStateSaved()) {
            GoogleMapFragment fragContainer;
            // After recreation the fragment manager has restored both children, so the map
            // fragment is only looked up.
            if (savedInstanceState == null) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                fragContainer = new GoogleMapFragment();
                transaction
                        .replace(R.id.map_container, fragContainer)
                        .replace(R.id.sheet_container, new MapLocationFragment())
                        .commit();
            } else {
                fragContainer = (GoogleMapFragment) getChildFragmentManager().findFragmentById(R.id.map_container);
            }

            // Requested in both branches because a new fragment instance starts with googleMap
            // null.
            fragContainer.getMapAsync(this::onMapReady);
        }
    }

    @Override
    public void onLocationAvailable() {
        if (googleMap != null && locationPermissions.isVisible()) {
            googleMap.setMyLocationEnabled(true);
        }
    }

    @Override
    public void onLocationUnavailable() {
        // Turning the layer off needs only a ready map, with no visibility check.
        if (googleMap != null) {
            googleMap.setMyLocationEnabled(false);
        }
    }

    @Nullable
    @Override
    public Context getApplicationContext() {
        // Uses the App singleton rather than the fragment's context, so it does not depend on the
        // fragment being attached.
        return App.getInstance();
    }

    @OnClick(R.id.close)
    void onCloseClick() {
        viewModel.deselectPin();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility drives the active flag that gates onLocationAvailable and onMapReady.
        locationPermissions.setVisible(isVisibleToUser);
    }
}
