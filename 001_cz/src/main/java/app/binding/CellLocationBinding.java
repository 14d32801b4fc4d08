/*
 * Binds the MaterialConstraintLayout root inflated from holder_monitor_secondary to a barrier, a
 * guideline, two LinearLayout containers and one location text view. inflate creates the view tree
 * and passes its root to bind. bind resolves each child by id in declaration order and stops at
 * the first one that is absent, so a binding is built only when all five children exist.
 * layoutContent is the root itself, not a looked-up child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.lorrolin.kotlin.presentation.view.MaterialConstraintLayout;
import cz.lorrolin.netmonster.R;

public final class CellLocationBinding implements ViewBinding {
  @NonNull
  private final MaterialConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final LinearLayout containerEnd;

  @NonNull
  public final LinearLayout containerStart;

  /**
   * The same reference as rootView, because bind assigns it by casting the root.
   */
  @NonNull
  public final MaterialConstraintLayout layoutContent;

  @NonNull
  public final TextView locationText;

  /**
   * Private, so instances come only from bind, after each child has been found.
   */
  private CellLocationBinding(@NonNull MaterialConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Guideline centerGuideline,
      @NonNull LinearLayout containerEnd, @NonNull LinearLayout containerStart,
      @NonNull MaterialConstraintLayout layoutContent, @NonNull TextView locationText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.centerGuideline = centerGuideline;
    this.containerEnd = containerEnd;
    this.containerStart = containerStart;
    this.layoutContent = layoutContent;
    this.locationText = locationText;
  }

  @Override
  @NonNull
  public MaterialConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root. The parent, if given, still
    // shapes its layout params, and the addView below performs any attaching.
    View root = inflater.inflate(R.layout.holder_monitor_secondary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellLocationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id = R.id.barrier;
    // The first lookup uses the id initialised above. Each later step reassigns id before its
    // lookup, so after a break id names exactly the view that failed.
    missingId: {
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.center_guideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.container_end;
      LinearLayout containerEnd = ViewBindings.findChildViewById(rootView, id);
      if (containerEnd == null) {
        break missingId;
      }

      id = R.id.container_start;
      LinearLayout containerStart = ViewBindings.findChildViewById(rootView, id);
      if (containerStart == null) {
        break missingId;
      }

      // Cast only after the four preceding lookups succeeded. A root of another type therefore
      // throws ClassCastException here, not the NullPointerException below.
      MaterialConstraintLayout layoutContent = (MaterialConstraintLayout) rootView;

      id = R.id.location;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      // Reached only when every child lookup returned a view.
      return new CellLocationBinding((MaterialConstraintLayout) rootView, barrier, centerGuideline,
          containerEnd, containerStart, layoutContent, locationText);
    }
    // Builds the message from the resource name of the last id tried, which is the first child
    // that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
