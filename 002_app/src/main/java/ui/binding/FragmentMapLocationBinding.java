/*
 * Gives typed access to the views of the fragment_map_location layout. There are value and title
 * TextViews for accuracy, altitude, speed and bts, with an icon for the last three. There are also
 * location, sublocation and obsolete texts, plus bearing, navigate_to_bts and handle images.
 * inflate produces the detached tree, adds it to a parent when asked, and passes it to bind. bind
 * resolves all seventeen children by id and hands them, with the root, to the constructor. The
 * fields are public and final, so the references stay fixed for the life of the binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.lorrolin.netmonster.R;

public final class FragmentMapLocationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView accuracy;

  @NonNull
  public final TextView accuracyTitle;

  @NonNull
  public final TextView altitude;

  @NonNull
  public final ImageView altitudeImage;

  @NonNull
  public final TextView altitudeTitle;

  @NonNull
  public final ImageView bearing;

  @NonNull
  public final TextView bts;

  @NonNull
  public final ImageView btsImage;

  @NonNull
  public final TextView btsTitle;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final TextView location;

  @NonNull
  public final ImageView navigateToBts;

  @NonNull
  public final TextView obsolete;

  @NonNull
  public final TextView speed;

  @NonNull
  public final ImageView speedImage;

  @NonNull
  public final TextView speedTitle;

  @NonNull
  public final TextView sublocation;

  /**
   * Takes the root and seventeen children in the order bind finds them, and stores each one
   * unchanged. Calling it directly skips the existence checks that bind performs.
   */
  public FragmentMapLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accuracy, @NonNull TextView accuracyTitle, @NonNull TextView altitude,
      @NonNull ImageView altitudeImage, @NonNull TextView altitudeTitle,
      @NonNull ImageView bearing, @NonNull TextView bts, @NonNull ImageView btsImage,
      @NonNull TextView btsTitle, @NonNull ImageView handle, @NonNull TextView location,
      @NonNull ImageView navigateToBts, @NonNull TextView obsolete, @NonNull TextView speed,
      @NonNull ImageView speedImage, @NonNull TextView speedTitle, @NonNull TextView sublocation) {
    this.rootView = rootView;
    this.accuracy = accuracy;
    this.accuracyTitle = accuracyTitle;
    this.altitude = altitude;
    this.altitudeImage = altitudeImage;
    this.altitudeTitle = altitudeTitle;
    this.bearing = bearing;
    this.bts = bts;
    this.btsImage = btsImage;
    this.btsTitle = btsTitle;
    this.handle = handle;
    this.location = location;
    this.navigateToBts = navigateToBts;
    this.obsolete = obsolete;
    this.speed = speed;
    this.speedImage = speedImage;
    this.speedTitle = speedTitle;
    this.sublocation = sublocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks follow the field order, so that order decides which id is reported. If both handle and
   * speed were absent, handle would be named because it is checked first.
   */
  @NonNull
  public static FragmentMapLocationBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // Each step sets id before the lookup, so a break leaves id pointing at the view that could
      // not be found.
      id = R.id.accuracy;
      TextView accuracy = ViewBindings.findChildViewById(rootView, id);
      if (accuracy == null) {
        break missingId;
      }

      id = R.id.accuracy_title;
      TextView accuracyTitle = ViewBindings.findChildViewById(rootView, id);
      if (accuracyTitle == null) {
        break missingId;
      }

      id = R.id.altitude;
      TextView altitude = ViewBindings.findChildViewById(rootView, id);
      if (altitude == null) {
        break missingId;
      }

      id = R.id.altitude_image;
      ImageView altitudeImage = ViewBindings.findChildViewById(rootView, id);
      if (altitudeImage == null) {
        break missingId;
      }

      id = R.id.altitude_title;
      TextView altitudeTitle = ViewBindings.findChildViewById(rootView, id);
      if (altitudeTitle == null) {
        break missingId;
      }

      id = R.id.bearing;
      ImageView bearing = ViewBindings.findChildViewById(rootView, id);
      if (bearing == null) {
        break missingId;
      }

      id = R.id.bts;
      TextView bts = ViewBindings.findChildViewById(rootView, id);
      if (bts == null) {
        break missingId;
      }

      id = R.id.bts_image;
      ImageView btsImage = ViewBindings.findChildViewById(rootView, id);
      if (btsImage == null) {
        break missingId;
      }

      id = R.id.bts_title;
      TextView btsTitle = ViewBindings.findChildViewById(rootView, id);
      if (btsTitle == null) {
        break missingId;
      }

      // The lookup is limited to rootView's subtree, so only a handle inside this layout is found,
      // even though other layouts use the same id name.
      id = R.id.handle;
      ImageView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.navigate_to_bts;
      ImageView navigateToBts = ViewBindings.findChildViewById(rootView, id);
      if (navigateToBts == null) {
        break missingId;
      }

      id = R.id.obsolete;
      TextView obsolete = ViewBindings.findChildViewById(rootView, id);
      if (obsolete == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.speed_image;
      ImageView speedImage = ViewBindings.findChildViewById(rootView, id);
      if (speedImage == null) {
        break missingId;
      }

      id = R.id.speed_title;
      TextView speedTitle = ViewBindings.findChildViewById(rootView, id);
      if (speedTitle == null) {
        break missingId;
      }

      id = R.id.sublocation;
      TextView sublocation = ViewBindings.findChildViewById(rootView, id);
      if (sublocation == null) {
        break missingId;
      }

      // Every lookup succeeded. The root is cast to ConstraintLayout, which throws
      // ClassCastException for any other root type.
      return new FragmentMapLocationBinding((ConstraintLayout) rootView, accuracy, accuracyTitle,
          altitude, altitudeImage, altitudeTitle, bearing, bts, btsImage, btsTitle, handle,
          location, navigateToBts, obsolete, speed, speedImage, speedTitle, sublocation);
    }
    // getResourceName returns the package:type/entry form of the id, so the message names the view
    // instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentMapLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A supplied parent only provides layout params here; inflation never attaches, which keeps
    // the returned view the layout root.
    View root = inflater.inflate(R.layout.fragment_map_location, parent, false);
    if (attachToParent) {
      // Attaching happens only on request, and it requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }
}
