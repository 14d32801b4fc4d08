/*
 * Binds the fragment_monitor layout. Its LinearLayout root contains a TemplateView, a content
 * container, a Chip, an options FrameLayout, a RecyclerView and a MaterialConstraintLayout status
 * bar surface. inflate inflates the layout detached, optionally attaches it, and calls bind, which
 * resolves those six children by id before building the binding. The root is exposed twice, as
 * rootView and as root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

import cz.lorrolin.kotlin.ad.TemplateView;
import cz.lorrolin.kotlin.presentation.view.MaterialConstraintLayout;
import cz.lorrolin.netmonster.R;

public final class FragmentMonitorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TemplateView adView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final Chip manta;

  @NonNull
  public final FrameLayout optionsLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialConstraintLayout statusBarSurface;

  public FragmentMonitorBinding(@NonNull LinearLayout rootView, @NonNull TemplateView adView,
      @NonNull LinearLayout contentContainer, @NonNull Chip manta,
      @NonNull FrameLayout optionsLayout, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout root, @NonNull MaterialConstraintLayout statusBarSurface) {
    this.rootView = rootView;
    this.adView = adView;
    this.contentContainer = contentContainer;
    this.manta = manta;
    this.optionsLayout = optionsLayout;
    this.recyclerView = recyclerView;
    this.root = root;
    this.statusBarSurface = statusBarSurface;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in field order. The root is cast partway through, so a root that is not a
   * LinearLayout fails with ClassCastException only after the first five lookups have succeeded.
   */
  @NonNull
  public static FragmentMonitorBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.ad_view;
      TemplateView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.manta;
      Chip manta = ViewBindings.findChildViewById(rootView, id);
      if (manta == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      FrameLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // root is the bound view itself, not a child, so there is no null check and id is left
      // unchanged.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.status_bar_surface;
      MaterialConstraintLayout statusBarSurface = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSurface == null) {
        break missingId;
      }

      // rootView and root end up as the same LinearLayout instance.
      return new FragmentMonitorBinding((LinearLayout) rootView, adView, contentContainer, manta,
          optionsLayout, recyclerView, root, statusBarSurface);
    }
    // Names the first absent child by its resource name for the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, using the parent only for layout params, so the returned view is the
    // fragment_monitor root.
    View root = inflater.inflate(R.layout.fragment_monitor, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }
}
