/*
 * Binds a row layout that shows start, end and technology texts with secondary variants, a
 * location label, and a chip group holding accept and reject chips. inflate creates the tree and
 * calls bind, which resolves each child by id. bind returns a binding only when every child is
 * found; otherwise it throws with the name of the first missing id. The foreground field is not
 * looked up: bind reuses the root for it, so foreground and getRoot return the same
 * ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class LocationGuessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Chip acceptGuess;

  /**
   * Same object as root, so changes made through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout foreground;

  @NonNull
  public final TextView location;

  @NonNull
  public final ChipGroup locationGuess;

  @NonNull
  public final Chip rejectGuess;

  @NonNull
  public final TextView textEnd;

  @NonNull
  public final TextView textSecondaryEnd;

  @NonNull
  public final TextView textSecondaryStart;

  @NonNull
  public final TextView textSecondaryTechnology;

  @NonNull
  public final TextView textStart;

  @NonNull
  public final TextView textTechnology;

  private LocationGuessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip acceptGuess, @NonNull ConstraintLayout foreground,
      @NonNull TextView location, @NonNull ChipGroup locationGuess,
      @NonNull Chip rejectGuess, @NonNull TextView textEnd,
      @NonNull TextView textSecondaryEnd, @NonNull TextView textSecondaryStart,
      @NonNull TextView textSecondaryTechnology, @NonNull TextView textStart,
      @NonNull TextView textTechnology) {
    this.root = rootView;
    this.acceptGuess = acceptGuess;
    this.foreground = foreground;
    this.location = location;
    this.locationGuess = locationGuess;
    this.rejectGuess = rejectGuess;
    this.textEnd = textEnd;
    this.textSecondaryEnd = textSecondaryEnd;
    this.textSecondaryStart = textSecondaryStart;
    this.textSecondaryTechnology = textSecondaryTechnology;
    this.textStart = textStart;
    this.textTechnology = textTechnology;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LocationGuessBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131361818;
      Chip acceptGuess = ViewBindings.findChildViewById(rootView, 2131361818);
      if (acceptGuess == null) {
        break missingId;
      }

      // Taken from rootView instead of searched for, because findChildViewById looks only at views
      // below the root. A root of any other type fails here with ClassCastException, after
      // acceptGuess is found but before the remaining lookups run.
      ConstraintLayout foreground = (ConstraintLayout) rootView;

      id = 2131362257;
      TextView location = ViewBindings.findChildViewById(rootView, 2131362257);
      if (location == null) {
        break missingId;
      }

      id = 2131362260;
      ChipGroup locationGuess = ViewBindings.findChildViewById(rootView, 2131362260);
      if (locationGuess == null) {
        break missingId;
      }

      id = 2131362453;
      Chip rejectGuess = ViewBindings.findChildViewById(rootView, 2131362453);
      if (rejectGuess == null) {
        break missingId;
      }

      id = 2131362625;
      TextView textEnd = ViewBindings.findChildViewById(rootView, 2131362625);
      if (textEnd == null) {
        break missingId;
      }

      id = 2131362633;
      TextView textSecondaryEnd = ViewBindings.findChildViewById(rootView, 2131362633);
      if (textSecondaryEnd == null) {
        break missingId;
      }

      id = 2131362634;
      TextView textSecondaryStart = ViewBindings.findChildViewById(rootView, 2131362634);
      if (textSecondaryStart == null) {
        break missingId;
      }

      id = 2131362635;
      TextView textSecondaryTechnology = ViewBindings.findChildViewById(rootView, 2131362635);
      if (textSecondaryTechnology == null) {
        break missingId;
      }

      id = 2131362636;
      TextView textStart = ViewBindings.findChildViewById(rootView, 2131362636);
      if (textStart == null) {
        break missingId;
      }

      id = 2131362637;
      TextView textTechnology = ViewBindings.findChildViewById(rootView, 2131362637);
      if (textTechnology == null) {
        break missingId;
      }

      // Passes rootView twice in effect: once as the root and once, via foreground, as a named
      // field.
      return new LocationGuessBinding((ConstraintLayout) rootView, acceptGuess, foreground,
          location, locationGuess, rejectGuess, textEnd, textSecondaryEnd, textSecondaryStart,
          textSecondaryTechnology, textStart, textTechnology);
    }
    // Reached only through a break; it converts the last recorded id into its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LocationGuessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationGuessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated layout root is returned and handed to bind, never the
    // parent.
    View root = inflater.inflate(2131558514, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, so callers must supply a container
      // whenever they ask for attachment.
      parent.addView(root);
    }
    return bind(root);
  }
}
