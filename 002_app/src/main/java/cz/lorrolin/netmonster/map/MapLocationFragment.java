/*
 * Reads the fix, the station name and the station position from the activity-scoped LocationVM and
 * renders each through its own observer. The same view model instance is the one MapFragment hands
 * to its LocationController. Cell snapshots are written back into it on each cell update, which
 * arrives only while the fragment is registered with the messenger between onResume and onPause.
 */
package cz.lorrolin.netmonster.map;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnLongClick;

import com.google.android.gms.maps.model.LatLng;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.application.App;
import cz.lorrolin.netmonster.fragment.base.BackHandlerFragment;
import cz.lorrolin.netmonster.core.Processor;
import cz.lorrolin.netmonster.map.location.LocationVM;
import cz.lorrolin.netmonster.utils.CoreUtils;
import cz.lorrolin.netmonster.utils.MessengerHelper;

import lib.core.listener.CellUpdateListener;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Location panel that shows the GPS fix, the serving BTS name and navigation to it. onCellsUpdated feeds
 * the current cell snapshot to the view model.
 */
public class MapLocationFragment extends BackHandlerFragment implements CellUpdateListener {

    private LocationVM viewModel;

    @BindView(R.id.bts_title)
    View mBtsTitle;

    @BindView(R.id.bts_image)
    View mBtsImage;

    @BindView(R.id.location)
    TextView mGpsLocation;

    @BindView(R.id.altitude)
    TextView mAltitude;

    @BindView(R.id.accuracy)
    TextView mAccuracy;

    @BindView(R.id.accuracy_image)
    ImageView mBearing; // bearing

    @BindView(R.id.bts)
    TextView mToBts;

    @BindView(R.id.speed)
    TextView mSpeed;

    @BindView(R.id.navigate_to_bts)
    View mBtsNavigate;

    @BindView(R.id.obsolete)
    TextView mObsolete;

    /**
     * Displays location info
     */
    private void showLocation(@Nullable Location location) {
        String empty = getString(R.string.not_available);
        if (location != null) {
            // %f prints six decimals with the device locale's decimal separator.
            mGpsLocation.setText(String.format(Locale.getDefault(), "%f° %f°", location.getLatitude(), location.getLongitude()));
            // Altitude, accuracy and speed are truncated to whole numbers. Speed arrives in m/s,
            // so 10 m/s shows as 36 km/h.
            mAltitude.setText(((int) location.getAltitude()) + " m");
            mAccuracy.setText(((int) location.getAccuracy()) + " m");
            mSpeed.setText(((int) (location.getSpeed() * 3.6)) + " km/h");
            // Pivot at the view's center so the icon turns in place by the bearing in degrees.
            mBearing.setPivotX(mBearing.getWidth() / 2f);
            mBearing.setPivotY(mBearing.getHeight() / 2f);
            mBearing.setRotation(location.getBearing());

            // Warning is shown only when the fix is older than five minutes
            mObsolete.setVisibility(System.currentTimeMillis() - location.getTime() <= TimeUnit.MINUTES.toMillis(5)
                    ? View.GONE
                    : View.VISIBLE);
        } else {
            // With no fix every value reads as not available, while the bearing icon and the
            // obsolete warning keep their last state.
            mGpsLocation.setText(empty);
            mAltitude.setText(empty);
            mAccuracy.setText(empty);
            mSpeed.setText(empty);
            mToBts.setText(empty);
        }
    }

    /**
     * Displays navigation to specified location
     */
    private void showBtsNavigation(@Nullable LatLng location) {
        if (location != null) {
            // Shown only when some app can handle the navigation intent. The listener captures
            // this position until the next update replaces it.
            mBtsNavigate.setVisibility(CoreUtils.isPossibleToHandleNavigationIntent() ? View.VISIBLE : View.GONE);
            mBtsNavigate.setOnClickListener(view -> startActivity(CoreUtils.getNavigationIntent(location.latitude, location.longitude)));
        } else {
            mBtsNavigate.setVisibility(View.GONE);
            mBtsNavigate.setOnClickListener(null);
        }
    }

    /**
     * Displays name of BTS in location panel
     */
    private void showBtsName(@Nullable String btsName) {
        // A null name hides the station row including the navigation button, even after
        // showBtsNavigation made it visible. A name shows the row but leaves the button to
        // showBtsNavigation.
        if (btsName == null) {
            mBtsImage.setVisibility(View.GONE);
            mBtsTitle.setVisibility(View.GONE);
            mToBts.setVisibility(View.GONE);
            mBtsNavigate.setVisibility(View.GONE);
        } else {
            mBtsImage.setVisibility(View.VISIBLE);
            mBtsTitle.setVisibility(View.VISIBLE);
            mToBts.setVisibility(View.VISIBLE);
            mToBts.setText(btsName);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_map_location;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Relies on viewModel having been assigned in onCreate() before this runs.
        viewModel.getLocation().observe(getViewLifecycleOwner(), this::showLocation);
        viewModel.getToBts().observe(getViewLifecycleOwner(), this::showBtsName);
        viewModel.getBtsLocation().observe(getViewLifecycleOwner(), this::showBtsNavigation);
    }

    @Override
    public void onCellsUpdated() {
        // Each update replaces the view model's cells with the processor's current main cells.
        viewModel.setCells(Processor.getInstance().getMainCells());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity's provider returns the same LocationVM instance that MapFragment passes to
        // its LocationController, so both fragments see one location state.
        viewModel = new ViewModelProvider(requireActivity()).get(LocationVM.class);
    }

    @OnLongClick(R.id.location)
    boolean onLocationLongClick() {
        // Shares the displayed coordinate text, or the not-available text, as plain text through a
        // chooser.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, mGpsLocation.getText().toString());
        startActivity(Intent.createChooser(share, getString(R.string.share_title)));
        // Returning true consumes the long press.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause(), which runs before super.
        App.getInstance().withMessenger(messenger -> MessengerHelper.register(this, messenger));
    }

    @Override
    public void onPause() {
        // After this, no cell update reaches the paused fragment.
        App.getInstance().withMessenger(messenger -> MessengerHelper.unregister(this, messenger));
        super.onPause();
    }

}
