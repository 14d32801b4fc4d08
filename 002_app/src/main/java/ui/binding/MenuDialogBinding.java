/*
 * Binds the dialog_menu layout: a LinearLayout root that doubles as the bottom sheet, a handle
 * image and a RecyclerView. inflate and inflateAttached inflate the layout and pass its root to
 * bind. bind looks up the two children by ID and either builds the binding or throws, naming the
 * first one missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.lorrolin.netmonster.R;

public final class MenuDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Same object as rootLayout.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final RecyclerView recycler;

  public MenuDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomSheet,
      @NonNull ImageView handle, @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootView;
    this.bottomSheet = bottomSheet;
    this.handle = handle;
    this.recycler = recyclerView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static MenuDialogBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing-ID check. id is still assigned before any break can
      // read it.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.handle;
      ImageView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new MenuDialogBinding((LinearLayout) rootView, bottomSheet, handle, recycler);
    }
    // Because handle is checked first, id here is handle if that view is missing, and
    // recycler_view otherwise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
