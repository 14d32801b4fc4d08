package cz.lorrolin.netmonster.fragment.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cz.lorrolin.netmonster.R;

/**
 * Connects a SettingsFragment to its inflated layout. The constructor writes the version TextView
 * into the fragment and wires seven clickable views. Each click is forwarded through a debouncing
 * listener to the handler named in its description string. The views are kept so that unbind can
 * detach the listeners and clear the fragment's field. Binding happens once per view, and unbind
 * must be called at most once afterwards.
 */
public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  /**
   * These view references exist only so unbind can remove the listeners it installed.
   */
  private View logClickView;

  private View chartClickView;

  private View mapClickView;

  private View notificationClickView;

  private View privacyPolicyClickView;

  private View authorClickView;

  private View debugClickView;

  /**
   * Must run on the UI thread. Each findRequired call throws with its description string if the id
   * is missing from the layout, so the layout must contain all eight ids.
   */
  @androidx.annotation.UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    target.mApkVersion = Utils.findRequiredViewAsType(source, R.id.apk_version, "field 'mApkVersion'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.action_log, "method 'onLogClick'");
    logClickView = view;
    // The debouncing listener drops extra clicks that arrive before it re-enables itself, so a
    // fast double tap cannot fire a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLogClick();
      }
    });
    // action_general is routed to onChartClick, the handler that opens the general settings
    // screen.
    view = Utils.findRequiredView(source, R.id.action_general, "method 'onChartClick'");
    chartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChartClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_map, "method 'onMapClick'");
    mapClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMapClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_notification, "method 'onNotificationClick'");
    notificationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNotificationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_privacy_policy, "method 'onPrivacyPolicyClick'");
    privacyPolicyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPrivacyPolicyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.author_layout, "method 'onAuthorClick'");
    authorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAuthorClick();
      }
    });
    // The debug row is always wired. Whether taps have any effect is decided inside onDebugClick.
    view = Utils.findRequiredView(source, R.id.debug_layout, "method 'onDebugClick'");
    debugClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDebugClick();
      }
    });
  }

  @Override
  @androidx.annotation.CallSuper
  public void unbind() {
    // target is cleared first, so a second unbind call is caught here and throws instead of
    // touching null views.
    SettingsFragment target = this.target;
    if (target == null)  {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fragment's field stops it from using or holding the old TextView after the view
    // is gone.
    target.mApkVersion = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the fragment.
    logClickView.setOnClickListener(null);
    logClickView = null;
    chartClickView.setOnClickListener(null);
    chartClickView = null;
    mapClickView.setOnClickListener(null);
    mapClickView = null;
    notificationClickView.setOnClickListener(null);
    notificationClickView = null;
    privacyPolicyClickView.setOnClickListener(null);
    privacyPolicyClickView = null;
    authorClickView.setOnClickListener(null);
    authorClickView = null;
    debugClickView.setOnClickListener(null);
    debugClickView = null;
  }
}
