/*
 * Gives typed access to the holder_log_property_header layout: a ConstraintLayout root with three
 * dividers, a fetch-location button and its progress bar, a loading container, last_caught and
 * location texts, and a share button. inflate creates the tree and hands it to bind. bind checks
 * each required child in order and builds the holder only when all of them are found. One field,
 * info, is not a child at all but the root itself, so root and info always refer to the same view.
 */
package ui.binding;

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

import cz.lorrolin.netmonster.R;

public final class LogPropertyHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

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
   * bind fills this with the cast root view, not with a looked-up child, so it is the same object
   * as root.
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

  /**
   * The constructor stores whatever it receives. Callers outside bind must pass the root again as
   * info to keep the two fields identical.
   */
  public LogPropertyHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerB,
      @NonNull View dividerM, @NonNull View dividerT, @NonNull MaterialButton fetchLocation,
      @NonNull ProgressBar fetchLocationProgress, @NonNull ConstraintLayout info,
      @NonNull TextView lastCaught, @NonNull LinearLayout loading, @NonNull TextView location,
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
  public ConstraintLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LogPropertyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogPropertyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The addView below does that and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_log_property_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogPropertyHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break reports the exact view that was not found. For
    // example, if dividerT is absent, the message names R.id.dividerT, and fetch_location is never
    // searched.
    missingId: {
      id = R.id.dividerB;
      View dividerB = ViewBindings.findChildViewById(rootView, R.id.dividerB);
      if (dividerB == null) {
        break missingId;
      }

      id = R.id.dividerM;
      View dividerM = ViewBindings.findChildViewById(rootView, R.id.dividerM);
      if (dividerM == null) {
        break missingId;
      }

      id = R.id.dividerT;
      View dividerT = ViewBindings.findChildViewById(rootView, R.id.dividerT);
      if (dividerT == null) {
        break missingId;
      }

      id = R.id.fetch_location;
      MaterialButton fetchLocation = ViewBindings.findChildViewById(rootView, R.id.fetch_location);
      if (fetchLocation == null) {
        break missingId;
      }

      id = R.id.fetch_location_progress;
      ProgressBar fetchLocationProgress = ViewBindings.findChildViewById(rootView, R.id.fetch_location_progress);
      if (fetchLocationProgress == null) {
        break missingId;
      }

      // info takes no lookup and no id update because the root cannot be missing. If the root is
      // not a ConstraintLayout, this cast throws ClassCastException before any later lookup runs.
      ConstraintLayout info = (ConstraintLayout) rootView;

      id = R.id.last_caught;
      TextView lastCaught = ViewBindings.findChildViewById(rootView, R.id.last_caught);
      if (lastCaught == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, R.id.loading);
      if (loading == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, R.id.location);
      if (location == null) {
        break missingId;
      }

      id = R.id.share;
      MaterialButton share = ViewBindings.findChildViewById(rootView, R.id.share);
      if (share == null) {
        break missingId;
      }

      // The same rootView goes in as both root and info.
      return new LogPropertyHeaderBinding((ConstraintLayout) rootView, dividerB, dividerM, dividerT,
          fetchLocation, fetchLocationProgress, info, lastCaught, loading, location, share);
    }
    // getResourceName gives the readable name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
