/*
 * Forwards each click to LocationPermissionActivity's static handleClick, passing the activity
 * captured at construction and the clicked view.
 */
package cz.lorrolin.netmonster.activity;

import android.view.View;

public final class LocationPermissionClickListener implements View.OnClickListener {
    public final LocationPermissionActivity activity;

    public LocationPermissionClickListener(LocationPermissionActivity locationPermissionActivity) {
        this.activity = locationPermissionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LocationPermissionActivity.handleClick(this.activity, view);
    }
}
