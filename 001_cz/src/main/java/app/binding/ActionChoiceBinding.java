/*
 * Wraps an inflated layout and exposes its views as typed final fields: two option rows, clear and
 * rewrite, each with a check box, title and description, plus a title, a handle image, a divider
 * and a button row with ok and cancel buttons. inflate builds the view tree from a layout resource
 * and passes it to bind. bind looks up every child by id and either returns a fully populated
 * binding or throws, naming the first id it could not find. All fourteen public child views are
 * set once in the private constructor, so any binding that exists holds all of them non-null.
 */
package app.binding;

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

public final class ActionChoiceBinding implements ViewBinding {
  /**
   * The top of the view tree and the value getRoot returns; bind casts it to ConstraintLayout, so
   * any other root type fails before construction.
   */
  @NonNull
  private final ConstraintLayout root;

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
   * Private, so instances come only from bind, which has already rejected any null child; the
   * constructor only stores the references it is given.
   */
  private ActionChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionClear, @NonNull CheckBox actionClearCheckbox,
      @NonNull TextView actionClearDescription, @NonNull TextView actionClearTitle,
      @NonNull ConstraintLayout actionRewrite, @NonNull CheckBox actionRewriteCheckbox,
      @NonNull TextView actionRewriteDescription, @NonNull TextView actionRewriteTitle,
      @NonNull LinearLayout buttons, @NonNull MaterialButton cancel, @NonNull View divider,
      @NonNull ImageView handle, @NonNull MaterialButton ok, @NonNull TextView title) {
    this.root = rootView;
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

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActionChoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Any break skips the return and lands on the error path after the block; the block can only
    // end by returning or breaking.
    missingId: {
      id = 2131361876;
      ConstraintLayout actionClear = ViewBindings.findChildViewById(rootView, 2131361876);
      if (actionClear == null) {
        break missingId;
      }

      id = 2131361877;
      CheckBox actionClearCheckbox = ViewBindings.findChildViewById(rootView, 2131361877);
      if (actionClearCheckbox == null) {
        break missingId;
      }

      id = 2131361856;
      TextView actionClearDescription = ViewBindings.findChildViewById(rootView, 2131361856);
      if (actionClearDescription == null) {
        break missingId;
      }

      id = 2131361857;
      TextView actionClearTitle = ViewBindings.findChildViewById(rootView, 2131361857);
      if (actionClearTitle == null) {
        break missingId;
      }

      id = 2131361903;
      ConstraintLayout actionRewrite = ViewBindings.findChildViewById(rootView, 2131361903);
      if (actionRewrite == null) {
        break missingId;
      }

      id = 2131361860;
      CheckBox actionRewriteCheckbox = ViewBindings.findChildViewById(rootView, 2131361860);
      if (actionRewriteCheckbox == null) {
        break missingId;
      }

      id = 2131361861;
      TextView actionRewriteDescription = ViewBindings.findChildViewById(rootView, 2131361861);
      if (actionRewriteDescription == null) {
        break missingId;
      }

      id = 2131361862;
      TextView actionRewriteTitle = ViewBindings.findChildViewById(rootView, 2131361862);
      if (actionRewriteTitle == null) {
        break missingId;
      }

      id = 2131361977;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, 2131361977);
      if (buttons == null) {
        break missingId;
      }

      id = 2131361981;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, 2131361981);
      if (cancel == null) {
        break missingId;
      }

      id = 2131362074;
      View divider = ViewBindings.findChildViewById(rootView, 2131362074);
      if (divider == null) {
        break missingId;
      }

      id = 2131362178;
      ImageView handle = ViewBindings.findChildViewById(rootView, 2131362178);
      if (handle == null) {
        break missingId;
      }

      id = 2131362382;
      MaterialButton ok = ViewBindings.findChildViewById(rootView, 2131362382);
      if (ok == null) {
        break missingId;
      }

      id = 2131362648;
      TextView title = ViewBindings.findChildViewById(rootView, 2131362648);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after every
      // child was found.
      return new ActionChoiceBinding((ConstraintLayout) rootView, actionClear, actionClearCheckbox,
          actionClearDescription, actionClearTitle, actionRewrite, actionRewriteCheckbox,
          actionRewriteDescription, actionRewriteTitle, buttons, cancel, divider, handle, ok,
          title);
    }
    // Runs only after a failed lookup; getResourceName turns the recorded int into a readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActionChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent; attaching is done by hand below. A non-null parent still lets the root's layout
    // params be built for that container.
    View root = inflater.inflate(2131558464, parent, false);
    if (attachToParent) {
      // Callers passing attachToParent as true must also pass a non-null parent, because it is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }
}
