/*
 * Binds a bottom sheet layout whose root LinearLayout holds a handle image, a title, a
 * RecyclerView, a NestedScrollView, an inner container, a divider and a buttons container with OK
 * and cancel buttons, and gives typed references to each. Callers can use either inflate overload,
 * and both end in bind, or they can pass an already inflated root straight to bind. bind looks up
 * the nine children by id in a fixed order. It throws a NullPointerException naming the first id
 * it cannot find, so a returned binding never has a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import cz.lorrolin.netmonster.R;

public final class BottomSheetListBinding implements ViewBinding {
  /**
   * This is the same object as bottomSheet, kept here so getRoot can return it typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ConstraintLayout buttons;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final LinearLayout innerContainer;

  @NonNull
  public final MaterialButton ok;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final NestedScrollView scroller;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null here.
   */
  private BottomSheetListBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout bottomSheet, @NonNull final ConstraintLayout buttons,
      @NonNull final MaterialButton cancel, @NonNull final View divider, @NonNull final ImageView handle,
      @NonNull final LinearLayout innerContainer, @NonNull final MaterialButton ok,
      @NonNull final RecyclerView recycler, @NonNull final NestedScrollView scroller,
      @NonNull final TextView title) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.buttons = buttons;
    this.cancel = cancel;
    this.divider = divider;
    this.handle = handle;
    this.innerContainer = innerContainer;
    this.ok = ok;
    this.recycler = recycler;
    this.scroller = scroller;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that was bound, which is the same view stored in bottomSheet.
    return rootView;
  }

  @NonNull
  public static BottomSheetListBinding bind(@NonNull final View rootView) {
    // The root itself is the bottom sheet; each required child is looked up in turn and
    // the first missing one leaves the block with its id.
    final LinearLayout bottomSheet = (LinearLayout) rootView;
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    missingId: {
      id = R.id.buttons;
      // findChildViewById searches the root's descendants but skips the root itself, so an id
      // placed on the root would not satisfy this lookup.
      final ConstraintLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.cancel;
      final MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.divider;
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.handle;
      final ImageView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.inner_container;
      final LinearLayout innerContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerContainer == null) {
        break missingId;
      }

      id = R.id.ok;
      final MaterialButton ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.recycler;
      final RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.scroller;
      final NestedScrollView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      id = R.id.title;
      final TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the root is cast again for the
      // rootView parameter.
      return new BottomSheetListBinding((LinearLayout) rootView, bottomSheet, buttons, cancel,
          divider, handle, innerContainer, ok, recycler, scroller, title);
    }
    // For example, if buttons is found but cancel is not, id still holds R.id.cancel here, and the
    // message is the fixed prefix followed by the full resource name, such as package:id/cancel.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BottomSheetListBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params; with
    // attachToRoot false the inflater returns the inflated root rather than the parent, which is
    // what bind must receive.
    final View root = inflater.inflate(2131558467, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflating keeps root pointing at the sheet itself, and bind then
      // runs on a view already in the parent's hierarchy.
      parent.addView(root);
    }
    return bind(root);
  }
}
