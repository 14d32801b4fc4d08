/*
 * Shows one caught cell, received as a Parcelable under CELL_EXTRA, and lets the user edit its
 * location text, coordinates and accuracy. onCreate puts a map behind the form, fills the fields,
 * lists identifiers that depend on the cell's technology, and starts a loader for sibling cells
 * when the cell has coordinates. Every edit runs afterTextChanged, where setBackNavigation decides
 * whether the save button shows, and pressing back with pending changes opens a confirm dialog.
 * Coordinates can also come from the device's last location or from MapActivity through
 * onActivityResult. onSaveFabClick writes the fields into the cell, updates its database row and
 * redraws the map.
 */
package cz.lorrolin.netmonster.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.activity.base.BaseToolbarActivity;
import cz.lorrolin.netmonster.application.App;
import cz.lorrolin.netmonster.core.Theme;
import cz.lorrolin.netmonster.database.CaughtCell;
import cz.lorrolin.netmonster.database.read.CursorConverter;
import cz.lorrolin.netmonster.database.write.ContentValuesGenerator;
import cz.lorrolin.netmonster.dialog.ConfirmDialog;
import cz.lorrolin.netmonster.holder.SiblingHolder;
import cz.lorrolin.netmonster.map.marker.PinDrawableGenerator;
import cz.lorrolin.netmonster.model.Cell;
import cz.lorrolin.netmonster.utils.CoreUtils;
import cz.lorrolin.netmonster.utils.Preferences;
import cz.lorrolin.netmonster.utils.comparator.SiblingsComparator;
import cz.lorrolin.netmonster.utils.enumerations.BandType.Band;
import cz.lorrolin.netmonster.view.EditItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Registers itself as the TextWatcher of all four input fields and as the listener of the
 * unsaved-changes dialog, so the save button state and the save-or-discard choice both run through
 * this class.
 */
public class EditActivity extends BaseToolbarActivity implements TextWatcher, ConfirmDialog.ConfirmListener {

    public static final String CELL_EXTRA = "cell";

    /**
     * A last known location older than this (one hour) is rejected by onInsertMyLocation.
     */
    private static final long MAX_LOCATION_AGE_MS = DateUtils.HOUR_IN_MILLIS;

    /**
     * Request code matched in onActivityResult to recognise the result of MapActivity.
     */
    private static final int PICK_LOCATION_REQUEST = 2;

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbar;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout mCoordinator;

    @BindView(R.id.location_lat)
    EditText mLocationLat;
    @BindView(R.id.location_lon)
    EditText mLocationLon;
    @BindView(R.id.location_text)
    EditText mLocationText;
    @BindView(R.id.location_accuracy)
    EditText mLocationAccuracy;
    @BindView(R.id.pin)
    ImageView mPin;
    @BindView(R.id.location_placeholder)
    ImageView mGreenPlaceholder;

    @BindView(R.id.fab)
    MaterialButton mSaveFab;

    @BindView(R.id.siblings_layout)
    View mSiblingsLayout;
    @BindView(R.id.siblings_recycler)
    LinearLayout mSiblingsParent;

    @BindView(R.id.info_layout_left)
    LinearLayout mInfoLayout;
    @BindView(R.id.info_layout_right)
    LinearLayout mInfoLayoutRight;

    @BindView(R.id.scroll_holder)
    LinearLayout mScrollHolder;

    @BindView(R.id.background_image)
    FrameLayout mMapFrame;

    /**
     * Loaded from the intent in onCreate and changed in place by onSaveFabClick, so after a save
     * setBackNavigation compares against the saved values.
     */
    Cell cell;
    /**
     * Set once in onCreate from cell.getColor and reused for the pin, the accuracy circle and the
     * extra handed to MapActivity.
     */
    @androidx.annotation.NonNull
    private Integer cellColor;
    /**
     * Set once in onCreate from cell.hasValidCoordinates(); a later save does not update it.
     */
    private boolean hasCoordinates;
    /**
     * Null until getMapAsync calls back; onSaveFabClick checks it so a save before the map is
     * ready only skips the map update.
     */
    private GoogleMap googleMap;
    /**
     * Holds the circle currently on the map so a save can remove it before drawing the new one.
     */
    private Circle accuracyCircle;
    /**
     * Created in onCreate, then attached in onResume and detached in onPause.
     */
    private LayoutWatcher layoutWatcher;

