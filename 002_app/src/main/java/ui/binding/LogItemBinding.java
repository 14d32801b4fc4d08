/*
 * Gives typed access to the holder_log_item2 layout: a ConstraintLayout root with location text, a
 * chip group holding accept and reject chips, and six TextViews arranged as start, end and
 * technology lines. inflate builds the tree and calls bind, which finds the children by id in a
 * fixed order. bind either returns a binding with every field set or throws naming the first
 * missing id. Each instance belongs to one inflated tree, so a holder should keep its binding and
 * not bind the same view again.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import cz.lorrolin.netmonster.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LogItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Chip acceptGuess;

  /**
   * Holds the root ConstraintLayout itself, so foreground and rootView are one view, and changes
   * to one, such as translation or visibility, show on the other.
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

  public LogItemBinding(@NonNull ConstraintLayout rootView, @NonNull Chip acceptGuess,
      @NonNull ConstraintLayout foreground, @NonNull TextView location,
      @NonNull ChipGroup locationGuess, @NonNull Chip rejectGuess, @NonNull TextView textEnd,
      @NonNull TextView textSecondaryEnd, @NonNull TextView textSecondaryStart,
      @NonNull TextView textSecondaryTechnology, @NonNull TextView textStart,
      @NonNull TextView textTechnology) {
    this.rootView = rootView;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_log_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The chips and the chip group are looked up separately, so accept_guess and reject_guess must
   * each exist somewhere under the root, not only inside location_guess.
   */
  @NonNull
  public static LogItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    // Checks run as accept_guess, location, location_guess, reject_guess, then the text views;
    // only the first absent one is reported. For example, with both location and text_end removed,
    // the message names location.
    missingId: {
      id = R.id.accept_guess;
      Chip acceptGuess = ViewBindings.findChildViewById(rootView, id);
      if (acceptGuess == null) {
        break missingId;
      }

      // Taken by casting rather than by lookup, because findChildViewById only searches below the
      // root; this cast runs before the child checks, so a root of the wrong type fails with
      // ClassCastException first.
      ConstraintLayout foreground = (ConstraintLayout) rootView;

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_guess;
      ChipGroup locationGuess = ViewBindings.findChildViewById(rootView, id);
      if (locationGuess == null) {
        break missingId;
      }

      id = R.id.reject_guess;
      Chip rejectGuess = ViewBindings.findChildViewById(rootView, id);
      if (rejectGuess == null) {
        break missingId;
      }

      id = R.id.text_end;
      TextView textEnd = ViewBindings.findChildViewById(rootView, id);
      if (textEnd == null) {
        break missingId;
      }

      id = R.id.text_secondary_end;
      TextView textSecondaryEnd = ViewBindings.findChildViewById(rootView, id);
      if (textSecondaryEnd == null) {
        break missingId;
      }

      id = R.id.text_secondary_start;
      TextView textSecondaryStart = ViewBindings.findChildViewById(rootView, id);
      if (textSecondaryStart == null) {
        break missingId;
      }

      id = R.id.text_secondary_technology;
      TextView textSecondaryTechnology = ViewBindings.findChildViewById(rootView, id);
      if (textSecondaryTechnology == null) {
        break missingId;
      }

      id = R.id.text_start;
      TextView textStart = ViewBindings.findChildViewById(rootView, id);
      if (textStart == null) {
        break missingId;
      }

      id = R.id.text_technology;
      TextView textTechnology = ViewBindings.findChildViewById(rootView, id);
      if (textTechnology == null) {
        break missingId;
      }

      // Reached only once all ten child lookups have returned non-null, so every field passed here
      // is non-null.
      return new LogItemBinding((ConstraintLayout) rootView, acceptGuess, foreground, location,
          locationGuess, rejectGuess, textEnd, textSecondaryEnd, textSecondaryStart,
          textSecondaryTechnology, textStart, textTechnology);
    }
    // The resource name comes from the root's Resources; an id unknown to them makes
    // getResourceName throw Resources.NotFoundException instead of producing this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
