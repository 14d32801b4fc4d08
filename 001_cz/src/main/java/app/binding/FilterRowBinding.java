/*
 * Binds one filter row layout whose root is a LinearLayout. inflate creates the row, and bind
 * finds six required children by ID and wraps them, throwing if any is absent. The six are two
 * LinearLayout groups with their TextView values, a remove ImageView and an EditText. The fields
 * are final, so a binding always refers to the views it was built with.
 */
package app.binding;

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

public final class FilterRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private FilterRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout searchOperation,
      @NonNull TextView searchOperationValue, @NonNull ImageView searchRemove,
      @NonNull LinearLayout searchTarget, @NonNull TextView searchTargetValue,
      @NonNull EditText searchValue) {
    this.rootView = rootView;
    this.searchOperation = searchOperation;
    this.searchOperationValue = searchOperationValue;
    this.searchRemove = searchRemove;
    this.searchTarget = searchTarget;
    this.searchTargetValue = searchTargetValue;
    this.searchValue = searchValue;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here, so the returned view is the row root. Attaching is done
    // separately below, and that step needs a non-null parent.
    View root = inflater.inflate(2131558531, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterRowBinding bind(@NonNull View rootView) {
    // Each step records its ID before searching, so the break jumps to the error with id naming
    // the first child not found.
    int id;
    missingId: {
      id = 2131362499;
      // The generic lookup assigns without an explicit cast, so a view of another class under this
      // ID throws ClassCastException here instead of breaking out.
      LinearLayout searchOperation = ViewBindings.findChildViewById(rootView, id);
      if (searchOperation == null) {
        break missingId;
      }

      id = 2131362500;
      TextView searchOperationValue = ViewBindings.findChildViewById(rootView, id);
      if (searchOperationValue == null) {
        break missingId;
      }

      id = 2131362502;
      ImageView searchRemove = ViewBindings.findChildViewById(rootView, id);
      if (searchRemove == null) {
        break missingId;
      }

      id = 2131362504;
      LinearLayout searchTarget = ViewBindings.findChildViewById(rootView, id);
      if (searchTarget == null) {
        break missingId;
      }

      id = 2131362505;
      TextView searchTargetValue = ViewBindings.findChildViewById(rootView, id);
      if (searchTargetValue == null) {
        break missingId;
      }

      id = 2131362507;
      EditText searchValue = ViewBindings.findChildViewById(rootView, id);
      if (searchValue == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root is cast to LinearLayout, which
      // throws ClassCastException for any other root class.
      return new FilterRowBinding((LinearLayout) rootView, searchOperation, searchOperationValue,
          searchRemove, searchTarget, searchTargetValue, searchValue);
    }
    // The labelled block falls through to here only by break, so this runs only for a missing
    // view. The error is a NullPointerException carrying the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