    /**
     * Used only when the cell has valid coordinates; onCreate passes it to restartLoader under
     * R.id.loader_siblings.
     */
    private LoaderManager.LoaderCallbacks<Cursor> siblingsLoaderCallbacks = new LoaderManager.LoaderCallbacks<Cursor>() {
        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // The loader receives the current cell, which serves as the reference for the query.
            return new SiblingsLoader(EditActivity.this, cell);
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            // Every row is converted with CursorConverter.getCaughtCell, so an empty cursor yields
            // an empty list and showSiblings hides the section.
            List<Cell> cells = new ArrayList<>();
            // The loader hands the same cursor again on each start, so reading begins before row 0
            data.moveToPosition(-1);
            while (data.moveToNext()) {
                cells.add(CursorConverter.getCaughtCell(data));
            }
            showSiblings(cells);
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    };

    /**
     * @return If any change has been made while the location text is not empty,
     * which requires us to change back button to save button
     */
    private boolean setBackNavigation() {
        // The first two tests treat an empty lat or lon field as unchanged, because readDouble
        // turns it into 0. Accuracy has no such guard, so clearing it counts as a change when the
        // cell's accuracy is not 0. Example: cell at 50.0, lat field "50.1", location text "Home"
        // gives true; the same edit with an empty location text gives false.
        return ((readDouble(mLocationLon) != cell.getLongitude() && mLocationLon.getText().toString().length() != 0)
                || (readDouble(mLocationLat) != cell.getLatitude() && mLocationLat.getText().toString().length() != 0)
                || !mLocationText.getText().toString().equals(cell.getLocationNonNull())
                || readDouble(mLocationAccuracy) != cell.getAccuracy())
                && !mLocationText.getText().toString().equals("");
    }

