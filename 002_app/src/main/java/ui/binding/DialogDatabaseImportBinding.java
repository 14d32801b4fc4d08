/*
 * Holds typed references to the views of the dialog_database_import layout: a ConstraintLayout
 * root, two option rows that each have a checkbox, a title and a description, a dialog title, a
 * handle image, a divider, and a button row with ok and cancel. inflate builds the view tree
 * without attaching it, adds it to a parent when asked, and then hands it to bind. bind looks up
 * each child by id and passes them all to the constructor. bind is where the views are checked to
 * exist; the constructor stores whatever it is given. getRoot returns the root so it can be placed
 * on screen.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import cz.lorrolin.netmonster.R;

public final class DialogDatabaseImportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionClear;

  @NonNull
  public final CheckBox actionClearCheckbox;

  @NonNull
  public final TextView actionClearDescription;

  @NonNull
  public final TextView actionClearTitle;

  @NonNull
  public final ConstraintLayout actionRewrite;

  @NonNull
  public final CheckBox actionRewriteCheckbox;

  @NonNull
  public final TextView actionRewriteDescription;

  @NonNull
  public final TextView actionRewriteTitle;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final MaterialButton ok;

  @NonNull
  public final TextView title;

  /**
   * Stores each view exactly as given, with no lookup or null check. Only bind guarantees that
   * every argument was actually found in the layout.
   */
  public DialogDatabaseImportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionClear, @NonNull CheckBox actionClearCheckbox,
      @NonNull TextView actionClearDescription, @NonNull TextView actionClearTitle,
      @NonNull ConstraintLayout actionRewrite, @NonNull CheckBox actionRewriteCheckbox,
      @NonNull TextView actionRewriteDescription, @NonNull TextView actionRewriteTitle,
      @NonNull LinearLayout buttons, @NonNull MaterialButton cancel, @NonNull View divider,
      @NonNull ImageView handle, @NonNull MaterialButton ok, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionClear = actionClear;
    this.actionClearCheckbox = actionClearCheckbox;
    this.actionClearDescription = actionClearDescription;
    this.actionClearTitle = actionClearTitle;
    this.actionRewrite = actionRewrite;
    this.actionRewriteCheckbox = actionRewriteCheckbox;
    this.actionRewriteDescription = actionRewriteDescription;
    this.actionRewriteTitle = actionRewriteTitle;
    this.buttons = buttons;
    this.cancel = cancel;
    this.divider = divider;
    this.handle = handle;
    this.ok = ok;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up each child under rootView by resource id, in a fixed order. The labeled block lets a
   * failed lookup jump past the constructor call while id still names the view that was not found.
   * rootView must itself be a ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static DialogDatabaseImportBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it holds the first child that was
      // missing. For example, if action_clear exists but action_clear_checkbox does not, the error
      // names action_clear_checkbox and the later ids are never checked.
      id = R.id.action_clear;
      ConstraintLayout actionClear = ViewBindings.findChildViewById(rootView, id);
      if (actionClear == null) {
        break missingId;
      }

      id = R.id.action_clear_checkbox;
      CheckBox actionClearCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (actionClearCheckbox == null) {
        break missingId;
      }

      id = R.id.actionClearDescription;
      TextView actionClearDescription = ViewBindings.findChildViewById(rootView, id);
      if (actionClearDescription == null) {
        break missingId;
      }

      id = R.id.actionClearTitle;
      TextView actionClearTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionClearTitle == null) {
        break missingId;
      }

      id = R.id.action_rewrite;
      ConstraintLayout actionRewrite = ViewBindings.findChildViewById(rootView, id);
      if (actionRewrite == null) {
        break missingId;
      }

      id = R.id.actionRewriteCheckbox;
      CheckBox actionRewriteCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (actionRewriteCheckbox == null) {
        break missingId;
      }

      id = R.id.actionRewriteDescription;
      TextView actionRewriteDescription = ViewBindings.findChildViewById(rootView, id);
      if (actionRewriteDescription == null) {
        break missingId;
      }

      id = R.id.actionRewriteTitle;
      TextView actionRewriteTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionRewriteTitle == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.handle;
      ImageView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.ok;
      MaterialButton ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; only here is rootView cast to the root
      // type.
      return new DialogDatabaseImportBinding((ConstraintLayout) rootView, actionClear,
          actionClearCheckbox, actionClearDescription, actionClearTitle, actionRewrite,
          actionRewriteCheckbox, actionRewriteDescription, actionRewriteTitle, buttons, cancel,
          divider, handle, ok, title);
    }
    // Converts the numeric id into its full resource name, so the exception message identifies the
    // view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException at bind time, so a mismatch between layout and binding
    // surfaces here rather than as a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogDatabaseImportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request, so the root receives no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatabaseImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when a parent is given. The parent only
    // supplies layout params, and attaching is done by addView below, so the view returned is the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.dialog_database_import, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; a null parent makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
