/*
 * Binds the filter bar's views to typed fields in one pass over an existing view. bind looks up
 * five children by id and casts each one to its field type. It builds the binding only when every
 * child is present; otherwise it throws with the name of the first missing id.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.lorrolin.netmonster.R;

/**
 * Holds the views of R.layout.filter_layout, the filter bar that MapFragmentBinding includes.
 */
public final class FilterLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as LinearLayout, narrower than the View that ViewBinding
   * declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearFilter;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView filterLabel;

  @NonNull
  public final TextView filterNetworks;

  @NonNull
  public final TextView filterStatus;

  private FilterLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearFilter,
      @NonNull View divider, @NonNull TextView filterLabel, @NonNull TextView filterNetworks,
      @NonNull TextView filterStatus) {
    this.rootView = rootView;
    this.clearFilter = clearFilter;
    this.divider = divider;
    this.filterLabel = filterLabel;
    this.filterNetworks = filterNetworks;
    this.filterStatus = filterStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterLayoutBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so after a break it holds the id of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.clear_filter;
      // The generic lookup casts at this assignment. A view with this id but another class throws
      // ClassCastException instead of breaking out.
      ImageView clearFilter = ViewBindings.findChildViewById(rootView, id);
      if (clearFilter == null) {
        break missingId;
      }
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.filter_label;
      TextView filterLabel = ViewBindings.findChildViewById(rootView, id);
      if (filterLabel == null) {
        break missingId;
      }
      id = R.id.filter_networks;
      TextView filterNetworks = ViewBindings.findChildViewById(rootView, id);
      if (filterNetworks == null) {
        break missingId;
      }
      id = R.id.filter_status;
      TextView filterStatus = ViewBindings.findChildViewById(rootView, id);
      if (filterStatus == null) {
        break missingId;
      }
      // The root cast comes last, so a root that is not a LinearLayout fails only once all five
      // children exist.
      return new FilterLayoutBinding((LinearLayout) rootView, clearFilter, divider, filterLabel,
          filterNetworks, filterStatus);
    }
    // Turns the integer id into its package-qualified resource name, so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
