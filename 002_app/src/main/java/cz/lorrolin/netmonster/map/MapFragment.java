package cz.lorrolin.netmonster.map;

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
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.activity.viewmodel.ActivityViewModel;
import cz.lorrolin.netmonster.application.App;
import cz.lorrolin.netmonster.fragment.base.BaseLayoutFragment;
import cz.lorrolin.netmonster.map.model.MapCellItem;
import cz.lorrolin.netmonster.map.presenter.MapLocationViewModel;
import cz.lorrolin.netmonster.map.presenter.MapPresenter;
import cz.lorrolin.netmonster.map.presenter.MapView2;
import cz.lorrolin.netmonster.view.TopSheetBehavior;

import core.common.app.data.Theme;
import core.common.app.lifecycle.LifecycleBinder;
import core.common.app.model.CellInfo2;
import core.common.app.model.MenuItem2;

/**
 * Map screen made up of a top sheet with the location panel, the map container and a pin info
 * card. Location display follows the view model and the fragment's visibility.
 */
@SuppressLint("MissingPermission")
public class MapFragment extends BaseLayoutFragment implements MapView2 {

    private MapViewModel viewModel;
    private ActivityViewModel activityViewModel;
    private MapPresenter mapPresenter;
    private PinInfoHolder pinInfoHolder;
    private GoogleMap googleMap;
    private Circle accuracyCircle;
    private TopSheetBehavior sheetBehavior;

    @BindView(R.id.bottom_sheet)
    ViewGroup mSheet;

    @BindView(R.id.card_layout)
    ViewGroup mPinInfoLayout;

    private LifecycleBinder locationPermissions = new LifecycleBinder();

    private MapContainerFragment getMapContainer() {
        return (MapContainerFragment) D().a(R.id.map_container);
    }

    private void applyRoundedCorners() {
        int radius = N().getDimensionPixelSize(R.dimen.drawer_cordner_radius);
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);

        shape.setColor(Theme.getInstance().getBackgroundColor());
        // GradientDrawable radii come in pairs for top-left, top-right, bottom-right and
        // bottom-left, so only the bottom corners are rounded.
        shape.setCornerRadii(new float[]{0f, 0f, 0f, 0f, radius, radius, radius, radius});

