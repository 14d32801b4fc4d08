/*
 * Binds a location panel: a location text, a last-caught text, three dividers, a fetch button with
 * its progress bar, a loading container and a share button. inflate creates the tree and then
 * calls bind. bind resolves the children by id and returns a binding only when all are present;
 * otherwise it throws, naming the first missing id. The info field is not searched for but set to
 * the root, so info and getRoot refer to one view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class LocationInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View dividerB;

  @NonNull
  public final View dividerM;

  @NonNull
  public final View dividerT;

  @NonNull
  public final MaterialButton fetchLocation;

  @NonNull
  public final ProgressBar fetchLocationProgress;

  /**
   * Same object as root; bind assigns it from rootView rather than by id lookup.
   */
  @NonNull
  public final ConstraintLayout info;

  @NonNull
  public final TextView lastCaught;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final TextView location;

  @NonNull
  public final MaterialButton share;

  private LocationInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerB, @NonNull View dividerM, @NonNull View dividerT,
      @NonNull MaterialButton fetchLocation, @NonNull ProgressBar fetchLocationProgress,
      @NonNull ConstraintLayout info, @NonNull TextView lastCaught,
      @NonNull LinearLayout loading, @NonNull TextView location,
      @NonNull MaterialButton share) {
    this.root = rootView;
    this.dividerB = dividerB;
    this.dividerM = dividerM;
    this.dividerT = dividerT;
    this.fetchLocation = fetchLocation;
    this.fetchLocationProgress = fetchLocationProgress;
    this.info = info;
    this.lastCaught = lastCaught;
    this.loading = loading;
    this.location = location;
    this.share = share;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LocationInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131362075;
      View dividerB = ViewBindings.findChildViewById(rootView, 2131362075);
      if (dividerB == null) {
        break missingId;
      }

      id = 2131362076;
      View dividerM = ViewBindings.findChildViewById(rootView, 2131362076);
      if (dividerM == null) {
        break missingId;
      }

      id = 2131362077;
      View dividerT = ViewBindings.findChildViewById(rootView, 2131362077);
      if (dividerT == null) {
        break missingId;
      }

      id = 2131362137;
      MaterialButton fetchLocation = ViewBindings.findChildViewById(rootView, 2131362137);
      if (fetchLocation == null) {
        break missingId;
      }

      id = 2131362138;
      ProgressBar fetchLocationProgress = ViewBindings.findChildViewById(rootView, 2131362138);
      if (fetchLocationProgress == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById searches only below it. A root that is
      // not a ConstraintLayout throws ClassCastException here, after the fetch views are found.
      ConstraintLayout info = (ConstraintLayout) rootView;

      id = 2131362228;
      TextView lastCaught = ViewBindings.findChildViewById(rootView, 2131362228);
      if (lastCaught == null) {
        break missingId;
      }

      id = 2131362253;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, 2131362253);
      if (loading == null) {
        break missingId;
      }

      id = 2131362257;
      TextView location = ViewBindings.findChildViewById(rootView, 2131362257);
      if (location == null) {
        break missingId;
      }

      id = 2131362530;
      MaterialButton share = ViewBindings.findChildViewById(rootView, 2131362530);
      if (share == null) {
        break missingId;
      }

      return new LocationInfoBinding((ConstraintLayout) rootView, dividerB, dividerM,
          dividerT, fetchLocation, fetchLocationProgress, info, lastCaught, loading, location,
          share);
    }
    // Reached only through a break; getResourceName renders the recorded id as a name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LocationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the layout root that bind expects; parent only
    // shapes its layout params.
    View root = inflater.inflate(2131558516, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
