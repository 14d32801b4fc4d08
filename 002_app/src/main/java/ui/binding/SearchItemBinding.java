/*
 * Binds the holder_search_item layout, rooted in a LinearLayout, to fields for its operation and
 * target containers with their value texts, a remove image and an editable value field. inflate
 * creates the tree and passes it to bind, which looks up the six children by id in a fixed order
 * and creates the binding only when all exist. If one is absent, bind throws a
 * NullPointerException naming it by resource name, and later lookups are skipped. The root's type
 * is checked by a cast at the end.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.lorrolin.netmonster.R;

public final class SearchItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A container distinct from its value text below; both are separate lookups with separate ids.
   */
  @NonNull
  public final LinearLayout searchOperation;

  @NonNull
  public final TextView searchOperationValue;

  @NonNull
  public final ImageView searchRemove;

  @NonNull
  public final LinearLayout searchTarget;

  @NonNull
  public final TextView searchTargetValue;

  @NonNull
  public final EditText searchValue;

  public SearchItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout searchOperation, @NonNull TextView searchOperationValue,
      @NonNull ImageView searchRemove, @NonNull LinearLayout searchTarget,
      @NonNull TextView searchTargetValue, @NonNull EditText searchValue) {
    this.rootView = rootView;
    this.searchOperation = searchOperation;
    this.searchOperationValue = searchOperationValue;
    this.searchRemove = searchRemove;
    this.searchTarget = searchTarget;
    this.searchTargetValue = searchTargetValue;
    this.searchValue = searchValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so nothing is attached and no container layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false so root is the layout's LinearLayout rather than
    // parent; bind relies on receiving that root.
    View root = inflater.inflate(R.layout.holder_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Because id is set before each lookup, a break leaves it on the first missing view. For
    // example, if search_remove is absent, the message names search_remove and the target and
    // value views are never searched.
    missingId: {
      id = R.id.search_operation;
      LinearLayout searchOperation = ViewBindings.findChildViewById(rootView, R.id.search_operation);
      if (searchOperation == null) {
        break missingId;
      }

      id = R.id.search_operation_value;
      TextView searchOperationValue = ViewBindings.findChildViewById(rootView, R.id.search_operation_value);
      if (searchOperationValue == null) {
        break missingId;
      }

      id = R.id.search_remove;
      ImageView searchRemove = ViewBindings.findChildViewById(rootView, R.id.search_remove);
      if (searchRemove == null) {
        break missingId;
      }

      id = R.id.search_target;
      LinearLayout searchTarget = ViewBindings.findChildViewById(rootView, R.id.search_target);
      if (searchTarget == null) {
        break missingId;
      }

      id = R.id.search_target_value;
      TextView searchTargetValue = ViewBindings.findChildViewById(rootView, R.id.search_target_value);
      if (searchTargetValue == null) {
        break missingId;
      }

      id = R.id.search_value;
      // Looked up last, so it is reported only when all five earlier children were found.
      EditText searchValue = ViewBindings.findChildViewById(rootView, R.id.search_value);
      if (searchValue == null) {
        break missingId;
      }

      // The root is cast here, so a non-LinearLayout root raises ClassCastException after the
      // lookups succeed instead of the missing-view exception.
      return new SearchItemBinding((LinearLayout) rootView, searchOperation, searchOperationValue,
          searchRemove, searchTarget, searchTargetValue, searchValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message appends the name from getResourceName, in package:type/entry form, which
    // identifies the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
