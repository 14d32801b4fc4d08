/*
 * Binds a ConstraintLayout root to five TextView children found by numeric resource ids, and
 * exposes them and the root itself, as layout, in final fields. Both inflate overloads end in
 * bind, which checks each id in turn and constructs the binding only when every view is present,
 * so no field is ever null. layout and getRoot return the same object.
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

public final class CellInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView endText;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView smallEndText;

  @NonNull
  public final TextView startText;

  @NonNull
  public final TextView startTextBand;

  private CellInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView endText,
      @NonNull ConstraintLayout layout, @NonNull TextView locationText,
      @NonNull TextView smallEndText, @NonNull TextView startText,
      @NonNull TextView startTextBand) {
    this.rootView = rootView;
    this.endText = endText;
    this.layout = layout;
    this.locationText = locationText;
    this.smallEndText = smallEndText;
    this.startText = startText;
    this.startTextBand = startTextBand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and leaves attaching to the explicit addView, so that bind gets
    // the inflated root rather than the parent.
    View root = inflater.inflate(2131558525, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id = 2131362114;
    missingId: {
      TextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }
      // The root is cast after the first lookup, so a missing first child is reported before a
      // wrong root type could throw ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = 2131362257;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = 2131362548;
      TextView smallEndText = ViewBindings.findChildViewById(rootView, id);
      if (smallEndText == null) {
        break missingId;
      }

      id = 2131362572;
      TextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      id = 2131362576;
      TextView startTextBand = ViewBindings.findChildViewById(rootView, id);
      if (startTextBand == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view.
      return new CellInfoBinding((ConstraintLayout) rootView, endText, layout, locationText,
          smallEndText, startText, startTextBand);
    }
    // id holds the last value assigned before the break. If startText is absent, for example, id
    // is the value set just before its lookup, and the message names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
