/*
 * Binds a CoordinatorLayout-rooted screen that lists entries in a RecyclerView. The screen also
 * has an empty-state panel with a title and subtitle, an included filter bar, a TemplateView, and
 * bottom controls with share and to-top chips. bind resolves ten children in field order, turning
 * the filter bar's included view into a FilterBarBinding. It fails with a NullPointerException
 * naming the first missing resource. The root is exposed twice, through getRoot() and the public
 * root field. inflate builds the layout and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

import cz.lorrolin.kotlin.ad.TemplateView;

public final class LogScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TemplateView adView;

  @NonNull
  public final ConstraintLayout bottomControls;

  @NonNull
  public final LinearLayout emptyLog;

  @NonNull
  public final TextView emptyLogSubtitle;

  @NonNull
  public final TextView emptyLogTitle;

  /**
   * Holds the result of FilterBarBinding.a applied to the included view; that view's own children
   * are reached through this object, not through this class.
   */
  @NonNull
  public final FilterBarBinding filterLayout;

  @NonNull
  public final ConstraintLayout innerContent;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView and getRoot().
   */
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final Chip share;

  @NonNull
  public final Chip toTop;

  private LogScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull TemplateView adView,
      @NonNull ConstraintLayout bottomControls, @NonNull LinearLayout emptyLog,
      @NonNull TextView emptyLogSubtitle, @NonNull TextView emptyLogTitle,
      @NonNull FilterBarBinding filterLayout, @NonNull ConstraintLayout innerContent,
      @NonNull RecyclerView recyclerView, @NonNull CoordinatorLayout root, @NonNull Chip share, @NonNull Chip toTop) {
    this.rootView = rootView;
    this.adView = adView;
    this.bottomControls = bottomControls;
    this.emptyLog = emptyLog;
    this.emptyLogSubtitle = emptyLogSubtitle;
    this.emptyLogTitle = emptyLogTitle;
    this.filterLayout = filterLayout;
    this.innerContent = innerContent;
    this.recyclerView = recyclerView;
    this.root = root;
    this.share = share;
    this.toTop = toTop;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogScreenBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id, which is then reported by name.
    int id;
    missingId: {
      // id is updated before every lookup, so when a lookup breaks out, the message below names
      // that lookup's resource. With several views absent, only the first in this order is
      // reported.
      id = 2131361913;
      TemplateView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = 2131361961;
      ConstraintLayout bottomControls = ViewBindings.findChildViewById(rootView, id);
      if (bottomControls == null) {
        break missingId;
      }

      id = 2131362107;
      LinearLayout emptyLog = ViewBindings.findChildViewById(rootView, id);
      if (emptyLog == null) {
        break missingId;
      }

      id = 2131362108;
      TextView emptyLogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyLogSubtitle == null) {
        break missingId;
      }

      id = 2131362109;
      TextView emptyLogTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyLogTitle == null) {
        break missingId;
      }

      id = 2131362148;
      View filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }
      // The include is found as a plain View and passed to FilterBarBinding.a. Any exception from
      // that call propagates from here before the remaining lookups run.
      FilterBarBinding binding_filterLayout = FilterBarBinding.a(filterLayout);

      id = 2131362215;
      ConstraintLayout innerContent = ViewBindings.findChildViewById(rootView, id);
      if (innerContent == null) {
        break missingId;
      }

      id = 2131362449;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast comes after seven successful lookups, so a root that is not a CoordinatorLayout
      // surfaces as ClassCastException only once those views are found. The same reference is
      // passed below as both rootView and root.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = 2131362530;
      Chip share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = 2131362654;
      Chip toTop = ViewBindings.findChildViewById(rootView, id);
      if (toTop == null) {
        break missingId;
      }

      return new LogScreenBinding(root, adView, bottomControls, emptyLog, emptyLogSubtitle, emptyLogTitle, binding_filterLayout, innerContent, recyclerView, root, share, toTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LogScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is false so the returned view is the layout's root, which bind needs; the parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(2131558489, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}
