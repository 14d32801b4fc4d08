/*
 * Holds typed references to the views of one card layout: a close icon, two chips, and title and
 * subtitle texts under a ConstraintLayout root. The inflate overloads build the layout and hand
 * its root to bind. bind looks up each child by id. It either returns a binding whose fields never
 * change afterwards or throws naming the first child it could not find. Callers place the card
 * through getRoot and fill and wire it through the public fields.
 */
package app.binding;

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

import com.google.android.material.chip.Chip;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ImageView close;

  @NonNull
  public final Chip more;

  @NonNull
  public final Chip navigate;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private CardItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cardLayout,
      @NonNull ImageView close, @NonNull Chip more, @NonNull Chip navigate, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.close = close;
    this.more = more;
    this.navigate = navigate;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id, which is then reported by name.
    int id;
    missingId: {
      // The root itself serves as cardLayout, so cardLayout and getRoot() return the same object.
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than with the missing-view message.
      ConstraintLayout cardLayout = (ConstraintLayout) rootView;

      // Each lookup first stores its id, so after a break id names exactly the view that was
      // absent. Lookups run in field order and stop at the first miss, so only one missing id is
      // ever reported.
      id = 2131362006;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = 2131362315;
      Chip more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = 2131362351;
      Chip navigate = ViewBindings.findChildViewById(rootView, id);
      if (navigate == null) {
        break missingId;
      }

      id = 2131362586;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131362648;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CardItemBinding((ConstraintLayout) rootView, cardLayout, close, more, navigate,
          subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root's own
    // layout attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here keeps the returned view the layout's root instead of the parent, which
    // bind needs, while a non-null parent still supplies layout params for it.
    View root = inflater.inflate(2131558540, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
