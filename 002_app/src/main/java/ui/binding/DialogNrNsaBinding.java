/*
 * Wraps the views of the dialog_nr_nsa layout in one object whose final fields hold the root
 * LinearLayout and ten child views. The inflate overloads build the view tree and pass its root to
 * bind. bind looks up each required child by id and passes them all to the constructor, and it can
 * also be called directly on a tree inflated elsewhere. The fields are set once, so a binding
 * stays tied to the tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import cz.lorrolin.netmonster.R;

public final class DialogNrNsaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final TextView nrRawInfo;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView textOption1;

  @NonNull
  public final TextView textOption2;

  @NonNull
  public final TextView textOption3;

  @NonNull
  public final TextView textOption4;

  @NonNull
  public final TextView title;

  /**
   * Stores the given views without checking them; bind is the path that confirms each one exists
   * before calling this.
   */
  public DialogNrNsaBinding(@NonNull LinearLayout rootView, @NonNull ImageView handle,
      @NonNull TextView nrRawInfo, @NonNull MaterialButton ok, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView textOption1, @NonNull TextView textOption2,
      @NonNull TextView textOption3, @NonNull TextView textOption4, @NonNull TextView title) {
    this.rootLayout = rootView;
    this.handle = handle;
    this.nrRawInfo = nrRawInfo;
    this.okButton = ok;
    this.text1 = text1;
    this.text2 = text2;
    this.textOption1 = textOption1;
    this.textOption2 = textOption2;
    this.textOption3 = textOption3;
    this.textOption4 = textOption4;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogNrNsaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNrNsaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater uses parent only to build the root's layout
    // params. Attaching is done separately by addView when attachToParent is true, and that call
    // throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_nr_nsa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNrNsaBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id and leaves the labeled block on a null result, so the code
    // after the block reports the first missing view in lookup order. For example, if handle is
    // found but nr_raw_info is not, the message names nr_raw_info and no later id is tried.
    missingId: {
      id = R.id.handle;
      ImageView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.nr_raw_info;
      TextView nrRawInfo = ViewBindings.findChildViewById(rootView, id);
      if (nrRawInfo == null) {
        break missingId;
      }

      id = R.id.ok;
      MaterialButton ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.text_1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text_option_1;
      TextView textOption1 = ViewBindings.findChildViewById(rootView, id);
      if (textOption1 == null) {
        break missingId;
      }

      id = R.id.text_option_2;
      TextView textOption2 = ViewBindings.findChildViewById(rootView, id);
      if (textOption2 == null) {
        break missingId;
      }

      id = R.id.text_option_3;
      TextView textOption3 = ViewBindings.findChildViewById(rootView, id);
      if (textOption3 == null) {
        break missingId;
      }

      id = R.id.text_option_4;
      TextView textOption4 = ViewBindings.findChildViewById(rootView, id);
      if (textOption4 == null) {
        break missingId;
      }

      // The title id is read from com.adapty.R rather than the app's R class; the lookup matches
      // on the resulting integer value.
      id = com.adapty.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws a ClassCastException if the layout root is another
      // type; this cast runs only after all ten lookups succeed.
      return new DialogNrNsaBinding((LinearLayout) rootView, handle, nrRawInfo, ok, text1, text2,
          textOption1, textOption2, textOption3, textOption4, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
