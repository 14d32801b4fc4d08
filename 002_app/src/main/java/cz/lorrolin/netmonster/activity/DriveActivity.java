/*
 * Runs a full-screen driving display of the selected cell. onCreate binds views, restores text
 * scale and GPS choice from Settings2, then draws the current cell. onCellsUpdated rebuilds the
 * screen each time cells change or the user switches SIM. onStart registers the messenger, the
 * minute-tick receiver and location updates, and onStop releases all three. Fused location updates
 * only fill lastLocation, which the next redraw turns into a distance-to-BTS row. Pinch gestures
 * go to a ScaleGestureDetector whose listener gets this activity, and the text scale is saved in
 * onStop.
 */
package cz.lorrolin.netmonster.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.activity.base.BaseActivity;
import cz.lorrolin.netmonster.application.App;
import cz.lorrolin.netmonster.dialog.ConfirmDialog;
import cz.lorrolin.netmonster.service.Core;
import cz.lorrolin.netmonster.utils.MessengerHelper;
import cz.lorrolin.netmonster.utils.Settings2;
import lib.core.model.CellIdentity.NetworkTypeInfo;
import lib.core.model.SignalInfo.BandInfo;
import cz.lorrolin.netmonster.view.DriveItem;

import lib.core.common.CellRepository;
import lib.core.common.Theme;
import lib.core.listener.CellUpdateListener;
import lib.core.model.CellInfo2;
import lib.core.model.SignalInfo;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

public class DriveActivity extends BaseActivity implements CellUpdateListener, LocationListener, ConfirmDialog.ConfirmListener {
    private static final String TAG = "DriveActivity";

    /**
     * Built at field initialisation with the application context, so it exists before onCreate
     * routes container touch events to it.
     */
    private ScaleGestureDetector scaleDetector = new ScaleGestureDetector(App.getInstance(), new DriveScaleListener(this));
    /**
     * Multiplier for item text sizes, restored in onCreate and saved in onStop. The time and
     * provider labels use getTextScaleFactor() instead of this raw value.
     */
    float textScale = 1f;

    /**
     * Stays true unless the user leaves through back, the off button or the theme switch.
     * saveLastActivity stores it.
     */
    private boolean driveActive = true;
    /**
     * Restored from Settings2 in onCreate and written back on every GPS toggle.
     * toggleLocationUpdates reads it to decide whether to request or remove updates.
     */
    private boolean gpsEnabled = false;

