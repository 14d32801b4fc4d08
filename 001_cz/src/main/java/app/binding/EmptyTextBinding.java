/*
 * Binds a LinearLayout-rooted layout with one text view. Its bind follows the same steps as
 * EmptyFilesBinding's and looks up the same child id, while inflate loads a different layout
 * resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmptyTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyText;

  private EmptyTextBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyTextBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id, which is then reported by name.
    int id;
    missingId: {
      // The child id matches the one EmptyFilesBinding uses, so bind accepts any root that is a
      // LinearLayout containing a view with that id.
      TextView emptyText = ViewBindings.findChildViewById(rootView, 2131362112);
      if (emptyText == null) {
        id = 2131362112;
        break missingId;
      }

      return new EmptyTextBinding((LinearLayout) rootView, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EmptyTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false keeps root the layout's own view, not the parent. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(2131558539, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
