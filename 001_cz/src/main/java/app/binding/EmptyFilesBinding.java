/*
 * Binds a small LinearLayout-rooted layout that holds a single text view. It can be used on its
 * own through inflate, or on an already included view through bind, as DatabaseFilesBinding does.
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

public final class EmptyFilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyText;

  private EmptyFilesBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyFilesBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id, which is then reported by name.
    int id;
    missingId: {
      // Here id is set only on the failure path, just before the break, so it is always assigned
      // when the message below reads it.
      TextView emptyText = ViewBindings.findChildViewById(rootView, 2131362112);
      if (emptyText == null) {
        id = 2131362112;
        break missingId;
      }

      // The root is cast after the lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view message.
      return new EmptyFilesBinding((LinearLayout) rootView, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static EmptyFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyFilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false keeps root the layout's own view; the parent, when given, only
    // supplies layout params, and must be non-null if attachToParent is true.
    View root = inflater.inflate(2131558541, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
