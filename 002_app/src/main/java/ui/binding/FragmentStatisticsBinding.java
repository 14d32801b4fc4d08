/*
 * Binds the fragment_statistics layout: a ConstraintLayout root, a RecyclerView, a LinearLayout
 * and two text views. inflate builds the tree, and bind resolves the four children by id in a
 * fixed order. bind throws a NullPointerException that names the first one missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.lorrolin.netmonster.R;

public final class FragmentStatisticsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView emptyStatsSubtitle;

  @NonNull
  public final TextView emptyStatsTitle;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final RecyclerView recycler;

  /**
   * The constructor does no checks; bind is where the presence of each view is verified.
   */
  public FragmentStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyStatsSubtitle, @NonNull TextView emptyStatsTitle,
      @NonNull LinearLayout noData, @NonNull RecyclerView recycler) {
    this.rootLayout = rootView;
    this.emptyStatsSubtitle = emptyStatsSubtitle;
    this.emptyStatsTitle = emptyStatsTitle;
    this.noData = noData;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives only layout params, since attachToRoot is false. A true attachToParent with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatisticsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup and the block is left on the first null. A layout lacking
      // both title views therefore reports empty_stats_subtitle, the one looked up first.
      id = R.id.empty_stats_subtitle;
      TextView emptyStatsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyStatsSubtitle == null) {
        break missingId;
      }

      id = R.id.empty_stats_title;
      TextView emptyStatsTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyStatsTitle == null) {
        break missingId;
      }

      id = R.id.no_data;
      LinearLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Casting the root throws a ClassCastException if the layout root is not a ConstraintLayout;
      // the cast runs only after all four lookups succeed.
      return new FragmentStatisticsBinding((ConstraintLayout) rootView, emptyStatsSubtitle,
          emptyStatsTitle, noData, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