        b.h.m.F.a(mSheet, shape);
    }

    private void onMapReady(@NonNull GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Both conditions are required: the permission must be granted and the active flag set
        // from l(isVisibleToUser) must be on.
        if (mapPresenter.hasLocationPermission() && locationPermissions.isActive()) {
            googleMap.c(true);
        }
    }

    private void animateCircleRadius(@Nullable Circle target, @Nullable Float from, float to) {
        if (target != null) {
            // When from is null, the start value is read from the circle itself.
            ValueAnimator animator = ValueAnimator.ofFloat(from == null ? (float) target.d() : from, to);
            animator.setDuration(150L);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(animation -> target.setRadius(((Float) animation.getAnimatedValue()).doubleValue()));
            animator.addListener(new CircleAnimatorListener(this, to, target));
            animator.start();
        }
    }

    private void showPin(@Nullable MapCellItem pin) {
        pinInfoHolder.bind(y(), pin);

        // The previous circle is animated towards 0 before a new one is added. The field is then
        // overwritten, so only the newest circle is tracked.
        animateCircleRadius(accuracyCircle, null, 0);

        // A null pin, or a cell with a range of 0 or less, gets no circle.
        if (pin != null && pin.getCell().getRange() > 0) {
            CellInfo2 cell = pin.getCell();
            int circleColor = cell.getColor(getAppContext());

            // The fill keeps the color's RGB and sets alpha to 0x33 (51 of 255, about 20%). For
            // example, 0xFF2196F3 becomes 0x332196F3.
            if (googleMap != null) {
                // Translucent fill in the cell's color
                CircleOptions circleOptions = new CircleOptions()
                        .center(new LatLng(cell.getLatitude(), cell.getLongitude()))
                        .radius(0)
                        .c(0x33000000 | (circleColor & 0xFFFFFF))
                        .d(circleColor)
                        .a(false)
                        .a(N().getDimensionPixelSize(R.dimen.map_stroke_width));

                // The circle starts at radius 0 and grows to the cell range through the animation
                // below.
                accuracyCircle = googleMap.addCircle(circleOptions);

                // Animate radius
                animateCircleRadius(accuracyCircle, 0f, (float) pin.getCell().getRange());
            }
        }
    }

    /**
     * visible is unboxed, so a null value from the observed data throws.
     */
    private void toggleMyLocation(Boolean visible) {
        if (visible) {
            mapPresenter.startLocationUpdates();

            if (mapPresenter.hasLocationPermission() && googleMap != null) {
                googleMap.c(true);

                // The action button is replaced only when the permission is granted and the map is
                // ready. The click looks up the container at click time, because it can be absent.
                activityViewModel.setFabTitle(R.string.map_find_me);
                activityViewModel.setFabIcon(R.drawable.fab_my_location);
                activityViewModel.setFabClickListener(view -> {
                    MapContainerFragment containerFragment = getMapContainer();
                    if (containerFragment != null) {
                        containerFragment.moveToMyLocation();
                    }
                });
            }
        } else {
            mapPresenter.stopLocationUpdates();

            if (googleMap != null) {
                googleMap.c(false);
            }
        }

        if (getMapContainer() != null) {
            getMapContainer().l(visible);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_map_v2;
    }

    @Override
    public boolean onBackPressed() {
        // Back closes the pin card first. Default handling runs only when no card is shown.
        if (pinInfoHolder.isShown()) {
            viewModel.deselectPin();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void a(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        ButterKnife.bind(this, view);
        applyRoundedCorners();

        // The peek height is fixed and the sheet is not hideable, so part of it always stays
        // visible.
        sheetBehavior = TopSheetBehavior.from(mSheet);
        sheetBehavior.setPeekHeight(N().getDimensionPixelSize(R.dimen.material_72));
        sheetBehavior.setHideable(false);

        // Controls action button bar
        activityViewModel = ViewModelProviders.of(r()).get(ActivityViewModel.class);

        // Everything related to screen
        viewModel = ViewModelProviders.of(r()).get(MapViewModel.class);
        viewModel.getLocationVisible().a(this.Y(), this::toggleMyLocation);
        viewModel.getSelectedPin().a(this.Y(), this::showPin);

        locationPermissions.bind(viewModel);

        this.pinInfoHolder = new PinInfoHolder(mPinInfoLayout);

        // MVP
        mapPresenter = new MapPresenter(this, ViewModelProviders.of(r()).get(MapLocationViewModel.class));
    }

    @Override
    public void showCell(MenuItem2 cell) {
        MapContainerFragment containerFragment = getMapContainer();
        if (containerFragment != null) {
            containerFragment.showCell(cell);
        }
    }

    @Override
    public void c(@Nullable Bundle savedInstanceState) {
        super.c(savedInstanceState);

        if (!Ka().g()) {
            MapContainerFragment fragContainer;
            // The container and the location panel are added only on a fresh start. After
            // recreation the restored container is looked up by id instead, so it is not added
            // twice.
            if (savedInstanceState == null) {
                b.m.a.F transaction = Ka().a();
                fragContainer = new MapContainerFragment();
                transaction
                        .b(R.id.map_container, fragContainer)
                        .b(R.id.sheet_container, new MapLocationFragment())
                        .a();
            } else {
                fragContainer = (MapContainerFragment) Ka().a(R.id.map_container);
            }

            // Runs in both branches, so googleMap is set again after recreation.
            fragContainer.getMapAsync(this::onMapReady);
        }
    }

    @Override
    public void enableLocation() {
        // Gated by the same visibility flag as onMapReady.
        if (googleMap != null && locationPermissions.isActive()) {
            googleMap.c(true);
        }
    }

    @Override
    public void disableLocation() {
        if (googleMap != null) {
            googleMap.c(false);
        }
    }

    @Nullable
    @Override
    public Context getAppContext() {
        // Returns the application-wide instance, not one tied to this fragment's attachment.
        return App.getInstance();
    }

    @OnClick(R.id.close)
    void onCloseClick() {
        viewModel.deselectPin();
    }

    @Override
    public void l(boolean isVisibleToUser) {
        super.l(isVisibleToUser);
        // Visibility drives the active flag that gates enableLocation and onMapReady.
        locationPermissions.setActive(isVisibleToUser);
    }
}
