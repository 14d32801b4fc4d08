/*
 * Binds a ConstraintLayout-rooted layout holding an error text, a main RecyclerView and two
 * optional parts: an included location block and a second RecyclerView. bind requires only the
 * error text and the main list. It leaves the optional fields null when their views are absent, so
 * callers must null-check includeLocation and recycler2 before use. inflate builds the layout and
 * delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView error;

  /**
   * Null when the layout has no view with the include's id; otherwise the result of
   * LocationBinding.a on that view.
   */
  @Nullable
  public final LocationBinding includeLocation;

  @NonNull
  public final RecyclerView recycler;

  @Nullable
  public final RecyclerView recycler2;

  /**
   * Same object as rootView, since the root is this ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout recyclers;

  private RecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView error,
      @Nullable LocationBinding includeLocation, @NonNull RecyclerView recycler, @Nullable RecyclerView recycler2,
      @NonNull ConstraintLayout recyclers) {
    this.rootView = rootView;
    this.error = error;
    this.includeLocation = includeLocation;
    this.recycler = recycler;
    this.recycler2 = recycler2;
    this.recyclers = recyclers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id, which is then reported by name.
    int id;
    missingId: {
      id = 2131362124;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      // No id is stored here because a missing include is not an error, so this lookup never leads
      // to the exception below.
      View includeLocation = ViewBindings.findChildViewById(rootView, 2131362210);
      LocationBinding binding_includeLocation;
      if (includeLocation != null) {
        // Reached only with a found view, so LocationBinding.a never receives null from this path.
        binding_includeLocation = LocationBinding.a(includeLocation);
      } else {
        binding_includeLocation = null;
      }

      id = 2131362447;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Optional: not present in every variant of the layout.
      RecyclerView recycler2 = ViewBindings.findChildViewById(rootView, 2131362448);

      ConstraintLayout recyclers = (ConstraintLayout) rootView;

      return new RecyclerBinding((ConstraintLayout) rootView, error, binding_includeLocation,
          recycler, recycler2, recyclers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach stays false so bind gets the layout's root rather than the parent. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(2131558488, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
