/*
 * Binds a filter bar layout whose ConstraintLayout root holds a clear button, three chips, a
 * divider, a chip group and a horizontal scroller, giving each a typed public field. Callers get a
 * binding through inflate, which inflates the layout and calls bind, or through bind on an
 * existing root. bind requires all seven children and throws otherwise. The fields are final and
 * set once in the private constructor, so each binding refers to one fixed view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import cz.lorrolin.kotlin.presentation.view.FilterCloseButton;

import cz.lorrolin.netmonster.R;

public final class FilterBarBinding implements ViewBinding {

  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final FilterCloseButton clearFilter;

  @androidx.annotation.NonNull
  public final Chip content;

  @androidx.annotation.NonNull
  public final View divider;

  @androidx.annotation.NonNull
  public final ChipGroup filtersGroup;

  @androidx.annotation.NonNull
  public final HorizontalScrollView filtersScroller;

  @androidx.annotation.NonNull
  public final Chip operators;

  @androidx.annotation.NonNull
  public final Chip technology;

  private FilterBarBinding(
      @androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull FilterCloseButton clearFilter,
      @androidx.annotation.NonNull Chip content,
      @androidx.annotation.NonNull View divider,
      @androidx.annotation.NonNull ChipGroup filtersGroup,
      @androidx.annotation.NonNull HorizontalScrollView filtersScroller,
      @androidx.annotation.NonNull Chip operators,
      @androidx.annotation.NonNull Chip technology
  ) {
    this.rootView = rootView;
    this.clearFilter = clearFilter;
    this.content = content;
    this.divider = divider;
    this.filtersGroup = filtersGroup;
    this.filtersScroller = filtersScroller;
    this.operators = operators;
    this.technology = technology;
  }

  @androidx.annotation.NonNull
  public static FilterBarBinding bind(@androidx.annotation.NonNull View rootView) {
    // Tracks the id being searched so that the failure path can report exactly which child was
    // missing.
    int id;
    missingId:
    {
      id = R.id.clear_filter;
      // findChildViewById searches below the root and returns null rather than throwing when
      // nothing matches, and that null drives the nested checks.
      FilterCloseButton clearFilter = ViewBindings.findChildViewById(rootView, id);
      if (clearFilter != null) {
        id = R.id.content;
        Chip content = ViewBindings.findChildViewById(rootView, id);
        if (content != null) {
          id = R.id.divider;
          View divider = ViewBindings.findChildViewById(rootView, id);
          if (divider != null) {
            id = R.id.filters_group;
            ChipGroup filtersGroup = ViewBindings.findChildViewById(rootView, id);
            if (filtersGroup != null) {
              id = R.id.filters_scroller;
              HorizontalScrollView filtersScroller = ViewBindings.findChildViewById(rootView, id);
              if (filtersScroller != null) {
                id = R.id.operators;
                Chip operators = ViewBindings.findChildViewById(rootView, id);
                if (operators != null) {
                  id = R.id.technology;
                  Chip technology = ViewBindings.findChildViewById(rootView, id);
                  if (technology != null) {
                    // This line is reached only when all seven lookups succeed. The root cast
                    // throws ClassCastException if the bound view is not a ConstraintLayout.
                    return new FilterBarBinding((ConstraintLayout) rootView, clearFilter, content, divider, filtersGroup, filtersScroller, operators, technology);
                  }
                }
              }
            }
          }
        }
      }
    }
    // Example: with clear_filter, content and divider present but filters_group absent, id equals
    // R.id.filters_group here. The NullPointerException therefore names that id and none of the
    // later ones.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static FilterBarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent given, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static FilterBarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is attached only when attachToParent is true, and a null parent then fails
    // in addView.
    View root = inflater.inflate(2131558512, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
