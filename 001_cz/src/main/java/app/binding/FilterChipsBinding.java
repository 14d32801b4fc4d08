/*
 * Binds a layout whose ConstraintLayout root holds a horizontal scroll view, a ChipGroup, two Chip
 * views (operators and technology), a divider and a FilterCloseButton. inflate creates the view
 * and hands it to bind. bind resolves the six children in a fixed order and throws a
 * NullPointerException naming the first missing id. Unlike the bottom sheet bindings, this one has
 * no public field for the root, which is reachable only through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import cz.lorrolin.kotlin.presentation.view.FilterCloseButton;
import cz.lorrolin.netmonster.R;

public final class FilterChipsBinding implements ViewBinding {
  /**
   * The only reference to the root; no public field mirrors it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FilterCloseButton clearFilter;

  @NonNull
  public final View divider;

  @NonNull
  public final ChipGroup filtersGroup;

  @NonNull
  public final HorizontalScrollView filtersScroller;

  @NonNull
  public final Chip operators;

  @NonNull
  public final Chip technology;

  /**
   * Called only from bind, after all six children were found.
   */
  private FilterChipsBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final FilterCloseButton clearFilter, @NonNull final View divider,
      @NonNull final ChipGroup filtersGroup, @NonNull final HorizontalScrollView filtersScroller,
      @NonNull final Chip operators, @NonNull final Chip technology) {
    this.rootView = rootView;
    this.clearFilter = clearFilter;
    this.divider = divider;
    this.filtersGroup = filtersGroup;
    this.filtersScroller = filtersScroller;
    this.operators = operators;
    this.technology = technology;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterChipsBinding bind(@NonNull final View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // id is written before each lookup, so after a break it names the child that was missing.
    missingId: {
      id = R.id.clear_filter;
      final FilterCloseButton clearFilter = ViewBindings.findChildViewById(rootView, id);
      if (clearFilter == null) {
        break missingId;
      }

      id = R.id.divider;
      // Only views below the root that carry this id are found, because findChildViewById skips
      // the root itself.
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.filters_group;
      final ChipGroup filtersGroup = ViewBindings.findChildViewById(rootView, id);
      if (filtersGroup == null) {
        break missingId;
      }

      id = R.id.filters_scroller;
      final HorizontalScrollView filtersScroller = ViewBindings.findChildViewById(rootView, id);
      if (filtersScroller == null) {
        break missingId;
      }

      id = R.id.operators;
      final Chip operators = ViewBindings.findChildViewById(rootView, id);
      if (operators == null) {
        break missingId;
      }

      id = R.id.technology;
      final Chip technology = ViewBindings.findChildViewById(rootView, id);
      if (technology == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // children were found.
      return new FilterChipsBinding((ConstraintLayout) rootView, clearFilter, divider, filtersGroup,
          filtersScroller, operators, technology);
    }
    // If, say, clear_filter and technology are both missing, only clear_filter is reported, since
    // it is checked first and the block is left at once.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FilterChipsBinding inflate(@NonNull final LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterChipsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout params
    // while still returning the inflated root for bind.
    final View root = inflater.inflate(2131558519, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