    /**
     * Adds one EditItem per known value, identifiers to mInfoLayout and network or frequency data
     * to mInfoLayoutRight. A field shows only when its validity check passes, so a GSM cell with
     * an invalid LAC and no frequency shows just MCC/MNC, CID and maybe BSIC.
     */
    private void populateCellInfo() {
        Band band;
        // The four cases differ in labels and layout: UMTS and LTE also split the cell id (RNC and
        // CID, eNB and CID) and print the band as "name [number]", while GSM prints only the band
        // name.
        switch (cell.getTechnology()) {
            case GSM:
                mInfoLayoutRight.addView(new EditItem(this)
                        .setData(R.string.cell_MCC_MNC, cell.getNetworkCode().toString())
                );
                mInfoLayout.addView(new EditItem(this)
                        .setData(R.string.cell_CID, String.valueOf(cell.getCid()))
                );

                if (CoreUtils.isAreaValid(cell.getAreaCode())) {
                    mInfoLayout.addView(new EditItem(this)
                            .setData(R.string.cell_LAC, String.valueOf(cell.getAreaCode()))
                    );
                }

                if (cell.isCodeValid()) {
                    mInfoLayout.addView(new EditItem(this)
                            .setData(R.string.cell_BSIC, String.valueOf(cell.getCode()))
                    );
                }

                if (cell.isFrequencyValid()) {
                    mInfoLayoutRight.addView(new EditItem(this)
                            .setData(R.string.cell_ARFCN, String.valueOf(cell.getFrequency()))
                    );
                    // Some frequencies have no matching band, so the band row appears only when
                    // getBand returns non-null.
                    band = cell.getBand();
                    if (band != null) {
                        mInfoLayoutRight.addView(new EditItem(this)
                                .setData(R.string.cell_band, band.getName())
                        );
                    }
                }
                break;
            case UMTS:
                mInfoLayoutRight.addView(new EditItem(this)
                        .setData(R.string.cell_MCC_MNC, cell.getNetworkCode().toString())
                );
                mInfoLayout.addView(new EditItem(this)
                        .setData(R.string.cell_CI, String.valueOf(cell.getCid()))
                );
                mInfoLayout.addView(new EditItem(this)
                        .setData(R.string.cell_RNC, String.valueOf(cell.get3GRnc()))
                );
                mInfoLayout.addView(new EditItem(this)
                        .setData(R.string.cell_CID, String.valueOf(cell.get3GCid()))
                );

                if (CoreUtils.isAreaValid(cell.getAreaCode())) {
                    mInfoLayout.addView(new EditItem(this)
                            .setData(R.string.cell_LAC, String.valueOf(cell.getAreaCode()))
                    );
                }

                if (cell.isCodeValid()) {
                    mInfoLayout.addView(new EditItem(this)
                            .setData(R.string.cell_PSC, String.valueOf(cell.getCode()))
                    );
                }

                if (cell.isFrequencyValid()) {
                    mInfoLayoutRight.addView(new EditItem(this)
                            .setData(R.string.cell_UARFCN, String.valueOf(cell.getFrequency()))
                    );
                    band = cell.getBand();
                    if (band != null) {
                        mInfoLayoutRight.addView(new EditItem(this)
                                .setData(R.string.cell_band, band.getName()
                                        + " [" + band.getNumber() + "]")
                        );
                    }
                }
                break;
            case LTE:
                mInfoLayoutRight.addView(new EditItem(this)
                        .setData(R.string.cell_MCC_MNC, cell.getNetworkCode().toString())
                );
                mInfoLayout.addView(new EditItem(this)
                        .setData(R.string.cell_CI, String.valueOf(cell.getCid()))
                );
                mInfoLayout.addView(new EditItem(this)
                        .setData(R.string.cell_ENB, String.valueOf(cell.get4GeNb()))
                );
                mInfoLayout.addView(new EditItem(this)
                        .setData(R.string.cell_CID, String.valueOf(cell.get4GCi()))
                );

                if (CoreUtils.isAreaValid(cell.getAreaCode())) {
                    mInfoLayout.addView(new EditItem(this)
                            .setData(R.string.cell_TAC, String.valueOf(cell.getAreaCode()))
                    );
                }

                if (cell.isCodeValid()) {
                    mInfoLayout.addView(new EditItem(this)
                            .setData(R.string.cell_PCI, String.valueOf(cell.getCode()))
                    );
                }

                if (cell.isFrequencyValid()) {
                    mInfoLayoutRight.addView(new EditItem(this)
                            .setData(R.string.cell_EARFCN, String.valueOf(cell.getFrequency()))
                    );
                    band = cell.getBand();
                    if (band != null) {
                        mInfoLayoutRight.addView(new EditItem(this)
                                .setData(R.string.cell_band, band.getName()
                                        + " [" + band.getNumber() + "]")
                        );
                    }
                }
                break;
            // CDMA reuses the shared getters: the MNC part of the network code is shown as NID,
            // the cid as BID and the code as SID.
            case CDMA:
                mInfoLayoutRight.addView(new EditItem(this)
                        .setData(R.string.cell_NID, String.valueOf(cell.getNetworkCode().getMnc()))
                );

                // The cid is cast to int before the validity check, while the unmodified value is
                // what gets displayed.
                if (CoreUtils.isCidValid((int) cell.getCid())) {
                    mInfoLayout.addView(new EditItem(this)
                            .setData(R.string.cell_BID, String.valueOf(cell.getCid()))
                    );
                }

                if (CoreUtils.isSidValid(cell.getCode())) {
                    mInfoLayout.addView(new EditItem(this)
                            .setData(R.string.cell_SID, String.valueOf(cell.getCode()))
                    );
                }
                break;
        }
    }

    /**
     * Any text that does not parse, including an empty field, reads as 0. For example "abc" and ""
     * both return 0, while "49.5" returns 49.5.
     */
    private double readDouble(TextView container) {
        double value = 0;
        try {
            value = Double.valueOf(container.getText().toString());
        } catch (Exception e) {
            // ignored
        }

        return value;
    }

