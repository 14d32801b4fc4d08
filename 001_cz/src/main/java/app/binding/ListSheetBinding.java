/*
 * Binds a LinearLayout root to ten children: a handle image, an OK button and eight text views,
 * including four option texts. inflate builds the tree and calls bind, which resolves the ids in a
 * fixed order and constructs the binding only when every lookup succeeded. Callers therefore get
 * either a complete set of non-null views or a NullPointerException naming the first absent one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import cz.lorrolin.netmonster.R;

public final class ListSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final TextView nrRawInfo;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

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
   * Private constructor. bind is the only caller, and it passes each view only after checking it
   * for null.
   */
  private ListSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView handle,
      @NonNull TextView nrRawInfo, @NonNull MaterialButton okButton,
      @NonNull TextView primaryText, @NonNull TextView secondaryText, @NonNull TextView textOption1,
      @NonNull TextView textOption2, @NonNull TextView textOption3, @NonNull TextView textOption4,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.handle = handle;
    this.nrRawInfo = nrRawInfo;
    this.okButton = okButton;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.textOption1 = textOption1;
    this.textOption2 = textOption2;
    this.textOption3 = textOption3;
    this.textOption4 = textOption4;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is this layout's root. The
    // addView below attaches it when asked.
    View root = inflater.inflate(2131558473, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSheetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id = R.id.handle;
    // Lookups run in the order the fields are declared. Reordering them changes which id is
    // reported when several views are absent.
    missingId: {
      ImageView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = 2131362376;
      TextView nrRawInfo = ViewBindings.findChildViewById(rootView, id);
      if (nrRawInfo == null) {
        break missingId;
      }

      id = R.id.ok;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = 2131362622;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = 2131362623;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // The four option views are checked in ascending id order. If textOption3 and textOption4
      // are both absent, the exception names textOption3, because lookups stop at the first gap.
      id = 2131362629;
      TextView textOption1 = ViewBindings.findChildViewById(rootView, id);
      if (textOption1 == null) {
        break missingId;
      }

      id = 2131362630;
      TextView textOption2 = ViewBindings.findChildViewById(rootView, id);
      if (textOption2 == null) {
        break missingId;
      }

      id = 2131362631;
      TextView textOption3 = ViewBindings.findChildViewById(rootView, id);
      if (textOption3 == null) {
        break missingId;
      }

      id = 2131362632;
      TextView textOption4 = ViewBindings.findChildViewById(rootView, id);
      if (textOption4 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all ten lookups. The root is cast here, so a non-LinearLayout root
      // fails with ClassCastException only once every child has been found.
      return new ListSheetBinding((LinearLayout) rootView, handle, nrRawInfo, okButton, primaryText,
          secondaryText, textOption1, textOption2, textOption3, textOption4, title);
    }
    // Resolves the id left by the failed step into its resource name for the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
