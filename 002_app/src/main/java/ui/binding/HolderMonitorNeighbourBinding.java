/*
 * Binds the holder_monitor_neighbour layout: a ConstraintLayout root, exposed twice as rootLayout
 * and layout, and five text views found by id. inflate builds the tree and bind resolves the
 * children, stopping with a NullPointerException at the first missing id.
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

public final class HolderMonitorNeighbourBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView end;

  /**
   * This is the same view as rootLayout; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView smallEnd;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView startBand;

  public HolderMonitorNeighbourBinding(@NonNull ConstraintLayout rootView, @NonNull TextView end,
      @NonNull ConstraintLayout layout, @NonNull TextView location, @NonNull TextView smallEnd,
      @NonNull TextView start, @NonNull TextView startBand) {
    this.rootLayout = rootView;
    this.end = end;
    this.layout = layout;
    this.location = location;
    this.smallEnd = smallEnd;
    this.start = start;
    this.startBand = startBand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HolderMonitorNeighbourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderMonitorNeighbourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is taken from cz.lorrolin.netmonster.R, while the bare R in this file is
    // com.adapty.R. Each id below comes from whichever of the two is written.
    View root = inflater.inflate(cz.lorrolin.netmonster.R.layout.holder_monitor_neighbour, parent, false);
    // Attaching is done here rather than by the inflater, and a true attachToParent needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderMonitorNeighbourBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Bare R resolves through the import to cz.lorrolin.netmonster.R, the class the qualified
      // references also name. Every id and the layout in this file therefore come from one R
      // class.
      id = R.id.end;
      TextView end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      // This cast runs after the end lookup, so a missing end is reported before a root of the
      // wrong type raises a ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = cz.lorrolin.netmonster.R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = cz.lorrolin.netmonster.R.id.smallEnd;
      TextView smallEnd = ViewBindings.findChildViewById(rootView, id);
      if (smallEnd == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = cz.lorrolin.netmonster.R.id.start_band;
      TextView startBand = ViewBindings.findChildViewById(rootView, id);
      if (startBand == null) {
        break missingId;
      }

      // All five text views have been found at this point; the root is cast again for rootLayout.
      return new HolderMonitorNeighbourBinding((ConstraintLayout) rootView, end, layout, location,
          smallEnd, start, startBand);
    }
    // Builds the message from the id of the first view not found, for example start when end,
    // location and smallEnd all exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