    @BindView(R.id.container)
    LinearLayout mContainer;
    /**
     * Optional in the layout. When it is absent, addItem falls back to mContainer, so signal rows
     * appear below the identity rows.
     */
    @Nullable
    @BindView(R.id.container_signal)
    LinearLayout mContainerSignal;
    /**
     * Optional as well. When present, it holds the cell location text as its second child and
     * receives the scale gestures.
     */
    @Nullable
    @BindView(R.id.container_location)
    LinearLayout mContainerLocation;
    @BindView(R.id.gps_state)
    TextView mGpsState;
    @BindView(R.id.off_icon)
    ImageView mIconOff;
    @BindView(R.id.gps_icon)
    ImageView mIconGps;
    @BindView(R.id.sim_icon)
    ImageView mSimIcon;
    @BindView(R.id.theme_icon)
    ImageView mIconTheme;
    @BindView(R.id.provider)
    TextView mProvider;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.theme_text)
    TextView mThemeText;
    @BindView(R.id.layout_sim)
    ViewGroup mSimLayout;
    @BindView(R.id.signal_indicator)
    ImageView mSignalIndicator;


    @Override
    protected void saveLastActivity() {
        // onStart writes false to this same setting, and this override writes whatever driveActive
        // holds at the time it is called.
        Settings2.setDriveModeActive(driveActive);

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_drive_legacy;
    }

    @Override
    protected cz.lorrolin.netmonster.core.Theme.Transparency getTransparency() {
        return cz.lorrolin.netmonster.core.Theme.Transparency.FULL;
    }

    @Override
    public void onBackPressed() {
        // Cleared before leaving so the stored flag records that the user chose to exit.
        driveActive = false;
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first, because every later step touches bound views.
        ButterKnife.bind(this);

        textScale = Settings2.getDriveTextScale();
        gpsEnabled = Settings2.isDriveGpsEnabled();

        // Sets the time text, sizes and tints, then fills the containers from the repository's
        // current cells without waiting for an update callback.
        updateTheme();
        onCellsUpdated();

        // Scale gestures go to the location container when present, else to the main container
        if (mContainerLocation == null) {
            mContainer.setOnTouchListener((v, event) -> scaleDetector.onTouchEvent(event));
        } else {
            mContainerLocation.setOnTouchListener((v, event) -> scaleDetector.onTouchEvent(event));
        }

        // The dialog shows on every launch until onPositiveClick marks the first launch done.
        // Dismissing it negatively leaves the flag unset.
        if (Settings2.isFirstDriveLaunch()) {
            ConfirmDialog.newInstance(getString(R.string.drive_first), false, null, 0).show(getSupportFragmentManager(), "ConfirmDialog");
        }
    }

    /**
     * Moves the scale half again further from 1 for the top bar. For example, 1.4 becomes 0.2 +
     * 1.4 = 1.6. Below 1 the result moves back toward 1: 0.6 becomes 0.2 + 0.6 = 0.8. Exactly 1
     * stays 1.
     */
    private float getTextScaleFactor() {
        if (textScale > 1f) {
            return ((textScale - 1f) / 2f) + textScale;
        } else if (textScale < 1f) {
            return ((1f - textScale) / 2f) + textScale;
        }
        return textScale;
    }

    private void hideSystemUi() {
        // Above KitKat, immersive sticky fullscreen hides both bars. On older versions only the
        // navigation bar is hidden.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            );
        }
    }

    /**
     * Applies the current gpsEnabled state to both the button and the fused location API. It is
     * called from onStart and from every GPS click.
     */
    private void toggleLocationUpdates() {
        if (gpsEnabled) {
            // The label names the action the button would perform next, so the enabled state shows
            // the "off" text.
            mGpsState.setText(getString(R.string.drive_gps_off));
            mIconGps.setImageResource(R.drawable.drive_gps_on);

            LocationRequest mLocationRequest = new LocationRequest();
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            // Asks for high-accuracy fixes about every 5000 ms, with this activity as the
            // listener.
            mLocationRequest.setInterval(5000L);
            try {
                com.google.android.gms.location.LocationServices.FusedLocationApi.requestLocationUpdates(App.getInstance().getApiClient(), mLocationRequest, this);
            } catch (IllegalStateException ex) {
                // Ignored
            }
        } else {
            // Dropping the last fix means later redraws no longer add the BTS distance row.
            lastLocation = null;
            mGpsState.setText(getString(R.string.drive_gps_on));
            mIconGps.setImageResource(R.drawable.drive_gps_off);

            try {
                com.google.android.gms.location.LocationServices.FusedLocationApi.removeLocationUpdates(App.getInstance().getApiClient(), this);
            } catch (IllegalStateException ex) {
                // Ignored
            }
        }
    }

    private void updateTheme() {
        // Update texts
        updateTime();
        updateTextSizes();

        // Update colors
        boolean lightTheme = Settings2.getThemeStyle() == Theme.Style.LIGHT;
        mThemeText.setText(getString(lightTheme ? R.string.drive_theme_dark : R.string.drive_theme_light));

        // Black icons on the light theme and white on the dark theme, so the tint contrasts with
        // the background.
        int color = lightTheme ? getResources().getColor(R.color.black) : getResources().getColor(R.color.white);

        mIconOff.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        mIconGps.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        mIconTheme.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        mSimIcon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        mSignalIndicator.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Resize all texts to new state without reloading data
     */
    final void resizeAll() {
        // Each container is null-checked because the two optional containers may be missing from
        // the layout. The top bar labels are then re-sized separately.
        if (mContainer != null) resizeChildren(mContainer);
        if (mContainerSignal != null) resizeChildren(mContainerSignal);
        if (mContainerLocation != null) resizeChildren(mContainerLocation);
        updateTextSizes();
    }

    /**
     * Update content of the time label
     */
    private void updateTime() {
        if (mTime != null) {
            // Follows the device's 12/24-hour preference. It is called from updateTheme and on
            // every ACTION_TIME_TICK, which arrives once a minute.
            DateFormat timeFormatter = android.text.format.DateFormat.getTimeFormat(this);
            mTime.setText(timeFormatter.format(new Date(System.currentTimeMillis())));
        }
    }

    /**
     * @see #resizeAll()
     */
    private void updateTextSizes() {
        if (mTime != null) {
            // Example: a 40 px dimension with textScale 1.4 uses factor 1.6 and gives 64 px.
            float textSize = getResources().getDimensionPixelSize(R.dimen.drive_top_bar_text_size) * getTextScaleFactor();
            mTime.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    textSize
            );
            // The provider label shares the time label's size and is only resized when mTime
            // exists.
            mProvider.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    textSize
            );
        }
    }

    /**
     * Show cell info on screen with its signal values and distance to BTS
     * once a location update arrived
     *
     * @param cellInfo Info to be shown
     */
    private void showCellInfo(@NonNull CellInfo2 cellInfo) {
        NetworkTypeInfo networkInfo = cellInfo.getNetworkTypeInfo();
        BandInfo band = cellInfo.getBandInfo();

        // Rows are rebuilt from scratch on every update, so old values never linger.
        mContainer.removeAllViews();
        if (mContainerSignal != null) {
            mContainerSignal.removeAllViews();
        }

        // Signal strength indicator for primary section
        switch (CellRepository.getInstance().getSignalLevel()) {
            case 0:
                mSignalIndicator.setImageDrawable(getResources().getDrawable(R.drawable.drive_signal_0));
                break;
            case 1:
                mSignalIndicator.setImageDrawable(getResources().getDrawable(R.drawable.drive_signal_1));
                break;
            case 2:
                mSignalIndicator.setImageDrawable(getResources().getDrawable(R.drawable.drive_signal_2));
                break;
            case 3:
                mSignalIndicator.setImageDrawable(getResources().getDrawable(R.drawable.drive_signal_3));
                break;
            case 4:
                mSignalIndicator.setImageDrawable(getResources().getDrawable(R.drawable.drive_signal_4));
                break;
        }


        // Identity rows go to mContainer and signal rows to mContainerSignal, in the order added
        // here. An unlisted network type adds no rows but still gets the provider and distance
        // rows.
        switch (cellInfo.getNetworkType()) {
            case LTE:
                addItem(mContainer, R.string.cell_ENB_CI, cellInfo.getCellId());

                if (MessengerHelper.isValidAreaCode(cellInfo.getAreaCode())) {
                    addItem(mContainer, R.string.cell_TAC, cellInfo.getAreaCode());
                }

                if (cellInfo.hasPhysicalId()) {
                    addItem(mContainer, R.string.cell_PCI, cellInfo.getPhysicalId());
                }

                if (cellInfo.getSignal() != null) {
                    SignalInfo signalInfo = cellInfo.getSignal();
                    if (signalInfo.hasRssi()) {
                        addItem(mContainerSignal, R.string.cell_RSSI, signalInfo.getRssi() + " " + getString(R.string.cell_DBM));
                    }

                    if (signalInfo.hasRsrp()) {
                        // Float measurements go through addSignalItem so that whole values drop
                        // their decimals.
                        addSignalItem(signalInfo.getRsrp(), R.string.cell_RSRP, R.string.cell_DBM);
                    }

                    if (signalInfo.hasRsrq()) {
                        addSignalItem(signalInfo.getRsrq(), R.string.cell_RSRQ, R.string.cell_DB);
                    }

                    if (signalInfo.hasSnr()) {
                        addSignalItem(signalInfo.getSnr(), R.string.cell_SNR, R.string.cell_DB);
                    }

                    if (signalInfo.hasCqi()) {
                        addItem(mContainerSignal, R.string.cell_CQI, signalInfo.getCqi());
                    }

                    if (signalInfo.hasTa()) {
                        // Timing advance is shown truncated to an int.
                        addItem(mContainerSignal, R.string.cell_TA, (int) signalInfo.getTa());
                    }
                }
                break;

            case UMTS:
                addItem(mContainer, R.string.cell_CID, cellInfo.getUmtsCellId());
                addItem(mContainer, R.string.cell_RNC, cellInfo.getRnc());

                if (MessengerHelper.isValidAreaCode(cellInfo.getAreaCode())) {
                    addItem(mContainer, R.string.cell_LAC, cellInfo.getAreaCode());
                }

                if (cellInfo.hasPhysicalId()) {
                    addItem(mContainer, R.string.cell_PSC, cellInfo.getPhysicalId());
                }

                // UMTS reuses the RSSI field, shown under the RSCP label. GSM below shows it as
                // RXL.
                if (cellInfo.getSignal() != null && cellInfo.getSignal().hasRssi()) {
                    addItem(mContainerSignal, R.string.cell_RSCP, cellInfo.getSignal().getRssi() + " " + getString(R.string.cell_DBM));
                }
                break;

            case GSM:
                addItem(mContainer, R.string.cell_CID, cellInfo.getCellId());

                if (MessengerHelper.isValidAreaCode(cellInfo.getAreaCode())) {
                    addItem(mContainer, R.string.cell_LAC, cellInfo.getAreaCode());
                }

                if (cellInfo.getSignal() != null && cellInfo.getSignal().hasRssi()) {
                    addItem(mContainerSignal, R.string.cell_RXL, cellInfo.getSignal().getRssi() + " " + getString(R.string.cell_DBM));
                }

                if (cellInfo.hasPhysicalId()) {
                    addItem(mContainer, R.string.cell_BSIC, cellInfo.getPhysicalId());
                }
                break;

            case CDMA:
                if (MessengerHelper.isValidBaseStationId((int) cellInfo.getCdmaBaseStationId())) {
                    addItem(mContainer, R.string.cell_BID, cellInfo.getCellId());
                }

                if (cellInfo.hasPhysicalId()) {
                    addItem(mContainer, R.string.cell_BSIC, cellInfo.getPhysicalId());
                }

                if (cellInfo.getSignal() != null) {
                    if (cellInfo.getSignal().hasRssi()) {
                        addItem(mContainerSignal, R.string.cell_RSSI, cellInfo.getSignal().getRssi() + " " + getString(R.string.cell_DBM));
                    }

                    if (cellInfo.getSignal().hasEcio()) {
                        addItem(mContainerSignal, R.string.cell_ecio, cellInfo.getSignal().getEcio() + " " + getString(R.string.cell_DB));
                    }

                    if (cellInfo.getSignal().hasEvdoDbm()) {
                        addItem(mContainerSignal, R.string.cell_evdo_dbm, cellInfo.getSignal().getEvdoDbm() + " " + getString(R.string.cell_DBM));
                    }

                    if (cellInfo.getSignal().hasEvdoEcio()) {
                        addItem(mContainerSignal, R.string.cell_evdo_ecio, cellInfo.getSignal().getEvdoEcio() + " " + getString(R.string.cell_DB));
                    }
                }
                break;
        }

        // Show provider name
        String provider;
        // Without a network short name the label is "operator band". Otherwise it is operator, a
        // bullet, the network name, then the band when one is known.
        if (networkInfo == null || TextUtils.isEmpty(networkInfo.getShortName())) {
            provider = cellInfo.getOperator().getName();
            if (band != null) {
                provider += " " + band.getName();
            }
        } else {
            provider = cellInfo.getOperator().getName() + getString(R.string.cell_bullet) + networkInfo.getName();
            if (band != null) {
                provider += " " + band.getName();
            }
        }
        mProvider.setText(provider);

        // If we have latest location and info about BTS location also calculate distance to BTS
        if (lastLocation != null && cellInfo.hasLocation()) {
            double distance = MessengerHelper.getDistance(lastLocation, cellInfo.getLocation());
            // The distance is truncated to whole metres first. For example, 1534.7 becomes 1534
            // and is shown as 1.534 through the km format, while 742.9 is shown as 742 through the
            // m format.
            if (((int) distance) >= 1000) {
                addItem(mContainer, R.string.map_bts, String.format(getString(R.string.map_bts_km), ((float) (int) distance) / 1000f));
            } else {
                addItem(mContainer, R.string.map_bts, String.format(getString(R.string.map_bts_m), ((int) distance)));
            }

        }

        // Show cell location text if available
        if (!TextUtils.isEmpty(cellInfo.getLocationText())) {
            TextView tv = new TextView(this);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Theme.getCurrent().getTextColor());
            tv.setText(cellInfo.getLocationText());
            tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium.ttf"));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.drive_item_text_size) * textScale);
            tv.setPadding(0, getResources().getDimensionPixelSize(R.dimen.space_10), 0, 0);

            // Clear old location
            if (mContainerLocation != null) {
                // Index 0 is kept, and a previous location text at index 1 is removed so only one
                // is shown.
                if (mContainerLocation.getChildCount() == 2) {
                    mContainerLocation.removeViewAt(1);
                }
                mContainerLocation.addView(tv);
            } else {
                mContainer.addView(tv);
            }

        } else {
            // Clear old location
            if (mContainerLocation != null && mContainerLocation.getChildCount() == 2) {
                mContainerLocation.removeViewAt(1);
            }
        }
    }

    @Override
    public void onCellsUpdated() {
        List<CellInfo2> list = CellRepository.getInstance().getCells();
        // The SIM switcher appears only when the repository holds more than one cell.
        mSimLayout.setVisibility(list.size() > 1 ? View.VISIBLE : View.GONE);


        // With no selected cell, the containers are replaced by a single "no data" text. The
        // signal and location containers are left as they were.
        CellInfo2 selected = Core.getSelectedCell(list);
        if (selected == null) {
            TextView tv = new TextView(this);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Theme.getCurrent().getTextColor());
            tv.setText(getString(R.string.drive_no_data));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.drive_item_text_size) * textScale);
            tv.setPadding(0, getResources().getDimensionPixelSize(R.dimen.space_10), 0, 0);

            mContainer.removeAllViews();
            mContainer.addView(tv);
        } else {
            showCellInfo(selected);
        }
    }

    /**
     * Special signal wrapper to fill with signal strength [dBm, power...]. It automatically adds unit to
     * value, whole values are shown without decimals
     *
     * @param value Value of signal strength
     * @param title Resource of title to be styled
     * @param unit  Unit of signal strength
     */
    private void addSignalItem(float value, @StringRes int title, @StringRes int unit) {
        // Checks only the first decimal. For example, -95.0 gives -950 % 10 == 0 and shows "-95",
        // while -10.5 gives -105 % 10 = -5 and shows "-10.5".
        if (value * 10 % 10 == 0) {
            addItem(mContainerSignal, title, ((long) value) + " " + getString(unit));
        } else {
            addItem(mContainerSignal, title, value + " " + getString(unit));
        }
    }

    /**
     * Resizes all children of specified container to the current scale
     *
     * @param container Container to update values in
     */
    private void resizeChildren(@NonNull ViewGroup container) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            // DriveItem scales itself from the ratio, while plain TextViews, such as the location
            // text, are reset to the item dimension times textScale.
            if (child instanceof cz.lorrolin.netmonster.view.DriveItem) {
                ((cz.lorrolin.netmonster.view.DriveItem) child).setTextSizeRatio(textScale);
            } else if (child instanceof TextView) {
                ((TextView) child).setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.drive_item_text_size) * textScale);
            }
        }
    }

    /**
     * Add simple key-values item to overlay view
     *
     * @param titleId Resource with title of value
     * @param data    Value of field
     */
    private void addItem(@Nullable LinearLayout container, @StringRes int titleId, long data) {
        // Numeric values are turned into text and take the same container fallback as the String
        // overload.
        addItem(container, titleId, String.valueOf(data));
    }

    /**
     * Add simple key-values item to overlay view. Falls back to {@link #mContainer} when container is null
     *
     * @param titleId Resource with title of value
     * @param data    Value of field saved as string
     */
    private void addItem(@Nullable LinearLayout container, @StringRes int titleId, String data) {
        // A null container means the optional layout part is missing. If mContainer is null too,
        // the item is dropped.
        if (container == null) container = mContainer;

        if (container != null) {
            DriveItem item = new DriveItem(this);
            item.setData(titleId, data, textScale);
            container.addView(item);
        }
    }

    @OnClick(R.id.layout_sim)
    protected void onSimClick() {
        // Redraws at once instead of waiting for the next cell update.
        Core.selectNextCell();
        onCellsUpdated();
    }

    @OnClick(R.id.layout_off)
    protected void onOffClick() {
        driveActive = false;
        finish();
    }

    @OnClick(R.id.layout_gps)
    protected void onGpsClick() {
        // Flips the choice, persists it, then starts or stops the updates to match.
        gpsEnabled = !gpsEnabled;
        Settings2.setDriveGpsEnabled(gpsEnabled);
        toggleLocationUpdates();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Only stores the fix. It shows up when the next cell update redraws.
        lastLocation = location;
    }

    @OnClick(R.id.layout_theme)
    protected void onThemeClick() {
        // We have to re-create DriveActivity cause we rely on init View to be done in
        // #onCreate
        driveActive = false;
        Settings2.setThemeStyle(Settings2.getThemeStyle() == Theme.Style.LIGHT ? Theme.Style.DARK : Theme.Style.LIGHT);
        finish();
        // Recreating the activity with no transition applies the newly stored theme.
        startActivity(new Intent(this, DriveActivity.class));
        overridePendingTransition(0, 0);
    }

    @Override
    public void onPositiveClick(int requestCode) {
        // Only a positive answer stops the first-launch dialog from reappearing.
        Settings2.setFirstDriveLaunchDone();
    }

    @Override
    public void onNegativeClick(int requestCode) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registers for cell updates while the activity is visible. onStop unregisters it the same
        // way.
        App.getInstance().withMessenger(messenger -> MessengerHelper.register(this, messenger));

        // A fresh receiver is created on each start and unregistered in onStop, keeping the two
        // calls paired.
        timeTickReceiver = new TimeTickReceiver();
        registerReceiver(timeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));

        // Marks drive mode inactive while visible. saveLastActivity writes driveActive to the same
        // setting.
        Settings2.setDriveModeActive(false);
        hideSystemUi();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Reapplies the stored GPS choice, since onStop always removes updates.
        toggleLocationUpdates();
    }

    @Override
    protected void onStop() {
        super.onStop();
        App.getInstance().withMessenger(messenger -> MessengerHelper.unregister(this, messenger));

        unregisterReceiver(timeTickReceiver);
        // Persists the pinch scale so the next onCreate restores it.
        Settings2.setDriveTextScale(textScale);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        try {
            // Removes updates whether or not GPS was on, and ignores any exception thrown.
            com.google.android.gms.location.LocationServices.FusedLocationApi.removeLocationUpdates(App.getInstance().getApiClient(), this);
        } catch (Exception e) {
            // Ignored
        }
    }

    /**
     * Refreshes the time label on each minute tick while registered between onStart and onStop.
     */
    private class TimeTickReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            updateTime();
        }
    }

    private TimeTickReceiver timeTickReceiver;
    /**
     * Latest fused location fix. It is null until the first fix and cleared whenever GPS is
     * switched off.
     */
    private Location lastLocation;
}
