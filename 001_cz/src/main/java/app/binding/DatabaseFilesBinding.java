/*
 * Binds a scrolling screen with a NestedScrollView root. It shows a folder text, a files area, a
 * dismissible help panel and an open-folder button. bind resolves nine children in turn, one of
 * them an included block whose own view is bound through EmptyFilesBinding. It builds the binding
 * only when every child is present, and the first absent child ends the search with a
 * NullPointerException naming its resource. The inflate overloads inflate the layout, optionally
 * add it to a parent, and then delegate to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class DatabaseFilesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView dbFolder;

  @NonNull
  public final LinearLayout filesGroup;

  @NonNull
  public final LinearLayout filesLayout;

  @NonNull
  public final ImageView helpClose;

  @NonNull
  public final TextView helpDescription;

  @NonNull
  public final ConstraintLayout helpLayout;

  @NonNull
  public final TextView helpText;

  /**
   * Nested binding for the included empty-state block; its root and text are reached through
   * noFiles.getRoot() and noFiles.emptyText.
   */
  @NonNull
  public final EmptyFilesBinding noFiles;

  @NonNull
  public final MaterialButton openFolder;

  /**
   * Same object as rootView, because the layout's root doubles as the scroll container.
   */
  @NonNull
  public final NestedScrollView scrollView;

  private DatabaseFilesBinding(@NonNull NestedScrollView rootView, @NonNull TextView dbFolder,
      @NonNull LinearLayout filesGroup, @NonNull LinearLayout filesLayout, @NonNull ImageView helpClose,
      @NonNull TextView helpDescription, @NonNull ConstraintLayout helpLayout, @NonNull TextView helpText,
      @NonNull EmptyFilesBinding noFiles, @NonNull MaterialButton openFolder,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.dbFolder = dbFolder;
    this.filesGroup = filesGroup;
    this.filesLayout = filesLayout;
    this.helpClose = helpClose;
    this.helpDescription = helpDescription;
    this.helpLayout = helpLayout;
    this.helpText = helpText;
    this.noFiles = noFiles;
    this.openFolder = openFolder;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DatabaseFilesBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id, which is then reported by name.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break it still holds the id of the view
      // that was not found, and the message below names that view.
      id = 2131362035;
      TextView dbFolder = ViewBindings.findChildViewById(rootView, id);
      if (dbFolder == null) {
        break missingId;
      }

      id = 2131362139;
      LinearLayout filesGroup = ViewBindings.findChildViewById(rootView, id);
      if (filesGroup == null) {
        break missingId;
      }

      id = 2131362140;
      LinearLayout filesLayout = ViewBindings.findChildViewById(rootView, id);
      if (filesLayout == null) {
        break missingId;
      }

      id = 2131362183;
      ImageView helpClose = ViewBindings.findChildViewById(rootView, id);
      if (helpClose == null) {
        break missingId;
      }

      id = 2131362184;
      TextView helpDescription = ViewBindings.findChildViewById(rootView, id);
      if (helpDescription == null) {
        break missingId;
      }

      id = 2131362185;
      ConstraintLayout helpLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpLayout == null) {
        break missingId;
      }

      id = 2131362186;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = 2131362366;
      View noFiles = ViewBindings.findChildViewById(rootView, id);
      if (noFiles == null) {
        break missingId;
      }
      // The included block is found as a plain View and then bound on its own. If its inner text
      // view is missing, EmptyFilesBinding.bind throws with that inner id rather than this block's
      // id. Its cast to LinearLayout fails for any other root type.
      EmptyFilesBinding binding_noFiles = EmptyFilesBinding.bind(noFiles);

      id = 2131362385;
      MaterialButton openFolder = ViewBindings.findChildViewById(rootView, id);
      if (openFolder == null) {
        break missingId;
      }

      // rootView is cast twice, once for the root and once for scrollView. A root that is not a
      // NestedScrollView therefore fails here with ClassCastException, but only after every lookup
      // above has succeeded.
      return new DatabaseFilesBinding((NestedScrollView) rootView, dbFolder, filesGroup, filesLayout, helpClose, helpDescription, helpLayout, helpText, binding_noFiles, openFolder, (NestedScrollView) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DatabaseFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatabaseFilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is passed as false so the returned view is the layout's root, not the parent, which
    // bind needs. A non-null parent still supplies layout params.
    View root = inflater.inflate(2131558487, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
