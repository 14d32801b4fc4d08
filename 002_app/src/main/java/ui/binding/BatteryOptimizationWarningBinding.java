/*
 * Holds typed references to the views of the warning_battery_optimization layout, so callers can
 * reach its two buttons and its description without repeated lookups. Either inflate overload
 * creates the layout and hands its root to bind, which finds each required child by id and builds
 * the instance. bind can also be called directly on a view that is already inflated. A missing
 * child stops bind with a NullPointerException naming that id, and a root that is not a
 * ConstraintLayout fails at the cast.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import cz.lorrolin.netmonster.R;

public final class BatteryOptimizationWarningBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton dismiss;

  @NonNull
  public final TextView helpDescription;

  @NonNull
  public final ConstraintLayout helpLayout;

  @NonNull
  public final MaterialButton show;

  public BatteryOptimizationWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton dismiss, @NonNull TextView helpDescription,
      @NonNull ConstraintLayout helpLayout, @NonNull MaterialButton show) {
    this.rootView = rootView;
    this.dismiss = dismiss;
    this.helpDescription = helpDescription;
    this.helpLayout = helpLayout;
    this.show = show;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatteryOptimizationWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatteryOptimizationWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while false keeps the
    // returned view the layout's own root rather than parent; attaching is done by hand just
    // below.
    View root = inflater.inflate(R.layout.warning_battery_optimization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatteryOptimizationWarningBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id first, so breaking out of this block leaves id naming the first view not
    // found. For example, if dismiss exists but helpDescription does not, the exception names
    // helpDescription and show is never looked up.
    missingId: {
      id = R.id.dismiss;
      MaterialButton dismiss = ViewBindings.findChildViewById(rootView, R.id.dismiss);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.helpDescription;
      TextView helpDescription = ViewBindings.findChildViewById(rootView, R.id.helpDescription);
      if (helpDescription == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, which throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      ConstraintLayout helpLayout = (ConstraintLayout) rootView;

      id = R.id.show;
      MaterialButton show = ViewBindings.findChildViewById(rootView, R.id.show);
      if (show == null) {
        break missingId;
      }

      return new BatteryOptimizationWarningBinding((ConstraintLayout) rootView, dismiss,
          helpDescription, helpLayout, show);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
