/*
 * Binds a sheet whose LinearLayout root holds a handle image, a title text and a RecyclerView.
 * inflate builds the sheet and passes it to bind. bind either returns all three children or
 * throws, naming the first one that is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SheetListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  private SheetListBinding(@NonNull LinearLayout rootView, @NonNull ImageView handle,
      @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.root = rootView;
    this.handle = handle;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SheetListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131362178;
      ImageView handle = ViewBindings.findChildViewById(rootView, 2131362178);
      if (handle == null) {
        break missingId;
      }

      id = 2131362449;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, 2131362449);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362648;
      TextView title = ViewBindings.findChildViewById(rootView, 2131362648);
      if (title == null) {
        break missingId;
      }

      return new SheetListBinding((LinearLayout) rootView, handle, recyclerView, title);
    }
    // Reached only through a break; id holds the failed lookup, named here for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SheetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the sheet's own root is returned and bound rather than the parent.
    View root = inflater.inflate(2131558462, parent, false);
    if (attachToParent) {
      // attachToParent as true needs a non-null parent, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }
}
