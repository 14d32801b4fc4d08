/*
 * Binds a FrameLayout row that holds an ExtendedCheckBox item and a pin image. inflate creates the
 * row and passes it to bind. bind returns a binding only if both children are found; otherwise it
 * throws with the name of the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.lorrolin.kotlin.presentation.view.ExtendedCheckBox;

public final class PinnedItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ExtendedCheckBox item;

  @NonNull
  public final ImageView pin;

  private PinnedItemBinding(@NonNull FrameLayout rootView,
      @NonNull ExtendedCheckBox item, @NonNull ImageView pin) {
    this.root = rootView;
    this.item = item;
    this.pin = pin;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PinnedItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131362222;
      ExtendedCheckBox item = ViewBindings.findChildViewById(rootView, 2131362222);
      if (item == null) {
        break missingId;
      }

      id = 2131362416;
      ImageView pin = ViewBindings.findChildViewById(rootView, 2131362416);
      if (pin == null) {
        break missingId;
      }

      return new PinnedItemBinding((FrameLayout) rootView, item, pin);
    }
    // Reached only when a lookup returned null; the recorded id is turned into a resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PinnedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinnedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the row's own root is returned and bound, and parent only supplies
    // layout params.
    View root = inflater.inflate(2131558515, parent, false);
    if (attachToParent) {
      // Callers asking for attachment must pass a non-null parent, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }
}
