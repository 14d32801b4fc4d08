/*
 * Binds a permissions layout with a ConstraintLayout root and exposes thirteen views: three
 * ConstraintLayout groups named for location, notifications and phone state, an icon, title and
 * description for each of those three topics, and one grant button. inflate creates the layout and
 * passes its root to bind. bind looks up the thirteen children one by one and builds the binding
 * only if every one is found; otherwise it throws, naming the first missing id. The result holds
 * no state beyond these final references.
 */
package app.binding;

import cz.lorrolin.netmonster.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class PermissionsBinding implements ViewBinding {

  /**
   * This is the layout root returned by getRoot(); it is not one of the thirteen looked-up
   * children.
   */
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final TextView descriptionLocation;

  @androidx.annotation.NonNull
  public final TextView descriptionNotifications;

  @androidx.annotation.NonNull
  public final TextView descriptionPhone;

  @androidx.annotation.NonNull
  public final MaterialButton grantPermission;

  @androidx.annotation.NonNull
  public final AppCompatImageView iconLocation;

  @androidx.annotation.NonNull
  public final AppCompatImageView iconNotifications;

  @androidx.annotation.NonNull
  public final AppCompatImageView iconPhone;

  /**
   * locationForeground, postNotifications and readPhoneState are ConstraintLayout containers
   * distinct from the root, and they are found by id like the other fields.
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout locationForeground;

  @androidx.annotation.NonNull
  public final ConstraintLayout postNotifications;

  @androidx.annotation.NonNull
  public final ConstraintLayout readPhoneState;

  @androidx.annotation.NonNull
  public final TextView titleLocation;

  @androidx.annotation.NonNull
  public final TextView titleNotifications;

  @androidx.annotation.NonNull
  public final TextView titlePhone;

  private PermissionsBinding(
      @androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull TextView descriptionLocation,
      @androidx.annotation.NonNull TextView descriptionNotifications,
      @androidx.annotation.NonNull TextView descriptionPhone,
      @androidx.annotation.NonNull MaterialButton grantPermission,
      @androidx.annotation.NonNull AppCompatImageView iconLocation,
      @androidx.annotation.NonNull AppCompatImageView iconNotifications,
      @androidx.annotation.NonNull AppCompatImageView iconPhone,
      @androidx.annotation.NonNull ConstraintLayout locationForeground,
      @androidx.annotation.NonNull ConstraintLayout postNotifications,
      @androidx.annotation.NonNull ConstraintLayout readPhoneState,
      @androidx.annotation.NonNull TextView titleLocation,
      @androidx.annotation.NonNull TextView titleNotifications,
      @androidx.annotation.NonNull TextView titlePhone
  ) {
    this.rootView = rootView;
    this.descriptionLocation = descriptionLocation;
    this.descriptionNotifications = descriptionNotifications;
    this.descriptionPhone = descriptionPhone;
    this.grantPermission = grantPermission;
    this.iconLocation = iconLocation;
    this.iconNotifications = iconNotifications;
    this.iconPhone = iconPhone;
    this.locationForeground = locationForeground;
    this.postNotifications = postNotifications;
    this.readPhoneState = readPhoneState;
    this.titleLocation = titleLocation;
    this.titleNotifications = titleNotifications;
    this.titlePhone = titlePhone;
  }

  @androidx.annotation.NonNull
  public static PermissionsBinding bind(@androidx.annotation.NonNull View rootView) {
    // Set before each lookup so that, when the chain exits early, it still names the view that
    // could not be found.
    int id;
    // Execution leaves this block without returning only when some lookup yields null. The code
    // after the block is the shared failure path for all thirteen checks.
    missingId:
    {
      id = R.id.description_location;
      // The thirteen lookups run in alphabetical order of id name. Each one is nested inside the
      // previous check, so a later view is never searched for once an earlier one is missing.
      TextView descriptionLocation = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLocation != null) {
        id = R.id.description_notifications;
        TextView descriptionNotifications = ViewBindings.findChildViewById(rootView, id);
        if (descriptionNotifications != null) {
          id = R.id.description_phone;
          TextView descriptionPhone = ViewBindings.findChildViewById(rootView, id);
          if (descriptionPhone != null) {
            id = R.id.grant_permission;
            // If the view with this id is not a MaterialButton, the implicit generic cast at this
            // assignment throws ClassCastException instead of the view being treated as missing.
            MaterialButton grantPermission = ViewBindings.findChildViewById(rootView, id);
            if (grantPermission != null) {
              id = R.id.icon_location;
              AppCompatImageView iconLocation = ViewBindings.findChildViewById(rootView, id);
              if (iconLocation != null) {
                id = R.id.icon_notifications;
                AppCompatImageView iconNotifications = ViewBindings.findChildViewById(rootView, id);
                if (iconNotifications != null) {
                  id = R.id.icon_phone;
                  AppCompatImageView iconPhone = ViewBindings.findChildViewById(rootView, id);
                  if (iconPhone != null) {
                    id = R.id.location_foreground;
                    ConstraintLayout locationForeground = ViewBindings.findChildViewById(rootView, id);
                    if (locationForeground != null) {
                      id = R.id.post_notifications;
                      ConstraintLayout postNotifications = ViewBindings.findChildViewById(rootView, id);
                      if (postNotifications != null) {
                        id = R.id.read_phone_state;
                        ConstraintLayout readPhoneState = ViewBindings.findChildViewById(rootView, id);
                        if (readPhoneState != null) {
                          id = R.id.title_location;
                          TextView titleLocation = ViewBindings.findChildViewById(rootView, id);
                          if (titleLocation != null) {
                            id = R.id.title_notifications;
                            TextView titleNotifications = ViewBindings.findChildViewById(rootView, id);
                            if (titleNotifications != null) {
                              id = R.id.title_phone;
                              TextView titlePhone = ViewBindings.findChildViewById(rootView, id);
                              if (titlePhone != null) {
                                // All thirteen references are non-null here. The root is cast
                                // last, so a root that is not a ConstraintLayout throws
                                // ClassCastException only after every child was found.
                                return new PermissionsBinding((ConstraintLayout) rootView, descriptionLocation, descriptionNotifications, descriptionPhone, grantPermission, iconLocation, iconNotifications, iconPhone, locationForeground, postNotifications, readPhoneState, titleLocation, titleNotifications, titlePhone);
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: if the first nine lookups succeed and read_phone_state is absent, id is
    // R.id.read_phone_state and getResourceName turns it into a name of the form
    // package:id/read_phone_state for the message. A missing title_location is not reported in
    // that case, because it is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static PermissionsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Without a parent, the root is created detached and without layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PermissionsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated root itself; parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(2131558438, parent, false);
    // Attaching needs a non-null parent; passing true with a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
