/*
 * Binds a ConstraintLayout root to a SimpleChart, a handle image, an OK button and three text
 * views, looking each up by id. Some ids come from R constants and others are written as raw
 * numbers, but bind treats both kinds alike. The inflate overloads build the view tree and
 * delegate to bind, which constructs the binding only after all six lookups succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import cz.lorrolin.kotlin.presentation.view.SimpleChart;
import cz.lorrolin.netmonster.R;

public final class ChartItemBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleChart chart;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  private ChartItemBinding2(@NonNull ConstraintLayout rootView, @NonNull SimpleChart chart,
      @NonNull ImageView handle, @NonNull TextView hintText, @NonNull MaterialButton okButton,
      @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.chart = chart;
    this.handle = handle;
    this.hintText = hintText;
    this.okButton = okButton;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so that it returns the inflated root. The optional addView
    // then places that root into the parent.
    View root = inflater.inflate(2131558475, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartItemBinding2 bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id = 2131361994;
    // No field here is the root itself, and the root is cast only inside the constructor call. A
    // root that is not a ConstraintLayout therefore passes all six lookups before it fails with
    // ClassCastException.
    missingId: {
      SimpleChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.handle;
      ImageView handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = 2131362189;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.ok;
      MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131362678;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Reached only when chart, handle, hintText, okButton, title and value were all found.
      return new ChartItemBinding2((ConstraintLayout) rootView, chart, handle, hintText, okButton,
          title, value);
    }
    // Names the first view whose lookup returned null. For example, if value is absent, id still
    // holds the number assigned just before that lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
