/*
 * Wraps an inflated layout whose root is a MaterialConstraintLayout and exposes its two barriers,
 * a guideline, two LinearLayout containers, six text views and a button as final fields. Callers
 * either inflate the layout through one of the two inflate overloads or hand an existing root to
 * bind. Both routes end in bind, which looks up each child by id in a fixed order and calls the
 * private constructor only after all twelve lookups succeed. A binding therefore never exists with
 * a null field, and getRoot returns the same object that layoutContent holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import cz.lorrolin.kotlin.presentation.view.MaterialConstraintLayout;
import cz.lorrolin.netmonster.R;

public final class CellDetailBinding2 implements ViewBinding {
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

  @NonNull
  public final Barrier endBarrier;

  /**
   * Refers to the root view itself rather than to a child, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final MaterialConstraintLayout layoutContent;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView operatorNameText;

  @NonNull
  public final TextView roamingText;

  @NonNull
  public final TextView secondaryTechnologyText;

  @NonNull
  public final TextView siblingsText;

  @NonNull
  public final TextView technologyText;

  @NonNull
  public final MaterialButton calculate;

  /**
   * Only bind calls this, and only after every argument has been found, so the NonNull fields hold
   * for each instance.
   */
  private CellDetailBinding2(@NonNull MaterialConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Guideline centerGuideline, @NonNull LinearLayout containerEnd,
      @NonNull LinearLayout containerStart, @NonNull Barrier endBarrier,
      @NonNull MaterialConstraintLayout layoutContent, @NonNull TextView locationText,
      @NonNull TextView operatorNameText, @NonNull TextView roamingText,
      @NonNull TextView secondaryTechnologyText, @NonNull TextView siblingsText,
      @NonNull TextView technologyText, @NonNull MaterialButton calculate) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.centerGuideline = centerGuideline;
    this.containerEnd = containerEnd;
    this.containerStart = containerStart;
    this.endBarrier = endBarrier;
    this.layoutContent = layoutContent;
    this.locationText = locationText;
    this.operatorNameText = operatorNameText;
    this.roamingText = roamingText;
    this.secondaryTechnologyText = secondaryTechnologyText;
    this.siblingsText = siblingsText;
    this.technologyText = technologyText;
    this.calculate = calculate;
  }

  @Override
  @NonNull
  public MaterialConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false even when the caller asks to attach. The parent only supplies
    // layout params here, and the explicit addView below does the attaching, so that bind receives
    // the inflated root rather than the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.holder_monitor_primary, parent, false);
    if (attachToParent) {
      // Runs before bind, so a root that lacks a required child is already in the parent when bind
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellDetailBinding2 bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id = R.id.barrier;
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

      id = R.id.end_barrier;
      Barrier endBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, so there is no id to check. The cast throws
      // ClassCastException if the root is not a MaterialConstraintLayout, but only after the five
      // lookups above have succeeded.
      MaterialConstraintLayout layoutContent = (MaterialConstraintLayout) rootView;

      id = R.id.location;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.operator_name;
      TextView operatorNameText = ViewBindings.findChildViewById(rootView, id);
      if (operatorNameText == null) {
        break missingId;
      }

      id = R.id.roaming;
      TextView roamingText = ViewBindings.findChildViewById(rootView, id);
      if (roamingText == null) {
        break missingId;
      }

      id = R.id.secondary_technology;
      TextView secondaryTechnologyText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTechnologyText == null) {
        break missingId;
      }

      id = R.id.siblings;
      TextView siblingsText = ViewBindings.findChildViewById(rootView, id);
      if (siblingsText == null) {
        break missingId;
      }

      id = R.id.technology;
      TextView technologyText = ViewBindings.findChildViewById(rootView, id);
      if (technologyText == null) {
        break missingId;
      }

      id = R.id.calculate;
      MaterialButton calculate = ViewBindings.findChildViewById(rootView, id);
      if (calculate == null) {
        break missingId;
      }

      // Reached only when all twelve child lookups returned non-null. The root is cast again here,
      // yielding the same reference as layoutContent.
      return new CellDetailBinding2((MaterialConstraintLayout) rootView, barrier, centerGuideline,
          containerEnd, containerStart, endBarrier, layoutContent, locationText, operatorNameText,
          roamingText, secondaryTechnologyText, siblingsText, technologyText, calculate);
    }
    // Reached only through a break. getResourceName turns the int saved in id before the failed
    // lookup into its full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
