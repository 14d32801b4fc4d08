/*
 * Gives typed access to the dialog_confirm layout: a ConstraintLayout root with a handle, a title,
 * a text, a buttons container and ok and cancel MaterialButtons. inflate creates the tree and
 * delegates to bind. bind checks every required child in the fixed order buttons, cancel, handle,
 * ok, text, title and builds the holder only if all of them are present. The public final fields
 * never change after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import cz.lorrolin.netmonster.R;

public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final MaterialButton ok;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * The constructor only stores the views it is given and checks nothing. Code that calls it
   * directly, bypassing bind, must pass the right instances itself.
   */
  public DialogConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout buttons,
      @NonNull MaterialButton cancel, @NonNull ImageView handle, @NonNull MaterialButton ok,
      @NonNull TextView text, @NonNull TextView title) {
    this.root = rootView;
    this.buttons = buttons;
    this.cancel = cancel;
    this.handle = handle;
    this.ok = ok;
    this.text = text;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The addView call below does that when asked,
    // and it requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Because the lookups run in a fixed order and stop at the first miss, a layout that lacks
    // both cancel and title reports only cancel. id always holds the ID of the lookup that failed.
    missingId: {
      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, R.id.buttons);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.handle;
      ImageView handle = ViewBindings.findChildViewById(rootView, R.id.handle);
      if (handle == null) {
        break missingId;
      }

      id = R.id.ok;
      MaterialButton ok = ViewBindings.findChildViewById(rootView, R.id.ok);
      if (ok == null) {
        break missingId;
      }

      // text and title are resolved through a library's R class rather than the app's own R. The
      // same constant is used both for the lookup and for the error message, so the layout's views
      // must carry those IDs.
      id = com.adapty.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, com.adapty.R.id.text);
      if (text == null) {
        break missingId;
      }

      id = com.adapty.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, com.adapty.R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new DialogConfirmBinding((ConstraintLayout) rootView, buttons, cancel, handle, ok,
          text, title);
    }
    // The message carries the resource name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
