/*
 * Gives typed access to the fragment_map layout: a FrameLayout root with a bottom sheet, a
 * constraint and a coordinator layout, a map fragment container, a location button and a sheet
 * container. The card_layout and filter_layout children are wrapped in their own binding objects.
 * inflate builds the tree and passes it to bind. bind looks up each child in order and hands the
 * two included views to their bindings' bind methods. wrapper is the root itself, so root and
 * wrapper always refer to the same FrameLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cz.lorrolin.netmonster.R;

public final class MapFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout bottomSheet;

  /**
   * This holds a binding object for the included card layout, not a plain view; its own fields
   * reach the views inside it.
   */
  @NonNull
  public final IncludeMapCellDetailBinding cardLayout;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Like cardLayout, this wraps the included filter_layout view in its own binding.
   */
  @NonNull
  public final FilterLayoutBinding filterLayout;

  @NonNull
  public final FragmentContainerView mapContainer;

  @NonNull
  public final FloatingActionButton myLocation;

  @NonNull
  public final FrameLayout sheetContainer;

  /**
   * bind assigns the cast root here, so this field is the same object as root.
   */
  @NonNull
  public final FrameLayout wrapper;

  public MapFragmentBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bottomSheet,
      @NonNull IncludeMapCellDetailBinding cardLayout, @NonNull ConstraintLayout constraint,
      @NonNull CoordinatorLayout coordinator, @NonNull FilterLayoutBinding filterLayout,
      @NonNull FragmentContainerView mapContainer, @NonNull FloatingActionButton myLocation,
      @NonNull FrameLayout sheetContainer, @NonNull FrameLayout wrapper) {
    this.root = rootView;
    this.bottomSheet = bottomSheet;
    this.cardLayout = cardLayout;
    this.constraint = constraint;
    this.coordinator = coordinator;
    this.filterLayout = filterLayout;
    this.mapContainer = mapContainer;
    this.myLocation = myLocation;
    this.sheetContainer = sheetContainer;
    this.wrapper = wrapper;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for the inflater, so attaching only happens through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id before searching, so the exception names the first missing
    // view. If bottom_sheet is absent, nothing after it is looked up.
    missingId: {
      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, R.id.bottom_sheet);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.card_layout;
      // card_layout is found as a plain View because it is only handed on to the nested binding.
      View cardLayout = ViewBindings.findChildViewById(rootView, R.id.card_layout);
      if (cardLayout == null) {
        break missingId;
      }
      // If the nested bind throws, its exception propagates as is and bypasses this block's
      // missingId path, even though id holds R.id.card_layout.
      IncludeMapCellDetailBinding binding_cardLayout = IncludeMapCellDetailBinding.bind(cardLayout);

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, R.id.constraint);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, R.id.coordinator);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      // Same pattern as card_layout: a presence check first, then the nested binding's bind.
      View filterLayout = ViewBindings.findChildViewById(rootView, R.id.filter_layout);
      if (filterLayout == null) {
        break missingId;
      }
      FilterLayoutBinding binding_filterLayout = FilterLayoutBinding.bind(filterLayout);

      id = R.id.map_container;
      FragmentContainerView mapContainer = ViewBindings.findChildViewById(rootView, R.id.map_container);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.my_location;
      FloatingActionButton myLocation = ViewBindings.findChildViewById(rootView, R.id.my_location);
      if (myLocation == null) {
        break missingId;
      }

      id = R.id.sheet_container;
      FrameLayout sheetContainer = ViewBindings.findChildViewById(rootView, R.id.sheet_container);
      if (sheetContainer == null) {
        break missingId;
      }

      // wrapper needs no lookup or id update because it is the root. A root of the wrong type
      // throws ClassCastException here.
      FrameLayout wrapper = (FrameLayout) rootView;

      // rootView is passed as both root and wrapper, and the two nested bindings are passed in
      // place of raw views.
      return new MapFragmentBinding((FrameLayout) rootView, bottomSheet, binding_cardLayout,
          constraint, coordinator, binding_filterLayout, mapContainer, myLocation, sheetContainer,
          wrapper);
    }
    // The message names the ID that was recorded for the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