    /**
     * The sort order comes from SiblingsComparator. removeAllViews runs before the rows are added,
     * so a loader delivering again replaces the list instead of appending to it.
     */
    private void showSiblings(List<Cell> items) {
        if (items.isEmpty()) {
            mSiblingsLayout.setVisibility(View.GONE);
        } else {
            Collections.sort(items, new SiblingsComparator());

            mSiblingsLayout.setVisibility(View.VISIBLE);
            mSiblingsParent.removeAllViews();

            for (Cell cell : items) {
                SiblingHolder holder = new SiblingHolder(LayoutInflater.from(this)
                        .inflate(R.layout.holder_edit_sibling, mSiblingsParent, false)
                );
                holder.bind(cell);
                mSiblingsParent.addView(holder.itemView);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit in any of the four fields and after each programmatic setText as
        // well, so the button tracks the current field contents.
        mSaveFab.setVisibility((setBackNavigation()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onNegativeClick(int requestCode) {
        // Negative choice in the unsaved-changes dialog: leave without saving.
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onPositiveClick(int requestCode) {
        // Positive choice: save first, then leave. Finishing first would skip the write.
        onSaveFabClick();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PICK_LOCATION_REQUEST && resultCode == RESULT_OK) {
            if (data != null && data.getExtras().containsKey("location")) {
                LatLng latLng = data.getExtras().getParcelable("location");
                // A (0, 0) result is ignored, so the fields keep their previous values.
                if (latLng != null && (latLng.longitude != 0 || latLng.latitude != 0)) {
                    mLocationLat.setText(String.valueOf(latLng.latitude));
                    mLocationLon.setText(String.valueOf(latLng.longitude));
                    // A point picked on the map carries no accuracy, so the old accuracy is
                    // cleared rather than attached to the new point.
                    mLocationAccuracy.setText("");

                    // setText above already triggered afterTextChanged; this check can only show
                    // the button, never hide it.
                    if (setBackNavigation()) {
                        mSaveFab.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (setBackNavigation()) {
            // Back with unsaved changes shows a dialog whose answer returns through
            // onPositiveClick or onNegativeClick, not through the default back handling.
            ConfirmDialog dialog = ConfirmDialog.newInstance(getString(R.string.edit_changed), true, null, 0);
            dialog.show(getSupportFragmentManager(), "ConfirmDialog");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SupportMapFragment fragment = SupportMapFragment.newInstance();
        // The map fragment goes into R.id.background_image, which is also bound as mMapFrame.
        getSupportFragmentManager().beginTransaction().replace(R.id.background_image, fragment).commit();
        // Fields are null until this bind, so everything below that touches a view, including
        // LayoutWatcher, must follow it.
        ButterKnife.bind(this);

        layoutWatcher = new LayoutWatcher(EditActivity.this, mScrollHolder);

        cell = getIntent().getExtras().getParcelable(CELL_EXTRA);

        // Without a cell the activity ends here, before any listener is added or the map callback
        // can use the cell.
        if (cell == null) {
            finish();
            return;
        }

        cellColor = cell.getColor(this);

        LatLng position = cell.getCoordinates();
        // Captured once for the map callback below, which may run after this method has returned.
        hasCoordinates = cell.hasValidCoordinates();

        fragment.getMapAsync(googleMap -> {
            this.googleMap = googleMap;

            if (hasCoordinates) {
                // The map is display only: gestures are disabled in both branches.
                googleMap.getUiSettings().setAllGesturesEnabled(false);

                if (cell.getAccuracy() > 0) {
                    // The fill keeps the RGB of cellColor and replaces its alpha with 0x33, since
                    // & binds tighter than |; for example 0xFF2196F3 becomes 0x332196F3. The
                    // stroke uses the full color.
                    accuracyCircle = googleMap.addCircle(new CircleOptions()
                            .center(cell.getCoordinates())
                            .radius(cell.getAccuracy())
                            .fillColor(0x33000000 | cellColor & 0xffffff)
                            .strokeColor(cellColor)
                            .clickable(false)
                            .strokeWidth(getResources().getDimensionPixelSize(R.dimen.map_stroke_width)));

                    // With accuracy 100 the distance is about 141.4. It goes to
                    // CoreUtils.extrapolate with angles 0, 90, 180 and 270 around the cell, and
                    // the camera is fitted to the bounds of the four results with zero padding.
                    double diag = cell.getAccuracy() * Math.sqrt(2);
                    LatLngBounds bounds = new LatLngBounds.Builder()
                            .include(CoreUtils.extrapolate(cell.getLatitude(), cell.getLongitude(), 0, diag))
                            .include(CoreUtils.extrapolate(cell.getLatitude(), cell.getLongitude(), 90, diag))
                            .include(CoreUtils.extrapolate(cell.getLatitude(), cell.getLongitude(), 180, diag))
                            .include(CoreUtils.extrapolate(cell.getLatitude(), cell.getLongitude(), 270, diag))
                            .build();
                    // The bounds form of the camera update without a size needs the map view to be
                    // laid out, so the move is posted 150 ms later instead of being run now.
                    mLocationLat.postDelayed(() -> googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0)), 150);
                } else {
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 16f));
                }
            } else {
                // No coordinates: the placeholder image covers the map, which is parked at (0, 0).
                mGreenPlaceholder.setVisibility(View.VISIBLE);
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(0, 0), 16f));
                googleMap.getUiSettings().setAllGesturesEnabled(false);
            }

            // The raw style is chosen from the app theme preference, dark or light.
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, Preferences.getTheme() == Theme.Type.DARK
                    ? R.raw.map_dark : R.raw.map_light));
        });

        if (hasCoordinates) {
            mLocationLat.setText(String.valueOf(cell.getLatitude()));
            mLocationLon.setText(String.valueOf(cell.getLongitude()));
        }

        if (!TextUtils.isEmpty(cell.getLocation())) {
            mLocationText.setText(String.valueOf(cell.getLocation()));
        }

        if (cell.getAccuracy() > 0) {
            mLocationAccuracy.setText(String.valueOf(cell.getAccuracy()));
        }

        // Listeners are added only after the fields are prefilled, so the setText calls above do
        // not trigger afterTextChanged.
        mLocationText.addTextChangedListener(this);
        mLocationLon.addTextChangedListener(this);
        mLocationLat.addTextChangedListener(this);
        mLocationAccuracy.addTextChangedListener(this);

        getToolbar().setTitle("");
        mCollapsingToolbar.setTitle("");

        Bitmap mapBadge = new PinDrawableGenerator(this).getCellMarker(false, cellColor, cell.getTechnology());
        mPin.setImageBitmap(mapBadge);

        // Same test as hasCoordinates. Without coordinates there is nothing to compare siblings
        // against, so the section is hidden.
        if (cell.hasValidCoordinates()) {
            LoaderManager.getInstance(this).restartLoader(R.id.loader_siblings, null, siblingsLoaderCallbacks);
        } else {
            mSiblingsLayout.setVisibility(View.GONE);
        }

        // Runs last and only adds views; nothing here reads the info layouts.
        populateCellInfo();
    }

    @SuppressLint("MissingPermission")
    @OnClick(R.id.insert_my_location)
    void onInsertMyLocation() {
        LocationServices.getFusedLocationProviderClient(this).getLastLocation().addOnSuccessListener(location -> {
            // Accepts only a non-null fix no older than MAX_LOCATION_AGE_MS; otherwise a snackbar
            // reports that no location is available.
            if (location != null && System.currentTimeMillis() - location.getTime() <= MAX_LOCATION_AGE_MS) {
                mLocationLon.setText(String.valueOf(location.getLongitude()));
                mLocationLat.setText(String.valueOf(location.getLatitude()));
                // Accuracy is truncated to whole units, for example 12.7 becomes "12".
                mLocationAccuracy.setText(String.valueOf((int) location.getAccuracy()));

                if (setBackNavigation()) {
                    mSaveFab.setVisibility(View.VISIBLE);
                }
            } else {
                Snackbar.make(mCoordinator, R.string.edit_location_not_available, Snackbar.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onPause() {
        // Detached here and reattached in onResume, so the listener runs only while the activity
        // is in the foreground.
        layoutWatcher.removeLayoutListener();
        super.onPause();
    }

    @SuppressLint("MissingPermission")
    @OnClick(R.id.pick_from_map)
    void onPickFromMap() {
        // MapActivity starts at the "location" extra, the key also read back in onActivityResult.
        Intent intent = new Intent(this, MapActivity.class);
        // Technology and color are passed so MapActivity can draw a marker that matches this cell.
        intent.putExtra("technology", (Parcelable) cell.getTechnology());
        intent.putExtra("color", cellColor);

        // Empty fields read as 0, so untouched inputs give (0, 0) here, which is left to
        // CoreUtils.isLatLngValid.
        LatLng current = new LatLng(readDouble(mLocationLat), readDouble(mLocationLon));

        // Start point by priority: valid coordinates typed in the fields, then the device's last
        // location when the cell has no stored coordinates, otherwise the cell's stored
        // coordinates.
        if (CoreUtils.isLatLngValid(current)) {
            intent.putExtra("location", current);
        } else if (!cell.hasValidCoordinates()) {
            Location last = LocationServices.FusedLocationApi.getLastLocation(App.getInstance().getApiClient());
            if (last != null) {
                intent.putExtra("location", new LatLng(last.getLatitude(), last.getLongitude()));
            }
        } else {
            intent.putExtra("location", cell.getCoordinates());
        }

        // The result comes back in onActivityResult under PICK_LOCATION_REQUEST.
        startActivityForResult(intent, PICK_LOCATION_REQUEST);
    }

    @Override
    protected void onResume() {
        // Also registered once in the LayoutWatcher constructor.
        layoutWatcher.addLayoutListener();
        super.onResume();
    }

    @OnClick(R.id.fab)
    void onSaveFabClick() {
        /*
            Update cell
         */
        cell.setLocation(mLocationText.getText().toString());
        // Empty or unparsable fields are stored as 0 through readDouble.
        cell.setLatitude(readDouble(mLocationLat));
        cell.setLongitude(readDouble(mLocationLon));
        cell.setAccuracy(readDouble(mLocationAccuracy));
        // Set on every save, whatever the entered values are.
        cell.setGeolocationAttempted(true);

        // Two sets of values are merged; with putAll, a key present in both takes the geolocation
        // value.
        ContentValues updated = ContentValuesGenerator.getPossibleLocationCaughtCell(cell);
        updated.putAll(ContentValuesGenerator.getGeolocationValues(cell));
        // Only the row whose _id equals the cell's id is updated.
        App.getInstance().getContentResolver().update(CaughtCell.CONTENT_URI, updated, "_id=?", new String[]{String.valueOf(cell.getId())});

        Snackbar snackbar = Snackbar.make(mSaveFab, getString(R.string.edit_saved), Snackbar.LENGTH_SHORT);
        ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
        snackbar.show();

        // Hidden because the fields now match the cell; the next edit shows it again through
        // afterTextChanged.
        mSaveFab.setVisibility(View.GONE);

        // Reread from the fields rather than the cell, but it holds the same numbers that were
        // just saved.
        LatLng position = new LatLng(readDouble(mLocationLat), readDouble(mLocationLon));
        if (CoreUtils.isLatLngValid(position)) {
            if (googleMap != null) {
                // The old circle is removed first so a save never leaves two circles; with
                // accuracy 0 no new one is drawn and the camera zooms to 16 instead.
                if (accuracyCircle != null) accuracyCircle.remove();

                if (cell.getAccuracy() > 0) {
                    accuracyCircle = googleMap.addCircle(new CircleOptions()
                            .center(cell.getCoordinates())
                            .radius(cell.getAccuracy())
                            .fillColor(0x33000000 | cellColor & 0xffffff)
                            .strokeColor(cellColor)
                            .clickable(false)
                            .strokeWidth(getResources().getDimensionPixelSize(R.dimen.map_stroke_width)));

                    double diag = cell.getAccuracy() * Math.sqrt(2);
                    LatLngBounds bounds = new LatLngBounds.Builder()
                            .include(CoreUtils.extrapolate(cell.getLatitude(), cell.getLongitude(), 0, diag))
                            .include(CoreUtils.extrapolate(cell.getLatitude(), cell.getLongitude(), 90, diag))
                            .include(CoreUtils.extrapolate(cell.getLatitude(), cell.getLongitude(), 180, diag))
                            .include(CoreUtils.extrapolate(cell.getLatitude(), cell.getLongitude(), 270, diag))
                            .build();
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0));
                } else {
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(readDouble(mLocationLat), readDouble(mLocationLon)), 16f));
                }
            }
            // The placeholder follows the saved position: hidden when valid, shown otherwise, even
            // if the map is not ready yet.
            mGreenPlaceholder.setVisibility(View.GONE);
        } else {
            mGreenPlaceholder.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_edit_cell;
    }

    @Override
    protected Theme.Transparency getTransparency() {
        return Theme.Transparency.PARTIAL;
    }

    /**
     * Keeps scrollHolder clear of the on-screen keyboard by watching global layout changes on the
     * window's decor view.
     */
    public class LayoutWatcher {
        View decorView;
        View scrollHolder;
        ViewTreeObserver.OnGlobalLayoutListener layoutListener;

        public LayoutWatcher(Activity activity, View scrollHolder) {
            this.decorView = activity.getWindow().getDecorView();
            this.scrollHolder = scrollHolder;

            layoutListener = () -> {
                // The difference between the root view height and the decor view height is taken
                // as the space the keyboard covers.
                int heightDiff = decorView.getRootView().getHeight() - decorView.getHeight();
                if (heightDiff > 100) {
                    // If more than 100 pixels, it's probably a keyboard...
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    // The full difference becomes the bottom margin, for example 800 px when the
                    // root is 2000 and the decor view is 1200. When the difference is 100 or less
                    // nothing changes, so any earlier margin stays in place.
                    layoutParams.setMargins(0, 0, 0, heightDiff);
                    scrollHolder.setLayoutParams(layoutParams);
                }
            };

            decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }

        /**
         * Must be called with the same listener instance that was added, which this field
         * guarantees.
         */
        public void removeLayoutListener() {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }

        public void addLayoutListener() {
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }

    }
}
