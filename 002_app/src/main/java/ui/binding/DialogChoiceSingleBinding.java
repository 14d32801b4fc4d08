/*
 * Gives typed access to the views of the dialog_choice_single layout: a LinearLayout root that
 * holds a handle image, a RecyclerView and a title. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up each required child by ID and fails on the first one it
 * cannot find. Callers then use the public final fields, which are set once in the constructor.
 */
package ui.binding;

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

import cz.lorrolin.netmonster.R;

public final class DialogChoiceSingleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  public DialogChoiceSingleBinding(@NonNull LinearLayout rootView, @NonNull ImageView handle,
      @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.root = rootView;
    this.handle = handle;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DialogChoiceSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root gets no layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoiceSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the parent only supplies layout params. Attaching
    // happens in the explicit addView below, which needs a non-null parent; a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_choice_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoiceSingleBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the error path. Before each lookup, id
    // is set to the ID being searched, so the exception names the first view that is missing. For
    // example, if handle is found but recycler_view is absent, id is R.id.recycler_view when the
    // break runs.
    missingId: {
      id = R.id.handle;
      ImageView handle = ViewBindings.findChildViewById(rootView, R.id.handle);
      if (handle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new DialogChoiceSingleBinding((LinearLayout) rootView, handle, recyclerView, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
