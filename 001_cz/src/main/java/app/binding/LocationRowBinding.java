/*
 * Holds the views of the location_row layout: inflate builds the tree and passes its root to bind,
 * which fetches five child TextViews through c.a and stores them with the root in final fields.
 * bind stops at the first null lookup with a NullPointerException naming that id, so a binding
 * exists only when every view was found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cz.lorrolin.kotlin.presentation.view.MaterialConstraintLayout;
import k0.b_2;
import k0.c;

import cz.lorrolin.netmonster.R;

public final class LocationRowBinding implements b_2 {
  @androidx.annotation.O
  private final MaterialConstraintLayout rootView;

  @androidx.annotation.O
  public final TextView end;

  @androidx.annotation.O
  public final MaterialConstraintLayout layout;

  @androidx.annotation.O
  public final TextView location;

  @androidx.annotation.O
  public final TextView smallEnd;

  @androidx.annotation.O
  public final TextView start;

  @androidx.annotation.O
  public final TextView startBand;

  private LocationRowBinding(@androidx.annotation.O MaterialConstraintLayout rootView,
      @androidx.annotation.O TextView end, @androidx.annotation.O MaterialConstraintLayout layout,
      @androidx.annotation.O TextView location, @androidx.annotation.O TextView smallEnd,
      @androidx.annotation.O TextView start, @androidx.annotation.O TextView startBand) {
    this.rootView = rootView;
    this.end = end;
    this.layout = layout;
    this.location = location;
    this.smallEnd = smallEnd;
    this.start = start;
    this.startBand = startBand;
  }

  @androidx.annotation.O
  public MaterialConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @androidx.annotation.O
  public View n() {
    return rootView;
  }

  @androidx.annotation.O
  public static LocationRowBinding inflate(@androidx.annotation.O LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflated root comes back standalone, without
    // layout params from any container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.O
  public static LocationRowBinding inflate(@androidx.annotation.O LayoutInflater inflater,
      @androidx.annotation.Q ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false so the parent only supplies layout params; attaching is
    // done separately below, and then parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.location_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.O
  public static LocationRowBinding bind(@androidx.annotation.O View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every lookup breaks out of this block on failure with id already set, so the code after the
    // block runs only for a missing view.
    missingId: {
      id = R.id.end;
      TextView end = c.a(rootView, R.id.end);
      if (end == null) {
        break missingId;
      }

      // layout is the root itself, not a child, so the layout's root element must be a
      // MaterialConstraintLayout or this cast throws ClassCastException.
      MaterialConstraintLayout layout = (MaterialConstraintLayout) rootView;

      id = R.id.location;
      TextView location = c.a(rootView, R.id.location);
      if (location == null) {
        break missingId;
      }

      id = R.id.small_end;
      TextView smallEnd = c.a(rootView, R.id.small_end);
      if (smallEnd == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = c.a(rootView, R.id.start);
      if (start == null) {
        break missingId;
      }

      id = R.id.start_band;
      TextView startBand = c.a(rootView, R.id.start_band);
      if (startBand == null) {
        break missingId;
      }

      return new LocationRowBinding((MaterialConstraintLayout) rootView, end, layout, location,
          smallEnd, start, startBand);
    }
    // getResourceName turns the numeric id into its package:type/name text; for a missing start
    // view the message ends with the start entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
