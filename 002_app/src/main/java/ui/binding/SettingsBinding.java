/*
 * Binds the fragment_settings layout, rooted in a CoordinatorLayout. It exposes the app bar,
 * collapsing toolbar, toolbar, logo, nested scroll view, the ntmCore text view with its
 * ConstraintLayout, and MultilineItem rows for the action, author and debug entries. inflate
 * creates the root unattached, optionally adds it to a parent, and passes it to bind. bind
 * resolves fifteen ids one at a time in a fixed order and stops at the first missing one, throwing
 * NullPointerException with that id's resource name; the coordinator field is taken from the root
 * view rather than looked up.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import cz.lorrolin.kotlin.presentation.view.MultilineItem;
import cz.lorrolin.kotlin.presentation.view.StatusBarAppBarLayout;
import cz.lorrolin.netmonster.R;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final MultilineItem actionGeneral;

  @NonNull
  public final MultilineItem actionLog;

  @NonNull
  public final MultilineItem actionMap;

  @NonNull
  public final MultilineItem actionNotification;

  @NonNull
  public final MultilineItem actionPrivacyPolicy;

  @NonNull
  public final MultilineItem actionTheme;

  @NonNull
  public final StatusBarAppBarLayout appBar;

  @NonNull
  public final MultilineItem authorLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Holds the same CoordinatorLayout as root, because bind assigns the root view to it instead of
   * searching for an id.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final MultilineItem debugLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView ntmCore;

  @NonNull
  public final ConstraintLayout ntmCoreLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  public SettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MultilineItem actionGeneral, @NonNull MultilineItem actionLog,
      @NonNull MultilineItem actionMap, @NonNull MultilineItem actionNotification,
      @NonNull MultilineItem actionPrivacyPolicy, @NonNull MultilineItem actionTheme,
      @NonNull StatusBarAppBarLayout appBar, @NonNull MultilineItem authorLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CoordinatorLayout coordinator,
      @NonNull MultilineItem debugLayout, @NonNull ImageView logo,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView ntmCore,
      @NonNull ConstraintLayout ntmCoreLayout, @NonNull MaterialToolbar toolbar) {
    this.root = rootView;
    this.actionGeneral = actionGeneral;
    this.actionLog = actionLog;
    this.actionMap = actionMap;
    this.actionNotification = actionNotification;
    this.actionPrivacyPolicy = actionPrivacyPolicy;
    this.actionTheme = actionTheme;
    this.appBar = appBar;
    this.authorLayout = authorLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.debugLayout = debugLayout;
    this.logo = logo;
    this.nestedScrollView = nestedScrollView;
    this.ntmCore = ntmCore;
    this.ntmCoreLayout = ntmCoreLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets default layout params and is not attached; the
    // caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so that inflate returns the new root
    // view; with true it would return parent instead.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called on a view inflated elsewhere, as long as every required id exists under
   * that view; otherwise it throws.
   */
  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so when the block is left id holds exactly the
      // id that failed. For example, if action_map and toolbar are both missing, the message names
      // action_map, because it is checked third and toolbar is checked last.
      id = R.id.action_general;
      MultilineItem actionGeneral = ViewBindings.findChildViewById(rootView, id);
      if (actionGeneral == null) {
        break missingId;
      }

      id = R.id.action_log;
      MultilineItem actionLog = ViewBindings.findChildViewById(rootView, id);
      if (actionLog == null) {
        break missingId;
      }

      id = R.id.action_map;
      MultilineItem actionMap = ViewBindings.findChildViewById(rootView, id);
      if (actionMap == null) {
        break missingId;
      }

      id = R.id.action_notification;
      MultilineItem actionNotification = ViewBindings.findChildViewById(rootView, id);
      if (actionNotification == null) {
        break missingId;
      }

      id = R.id.action_privacy_policy;
      MultilineItem actionPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (actionPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.action_theme;
      MultilineItem actionTheme = ViewBindings.findChildViewById(rootView, id);
      if (actionTheme == null) {
        break missingId;
      }

      // findChildViewById returns a generic type, so the checked cast happens at this assignment;
      // a view with this id that is not a StatusBarAppBarLayout causes ClassCastException here
      // rather than a null result.
      id = R.id.app_bar;
      StatusBarAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.author_layout;
      MultilineItem authorLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The root itself serves as coordinator, so this step cannot fail as a lookup. A root that
      // is not a CoordinatorLayout throws ClassCastException here, before debug_layout is checked.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.debug_layout;
      MultilineItem debugLayout = ViewBindings.findChildViewById(rootView, id);
      if (debugLayout == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.ntm_core;
      TextView ntmCore = ViewBindings.findChildViewById(rootView, id);
      if (ntmCore == null) {
        break missingId;
      }

      id = R.id.ntm_core_layout;
      ConstraintLayout ntmCoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (ntmCoreLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups return non-null views, so every @NonNull field is
      // filled; root and coordinator receive the same object.
      return new SettingsBinding((CoordinatorLayout) rootView, actionGeneral, actionLog, actionMap,
          actionNotification, actionPrivacyPolicy, actionTheme, appBar, authorLayout,
          collapsingToolbar, coordinator, debugLayout, logo, nestedScrollView, ntmCore,
          ntmCoreLayout, toolbar);
    }
    // getResourceName gives a "package:type/entry" string, e.g.
    // "cz.lorrolin.netmonster:id/toolbar", which ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
