package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import cz.lorrolin.kotlin.presentation.view.MaterialConstraintLayout;
import cz.lorrolin.netmonster.R;

/**
 * Views of R.layout.holder_monitor_primary: the serving cell of one SIM with its two value columns.
 */
public final class HolderMonitorPrimaryBinding implements ViewBinding {
  @NonNull
  private final MaterialConstraintLayout rootView;

  @NonNull
  public final TextView operatorName;

  @NonNull
  public final TextView siblings;

  @NonNull
  public final TextView roaming;

  @NonNull
  public final TextView technology;

  @NonNull
  public final TextView secondaryTechnology;

  @NonNull
  public final LinearLayout containerStart;

  @NonNull
  public final LinearLayout containerEnd;

  @NonNull
  public final TextView location;

  @NonNull
  public final MaterialButton calculate;

  private HolderMonitorPrimaryBinding(@NonNull MaterialConstraintLayout rootView, @NonNull TextView operatorName, @NonNull TextView siblings, @NonNull TextView roaming, @NonNull TextView technology, @NonNull TextView secondaryTechnology, @NonNull LinearLayout containerStart, @NonNull LinearLayout containerEnd, @NonNull TextView location, @NonNull MaterialButton calculate) {
    this.rootView = rootView;
    this.operatorName = operatorName;
    this.siblings = siblings;
    this.roaming = roaming;
    this.technology = technology;
    this.secondaryTechnology = secondaryTechnology;
    this.containerStart = containerStart;
    this.containerEnd = containerEnd;
    this.location = location;
    this.calculate = calculate;
  }

  @Override
  @NonNull
  public MaterialConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMonitorPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderMonitorPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_monitor_primary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderMonitorPrimaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.operator_name;
      TextView operatorName = ViewBindings.findChildViewById(rootView, id);
      if (operatorName == null) {
        break missingId;
      }

      id = R.id.siblings;
      TextView siblings = ViewBindings.findChildViewById(rootView, id);
      if (siblings == null) {
        break missingId;
      }

      id = R.id.roaming;
      TextView roaming = ViewBindings.findChildViewById(rootView, id);
      if (roaming == null) {
        break missingId;
      }

      id = R.id.technology;
      TextView technology = ViewBindings.findChildViewById(rootView, id);
      if (technology == null) {
        break missingId;
      }

      id = R.id.secondary_technology;
      TextView secondaryTechnology = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTechnology == null) {
        break missingId;
      }

      id = R.id.container_start;
      LinearLayout containerStart = ViewBindings.findChildViewById(rootView, id);
      if (containerStart == null) {
        break missingId;
      }

      id = R.id.container_end;
      LinearLayout containerEnd = ViewBindings.findChildViewById(rootView, id);
      if (containerEnd == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.calculate;
      MaterialButton calculate = ViewBindings.findChildViewById(rootView, id);
      if (calculate == null) {
        break missingId;
      }

      return new HolderMonitorPrimaryBinding((MaterialConstraintLayout) rootView, operatorName, siblings, roaming, technology, secondaryTechnology, containerStart, containerEnd, location, calculate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
