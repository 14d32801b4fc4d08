/*
 * Fills the list row shown when no cell can be displayed with a message giving the likely cause
 * and, where the user can act, a button that opens the matching system settings screen. showError
 * checks airplane mode first, then whether the network location provider is enabled, and otherwise
 * shows a generic message with the button hidden. The click listener it installs calls
 * openAirplaneSettings or openLocationSettings. The two views are looked up from the row view in
 * the constructor, so they are set before showError touches them.
 */
package cz.lorrolin.netmonster.holder;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.application.App;
import cz.lorrolin.netmonster.holder.base.BaseHolder;

public class MonitorEmptyHolder extends BaseHolder {

    @BindView(R.id.error_button)
    Button mErrorButton;

    @BindView(R.id.error_message)
    TextView mErrorText;

    public MonitorEmptyHolder(View itemView) {
        super(itemView);
        // Must run before showError, which writes to both bound fields.
        ButterKnife.bind(this, itemView);
    }

    private void openAirplaneSettings() {
        // With no context the click does nothing.
        if (getContext() != null) {
            try {
                Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);

                // The new-task flag lets startActivity work from a context that is not an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // When no activity handles the airplane-mode action, the general wireless settings
                // screen is opened instead.
                Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                getContext().startActivity(intent);
            }
        }
    }

    private void openLocationSettings() {
        if (getContext() != null) {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            getContext().startActivity(intent);
        }
    }

    /**
     * Shows explaining text what might be wrong and what user has to do to see cells
     */
    public void showError() {
        // The location service comes from the application object, not the holder context; if it is
        // null, nothing is changed and the previous text and button state stay as they were.
        LocationManager locationManager = (LocationManager) App.getInstance().getSystemService(Context.LOCATION_SERVICE);

        if (locationManager != null) {
            // Airplane mode is checked first, so when it is on and location is also off, only the
            // airplane message is shown.
            if (isAirplaneModeOn(getContext())) {
                mErrorText.setText(R.string.monitor_no_cell_airplane);
                mErrorButton.setVisibility(View.VISIBLE);
                mErrorButton.setOnClickListener((view) -> openAirplaneSettings());
            } else if (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                mErrorText.setText(R.string.monitor_no_cell_location);
                mErrorButton.setVisibility(View.VISIBLE);
                mErrorButton.setOnClickListener((view) -> openLocationSettings());
            } else {
                mErrorText.setText(R.string.monitor_no_cell);
                // GONE also removes the button's space in the layout; the listener set earlier
                // stays attached.
                mErrorButton.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Check if user has airplane mode turned on.
     * @param context Context
     * @return true if user has turned on airplane mode
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public boolean isAirplaneModeOn(Context context) {
        // Reads the global setting with a default of 0, so a missing value counts as off and any
        // non-zero value counts as on.
        return Settings.Global.getInt(context.getContentResolver(),
                Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

}
