/*
 * Binds a view tree under an untyped root to typed references for thirty-five views, among them
 * text inputs with their layouts, chips, image buttons, a fragment container and a map overlay.
 * Both inflate overloads lead to bind, which searches beneath the root in a fixed order.
 * Thirty-two of the views are required, and the first absent one aborts binding with a
 * NullPointerException naming it. Three are optional and are stored as null when missing, so
 * callers must null-check buttonsTop, center and motion before use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import cz.lorrolin.kotlin.presentation.edit.MotionLayoutTouch;
import cz.lorrolin.netmonster.R;

public final class LocationEditBinding implements ViewBinding {
  /**
   * Kept as a plain View because bind never casts the root. Any root type is accepted, and getRoot
   * promises no particular container type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView acceptSuggestion;

  @NonNull
  public final TextInputEditText accuracy;

  @NonNull
  public final TextInputLayout accuracyLayout;

  /**
   * Nullable: bind stores null when the inflated tree has no view with this id, so every use needs
   * a null check.
   */
  @Nullable
  public final FrameLayout buttonsTop;

  @NonNull
  public final NestedScrollView card;

  /**
   * Optional like buttonsTop; a Guideline found here is stored, but its absence never stops
   * binding.
   */
  @Nullable
  public final Guideline center;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView dismissSuggestion;

  /**
   * The chips geolocation and nearbyCells are bound individually as well as through this group,
   * and all three are required.
   */
  @NonNull
  public final ChipGroup filtersGroup;

  @NonNull
  public final HorizontalScrollView filtersScroller;

  @NonNull
  public final Chip geolocation;

  @NonNull
  public final ImageView helpClose;

  @NonNull
  public final TextView helpDescription;

  @NonNull
  public final ConstraintLayout helpLayout;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final FrameLayout inner;

  @NonNull
  public final TextInputEditText lat;

  @NonNull
  public final TextInputLayout latLayout;

  @NonNull
  public final Barrier latlon;

  @NonNull
  public final TextInputEditText location;

  @NonNull
  public final TextView locationCaption;

  @NonNull
  public final TextInputLayout locationLayout;

  @NonNull
  public final TextView locationSuggestion;

  @NonNull
  public final ConstraintLayout locationSuggestionLayout;

  @NonNull
  public final TextInputEditText lon;

  @NonNull
  public final TextInputLayout lonLayout;

  /**
   * Only the container view is bound; no fragment it may host is reachable through this binding.
   */
  @NonNull
  public final FragmentContainerView mapFragment;

  @NonNull
  public final LinearLayout mapOverlay;

  @NonNull
  public final ImageView mapType;

  /**
   * Also optional, and null when absent. MapSheetBinding binds a required ConstraintLayout under
   * the same id name.
   */
  @Nullable
  public final MotionLayoutTouch motion;

  @NonNull
  public final Chip nearbyCells;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final TextView title;

  @NonNull
  public final FloatingActionButton useMyLocation;

  /**
   * Receives the views in bind's lookup order and only assigns them. bind has already settled
   * nullability and passes null solely for the three optional views.
   */
  private LocationEditBinding(@NonNull View rootView, @NonNull ImageView acceptSuggestion,
      @NonNull TextInputEditText accuracy, @NonNull TextInputLayout accuracyLayout,
      @Nullable FrameLayout buttonsTop, @NonNull NestedScrollView card, @Nullable Guideline center,
      @NonNull ImageView close, @NonNull ConstraintLayout content,
      @NonNull ImageView dismissSuggestion, @NonNull ChipGroup filtersGroup,
      @NonNull HorizontalScrollView filtersScroller, @NonNull Chip geolocation,
      @NonNull ImageView helpClose, @NonNull TextView helpDescription,
      @NonNull ConstraintLayout helpLayout, @NonNull TextView helpText, @NonNull FrameLayout inner,
      @NonNull TextInputEditText lat, @NonNull TextInputLayout latLayout, @NonNull Barrier latlon,
      @NonNull TextInputEditText location, @NonNull TextView locationCaption,
      @NonNull TextInputLayout locationLayout, @NonNull TextView locationSuggestion,
      @NonNull ConstraintLayout locationSuggestionLayout, @NonNull TextInputEditText lon,
      @NonNull TextInputLayout lonLayout, @NonNull FragmentContainerView mapFragment,
      @NonNull LinearLayout mapOverlay, @NonNull ImageView mapType, @Nullable MotionLayoutTouch motion,
      @NonNull Chip nearbyCells, @NonNull MaterialButton save, @NonNull TextView title,
      @NonNull FloatingActionButton useMyLocation) {
    this.rootView = rootView;
    this.acceptSuggestion = acceptSuggestion;
    this.accuracy = accuracy;
    this.accuracyLayout = accuracyLayout;
    this.buttonsTop = buttonsTop;
    this.card = card;
    this.center = center;
    this.close = close;
    this.content = content;
    this.dismissSuggestion = dismissSuggestion;
    this.filtersGroup = filtersGroup;
    this.filtersScroller = filtersScroller;
    this.geolocation = geolocation;
    this.helpClose = helpClose;
    this.helpDescription = helpDescription;
    this.helpLayout = helpLayout;
    this.helpText = helpText;
    this.inner = inner;
    this.lat = lat;
    this.latLayout = latLayout;
    this.latlon = latlon;
    this.location = location;
    this.locationCaption = locationCaption;
    this.locationLayout = locationLayout;
    this.locationSuggestion = locationSuggestion;
    this.locationSuggestionLayout = locationSuggestionLayout;
    this.lon = lon;
    this.lonLayout = lonLayout;
    this.mapFragment = mapFragment;
    this.mapOverlay = mapOverlay;
    this.mapType = mapType;
    this.motion = motion;
    this.nearbyCells = nearbyCells;
    this.save = save;
    this.title = title;
    this.useMyLocation = useMyLocation;
  }

  /**
   * Returns whatever view bind received, typed only as View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Produces a detached tree, which the caller attaches via getRoot() when needed.
   */
  @NonNull
  public static LocationEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind gets the inflated root rather than the parent. A non-null
    // parent still supplies layout params, and attachToParent true requires one for addView.
    View root = inflater.inflate(2131558432, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field declaration order, so when several required views are missing, the first
   * of them in that order is the one reported.
   */
  @NonNull
  public static LocationEditBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first required view that is missing.
    int id;
    missingId: {
      id = R.id.accept_suggestion;
      ImageView acceptSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (acceptSuggestion == null) {
        break missingId;
      }

      id = R.id.accuracy;
      // The generic lookup takes TextInputEditText from the variable type, so a view of another
      // class under this id throws ClassCastException instead of yielding null.
      TextInputEditText accuracy = ViewBindings.findChildViewById(rootView, id);
      if (accuracy == null) {
        break missingId;
      }

      id = R.id.accuracy_layout;
      TextInputLayout accuracyLayout = ViewBindings.findChildViewById(rootView, id);
      if (accuracyLayout == null) {
        break missingId;
      }

      // id is updated for this optional lookup too, but no break follows it. The next required
      // lookup overwrites id before any break can occur, so an optional id never appears in the
      // error.
      id = R.id.buttons_top;
      FrameLayout buttonsTop = ViewBindings.findChildViewById(rootView, id);

      // Example: with buttons_top and card both absent, buttonsTop becomes null, id moves on to
      // R.id.card, the check fails, and the message names card.
      id = R.id.card;
      NestedScrollView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // An optional lookup, so a null Guideline passes straight through to the constructor.
      id = R.id.center;
      Guideline center = ViewBindings.findChildViewById(rootView, id);

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // One of three ConstraintLayout fields; each is found by its own id, so the type alone never
      // decides which view is bound.
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dismiss_suggestion;
      ImageView dismissSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (dismissSuggestion == null) {
        break missingId;
      }

      id = R.id.filters_group;
      ChipGroup filtersGroup = ViewBindings.findChildViewById(rootView, id);
      if (filtersGroup == null) {
        break missingId;
      }

      id = R.id.filters_scroller;
      HorizontalScrollView filtersScroller = ViewBindings.findChildViewById(rootView, id);
      if (filtersScroller == null) {
        break missingId;
      }

      id = R.id.geolocation;
      Chip geolocation = ViewBindings.findChildViewById(rootView, id);
      if (geolocation == null) {
        break missingId;
      }

      id = R.id.help_close;
      ImageView helpClose = ViewBindings.findChildViewById(rootView, id);
      if (helpClose == null) {
        break missingId;
      }

      id = R.id.help_description;
      TextView helpDescription = ViewBindings.findChildViewById(rootView, id);
      if (helpDescription == null) {
        break missingId;
      }

      id = R.id.help_layout;
      ConstraintLayout helpLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.help_text;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      // This id name, like close and map_fragment, is also bound in MapSheetBinding. Each bind
      // searches only beneath the root it is given, so the shared names do not collide.
      id = R.id.inner;
      FrameLayout inner = ViewBindings.findChildViewById(rootView, id);
      if (inner == null) {
        break missingId;
      }

      id = R.id.lat;
      TextInputEditText lat = ViewBindings.findChildViewById(rootView, id);
      if (lat == null) {
        break missingId;
      }

      id = R.id.lat_layout;
      TextInputLayout latLayout = ViewBindings.findChildViewById(rootView, id);
      if (latLayout == null) {
        break missingId;
      }

      // The Barrier is matched like any other child and is required.
      id = R.id.latlon;
      Barrier latlon = ViewBindings.findChildViewById(rootView, id);
      if (latlon == null) {
        break missingId;
      }

      id = R.id.location;
      TextInputEditText location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_caption;
      TextView locationCaption = ViewBindings.findChildViewById(rootView, id);
      if (locationCaption == null) {
        break missingId;
      }

      id = R.id.location_layout;
      TextInputLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.location_suggestion;
      TextView locationSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (locationSuggestion == null) {
        break missingId;
      }

      id = R.id.location_suggestion_layout;
      ConstraintLayout locationSuggestionLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationSuggestionLayout == null) {
        break missingId;
      }

      id = R.id.lon;
      TextInputEditText lon = ViewBindings.findChildViewById(rootView, id);
      if (lon == null) {
        break missingId;
      }

      id = R.id.lon_layout;
      TextInputLayout lonLayout = ViewBindings.findChildViewById(rootView, id);
      if (lonLayout == null) {
        break missingId;
      }

      id = R.id.map_fragment;
      FragmentContainerView mapFragment = ViewBindings.findChildViewById(rootView, id);
      if (mapFragment == null) {
        break missingId;
      }

      id = R.id.map_overlay;
      LinearLayout mapOverlay = ViewBindings.findChildViewById(rootView, id);
      if (mapOverlay == null) {
        break missingId;
      }

      id = R.id.map_type;
      ImageView mapType = ViewBindings.findChildViewById(rootView, id);
      if (mapType == null) {
        break missingId;
      }

      // Optional: if motion is absent, id briefly holds R.id.motion, but nearby_cells is assigned
      // next, so a later failure reports that id or one after it.
      id = R.id.motion;
      MotionLayoutTouch motion = ViewBindings.findChildViewById(rootView, id);

      id = R.id.nearby_cells;
      Chip nearbyCells = ViewBindings.findChildViewById(rootView, id);
      if (nearbyCells == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is the last required check; passing it means all thirty-two required views were
      // found.
      id = R.id.use_my_location;
      FloatingActionButton useMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (useMyLocation == null) {
        break missingId;
      }

      // rootView is passed uncast, so unlike the other bindings this step cannot throw
      // ClassCastException.
      return new LocationEditBinding(rootView, acceptSuggestion, accuracy, accuracyLayout,
          buttonsTop, card, center, close, content, dismissSuggestion, filtersGroup, filtersScroller,
          geolocation, helpClose, helpDescription, helpLayout, helpText, inner, lat, latLayout,
          latlon, location, locationCaption, locationLayout, locationSuggestion,
          locationSuggestionLayout, lon, lonLayout, mapFragment, mapOverlay, mapType, motion,
          nearbyCells, save, title, useMyLocation);
    }
    // Reached only through a break, so id names a required view. If save is the first missing
    // view, for example, the package:type/entry name ends in id/save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
