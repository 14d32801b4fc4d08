/*
 * Connects DriveActivity's annotated fields and click handlers to views found in a source view.
 * Views marked required must exist, while the signal and location containers are looked up as
 * optional and may stay null. Each clickable layout is kept in a field and given a listener class
 * built with this binding and the target. unbind reverses every step, clearing the target's fields
 * and detaching the four click listeners.
 */
package cz.lorrolin.netmonster.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cz.lorrolin.netmonster.R;

public class DriveActivity_ViewBinding implements Unbinder {
  private DriveActivity target;

  private View offLayoutView;

  private View themeLayoutView;

  private View gpsLayoutView;

  private View simLayoutView;

  @UiThread
  public DriveActivity_ViewBinding(DriveActivity target) {
    // Without an explicit source, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriveActivity_ViewBinding(final DriveActivity target, View source) {
    this.target = target;

    View view;
    target.mSignalIndicator = Utils.findRequiredViewAsType(source, R.id.signal_indicator, "field 'mSignalIndicator'", ImageView.class);
    target.mIconOff = Utils.findRequiredViewAsType(source, R.id.off_icon, "field 'mIconOff'", ImageView.class);
    target.mIconGps = Utils.findRequiredViewAsType(source, R.id.gps_icon, "field 'mIconGps'", ImageView.class);
    target.mSimIcon = Utils.findRequiredViewAsType(source, R.id.sim_icon, "field 'mSimIcon'", ImageView.class);
    target.mIconTheme = Utils.findRequiredViewAsType(source, R.id.theme_icon, "field 'mIconTheme'", ImageView.class);
    target.mProvider = Utils.findRequiredViewAsType(source, R.id.provider, "field 'mProvider'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mThemeText = Utils.findRequiredViewAsType(source, R.id.theme_text, "field 'mThemeText'", TextView.class);
    // The SIM layout is both a field and a click target, so it is found once and then cast to
    // ViewGroup.
    view = Utils.findRequiredView(source, R.id.layout_sim, "field 'mSimLayout' and method 'onSimClick'");
    target.mSimLayout = Utils.castView(view, R.id.layout_sim, "field 'mSimLayout'", ViewGroup.class);
    simLayoutView = view;
    view.setOnClickListener(new SimClickListener(this, target));
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
    // Optional lookups match the @Nullable fields. The activity's addItem and resizeAll handle the
    // null case.
    target.mContainerSignal = Utils.findOptionalViewAsType(source, R.id.container_signal, "field 'mContainerSignal'", LinearLayout.class);
    target.mContainerLocation = Utils.findOptionalViewAsType(source, R.id.container_location, "field 'mContainerLocation'", LinearLayout.class);
    target.mGpsState = Utils.findRequiredViewAsType(source, R.id.gps_state, "field 'mGpsState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_off, "method 'onOffClick'");
    offLayoutView = view;
    view.setOnClickListener(new OffClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_gps, "method 'onGpsClick'");
    gpsLayoutView = view;
    view.setOnClickListener(new GpsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_theme, "method 'onThemeClick'");
    themeLayoutView = view;
    view.setOnClickListener(new ThemeClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DriveActivity target = this.target;
    // A second call fails, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSignalIndicator = null;
    target.mIconOff = null;
    target.mIconGps = null;
    target.mSimIcon = null;
    target.mIconTheme = null;
    target.mProvider = null;
    target.mTime = null;
    target.mThemeText = null;
    target.mSimLayout = null;
    target.mContainer = null;
    target.mContainerSignal = null;
    target.mContainerLocation = null;
    target.mGpsState = null;

    // Removing the listeners and dropping the view references stops the views from keeping the
    // handlers alive after unbinding.
    simLayoutView.setOnClickListener(null);
    simLayoutView = null;
    offLayoutView.setOnClickListener(null);
    offLayoutView = null;
    gpsLayoutView.setOnClickListener(null);
    gpsLayoutView = null;
    themeLayoutView.setOnClickListener(null);
    themeLayoutView = null;
  }
}
