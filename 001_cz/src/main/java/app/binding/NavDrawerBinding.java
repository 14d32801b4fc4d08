/*
 * Binds a drawer layout whose LinearLayout root holds a handle image, six DrawerItem entries, two
 * premium TextViews, a premium MaterialButton and a ScrollView. Either inflate overload creates
 * the view and hands it to bind, or a root from elsewhere can be passed to bind directly. bind
 * resolves the eleven children in a fixed order and throws a NullPointerException naming the first
 * missing id, so callers can use every field without null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.view.DrawerItem;

public final class NavDrawerBinding implements ViewBinding {
  /**
   * Root of the drawer; unlike the bottom sheet bindings, no second public field refers to this
   * view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final DrawerItem navDatabase;

  @NonNull
  public final DrawerItem navGraph;

  @NonNull
  public final DrawerItem navLog;

  @NonNull
  public final DrawerItem navMap;

  @NonNull
  public final DrawerItem navMonitor;

  @NonNull
  public final DrawerItem navSettings;

  @NonNull
  public final TextView premium;

  @NonNull
  public final MaterialButton premiumButton;

  @NonNull
  public final TextView premiumState;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Only bind constructs this, and every argument has already been checked for null.
   */
  private NavDrawerBinding(@NonNull final LinearLayout rootView, @NonNull final ImageView handle,
      @NonNull final DrawerItem navDatabase, @NonNull final DrawerItem navGraph, @NonNull final DrawerItem navLog,
      @NonNull final DrawerItem navMap, @NonNull final DrawerItem navMonitor, @NonNull final DrawerItem navSettings,
      @NonNull final TextView premium, @NonNull final MaterialButton premiumButton,
      @NonNull final TextView premiumState, @NonNull final ScrollView scrollView) {
    this.rootView = rootView;
    this.handle = handle;
    this.navDatabase = navDatabase;
    this.navGraph = navGraph;
    this.navLog = navLog;
    this.navMap = navMap;
    this.navMonitor = navMonitor;
    this.navSettings = navSettings;
    this.premium = premium;
    this.premiumButton = premiumButton;
    this.premiumState = premiumState;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavDrawerBinding bind(@NonNull final View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The label marks the block that a failed lookup leaves; the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.handle;
      final ImageView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.nav_database;
      // findChildViewById is generic and its result is cast to DrawerItem at this assignment, so a
      // view of another class under this id throws ClassCastException here.
      final DrawerItem navDatabase = ViewBindings.findChildViewById(rootView, id);
      if (navDatabase == null) {
        break missingId;
      }

      id = R.id.nav_graph;
      final DrawerItem navGraph = ViewBindings.findChildViewById(rootView, id);
      if (navGraph == null) {
        break missingId;
      }

      id = R.id.nav_log;
      final DrawerItem navLog = ViewBindings.findChildViewById(rootView, id);
      if (navLog == null) {
        break missingId;
      }

      id = R.id.nav_map;
      final DrawerItem navMap = ViewBindings.findChildViewById(rootView, id);
      if (navMap == null) {
        break missingId;
      }

      id = R.id.nav_monitor;
      final DrawerItem navMonitor = ViewBindings.findChildViewById(rootView, id);
      if (navMonitor == null) {
        break missingId;
      }

      id = R.id.nav_settings;
      final DrawerItem navSettings = ViewBindings.findChildViewById(rootView, id);
      if (navSettings == null) {
        break missingId;
      }

      // premium, premium_button and premium_state are all required, so a layout that drops any of
      // them fails here rather than leaving a field null.
      id = R.id.premium;
      final TextView premium = ViewBindings.findChildViewById(rootView, id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.premium_button;
      final MaterialButton premiumButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumButton == null) {
        break missingId;
      }

      id = R.id.premium_state;
      final TextView premiumState = ViewBindings.findChildViewById(rootView, id);
      if (premiumState == null) {
        break missingId;
      }

      // scroll_view is checked last, so it is reported only when every other child was present.
      id = R.id.scroll_view;
      final ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The constructor assigns by position, so swapping two DrawerItem arguments would still
      // compile yet bind the wrong entries.
      return new NavDrawerBinding((LinearLayout) rootView, handle, navDatabase, navGraph, navLog,
          navMap, navMonitor, navSettings, premium, premiumButton, premiumState, scrollView);
    }
    // For example, if nav_log is missing, id holds R.id.nav_log and the exception message ends
    // with its full name, such as package:id/nav_log.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NavDrawerBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavDrawerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false, so the call returns the drawer root rather than the parent; the root
    // is added by hand when attachToParent is set.
    final View root = inflater.inflate(2131558465, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
