/*
 * Binds the statistics header row layout, holder_statistics_header, to typed references. inflate
 * creates the row, and bind finds its four TextViews by id beneath a ConstraintLayout root. A
 * missing TextView makes bind throw a NullPointerException naming the first absent id, checked in
 * the order location, operator_name, technology, title.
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

import cz.lorrolin.netmonster.R;

/**
 * Header row with title, location, operator name and technology.
 */
public final class StatisticsHeaderBinding implements ViewBinding {

  /**
   * The row's root and the value of getRoot; unlike the screen bindings, it is not also exposed as
   * a separate field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView operatorName;

  @NonNull
  public final TextView technology;

  @NonNull
  public final TextView title;

  public StatisticsHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView location,
      @NonNull TextView operatorName, @NonNull TextView technology, @NonNull TextView title) {
    this.rootView = rootView;
    this.location = location;
    this.operatorName = operatorName;
    this.technology = technology;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatisticsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind gets the row root, not the parent; the parent,
    // if any, only supplies layout params.
    View root = inflater.inflate(R.layout.holder_statistics_header, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticsHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw below, with id naming that view.
    missingId: {
      id = R.id.location;
      // Searches only the descendants of the root. A view with this id but a type other than
      // TextView would throw ClassCastException on assignment.
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.operator_name;
      TextView operatorName = ViewBindings.findChildViewById(rootView, id);
      if (operatorName == null) {
        break missingId;
      }

      id = R.id.technology;
      TextView technology = ViewBindings.findChildViewById(rootView, id);
      if (technology == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, so a root other than ConstraintLayout throws
      // ClassCastException after all four lookups succeed.
      return new StatisticsHeaderBinding((ConstraintLayout) rootView, location, operatorName,
          technology, title);
    }
    // Resolves the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
