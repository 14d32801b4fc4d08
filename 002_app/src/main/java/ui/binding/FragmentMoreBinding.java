/*
 * Binds the More drawer's views: a ScrollView root that holds seven DrawerItem entries, a premium
 * button and a premium status text. inflate always inflates detached, attaches on request, then
 * passes the root to bind. bind looks up the nine children in a fixed order and builds the binding
 * only when each one is present; otherwise it throws.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.view.DrawerItem;

/**
 * Holds the views of R.layout.fragment_more, the More drawer.
 */
public final class FragmentMoreBinding implements ViewBinding {
  /**
   * Typed as ScrollView so that getRoot can return it without a cast at the caller.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DrawerItem navClose;

  @NonNull
  public final DrawerItem navDatabase;

  @NonNull
  public final DrawerItem navDrive;

  @NonNull
  public final DrawerItem navPhoneInfo;

  @NonNull
  public final DrawerItem navSamsung;

  @NonNull
  public final DrawerItem navSearch;

  @NonNull
  public final DrawerItem navSettings;

  @NonNull
  public final MaterialButton premiumButton;

  @NonNull
  public final TextView premiumState;

  /**
   * Private, so instances come only from bind, which passes only views it has found.
   */
  private FragmentMoreBinding(@NonNull ScrollView rootView, @NonNull DrawerItem navClose, @NonNull DrawerItem navDatabase, @NonNull DrawerItem navDrive, @NonNull DrawerItem navPhoneInfo, @NonNull DrawerItem navSamsung, @NonNull DrawerItem navSearch, @NonNull DrawerItem navSettings, @NonNull MaterialButton premiumButton, @NonNull TextView premiumState) {
    this.rootView = rootView;
    this.navClose = navClose;
    this.navDatabase = navDatabase;
    this.navDrive = navDrive;
    this.navPhoneInfo = navPhoneInfo;
    this.navSamsung = navSamsung;
    this.navSearch = navSearch;
    this.navSettings = navSettings;
    this.premiumButton = premiumButton;
    this.premiumState = premiumState;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new view itself. parent, when given, still
    // supplies its layout parameters.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    // Asking to attach with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming the first listed id that rootView doesn't hold.
   */
  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so when a break leaves the block it holds the id that
    // failed.
    int id;
    missingId: {
      // nav_close is checked first. If both nav_close and premium_state are absent, the message
      // names nav_close.
      id = R.id.nav_close;
      // findChildViewById is generic, so the cast to DrawerItem happens at this assignment. A view
      // with this id but another class throws ClassCastException rather than reaching the break.
      DrawerItem navClose = ViewBindings.findChildViewById(rootView, id);
      if (navClose == null) {
        break missingId;
      }

      id = R.id.nav_database;
      DrawerItem navDatabase = ViewBindings.findChildViewById(rootView, id);
      if (navDatabase == null) {
        break missingId;
      }

      id = R.id.nav_drive;
      DrawerItem navDrive = ViewBindings.findChildViewById(rootView, id);
      if (navDrive == null) {
        break missingId;
      }

      id = R.id.nav_phone_info;
      DrawerItem navPhoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (navPhoneInfo == null) {
        break missingId;
      }

      id = R.id.nav_samsung;
      DrawerItem navSamsung = ViewBindings.findChildViewById(rootView, id);
      if (navSamsung == null) {
        break missingId;
      }

      id = R.id.nav_search;
      DrawerItem navSearch = ViewBindings.findChildViewById(rootView, id);
      if (navSearch == null) {
        break missingId;
      }

      id = R.id.nav_settings;
      DrawerItem navSettings = ViewBindings.findChildViewById(rootView, id);
      if (navSettings == null) {
        break missingId;
      }

      id = R.id.premium_button;
      // The same cast rule holds here, so a view with this id must be a MaterialButton.
      MaterialButton premiumButton = ViewBindings.findChildViewById(rootView, id);
      if (premiumButton == null) {
        break missingId;
      }

      id = R.id.premium_state;
      TextView premiumState = ViewBindings.findChildViewById(rootView, id);
      if (premiumState == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The ScrollView cast runs last, so a root of
      // another class fails only after every child is found.
      return new FragmentMoreBinding((ScrollView) rootView, navClose, navDatabase, navDrive, navPhoneInfo, navSamsung, navSearch, navSettings, premiumButton, premiumState);
    }
    // Turns the integer id into its resource name, so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException even though the cause is a missing view in the
    // layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
