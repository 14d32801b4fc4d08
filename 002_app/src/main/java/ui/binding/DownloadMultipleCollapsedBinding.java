/*
 * Binds the holder_download_multiple_collapsed layout, rooted in a MaterialConstraintLayout, to
 * fields for its background, description, expand, icon and title views. inflate creates the view
 * tree and passes the root to bind, which looks up the five children in that order and builds the
 * binding only when every one is present. The first missing child ends bind with a
 * NullPointerException naming its id. A root of another type fails at the final cast instead.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.lorrolin.kotlin.presentation.view.MaterialConstraintLayout;
import cz.lorrolin.netmonster.R;

public final class DownloadMultipleCollapsedBinding implements ViewBinding {
  @NonNull
  public final MaterialConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View background;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  public DownloadMultipleCollapsedBinding(@NonNull MaterialConstraintLayout rootView,
      @NonNull View background, @NonNull TextView description, @NonNull ImageView expand,
      @NonNull AppCompatImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.description = description;
    this.expand = expand;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadMultipleCollapsedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadMultipleCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps root the layout's own top view, which bind expects; parent is still
    // passed so the layout params suit it.
    View root = inflater.inflate(R.layout.holder_download_multiple_collapsed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadMultipleCollapsedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each id assignment comes before its lookup, so a break leaves id on the missing view. For
    // example, with expand absent, id is R.id.expand and icon and title are never searched.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, R.id.background);
      if (background == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, R.id.description);
      if (description == null) {
        break missingId;
      }

      id = R.id.expand;
      ImageView expand = ViewBindings.findChildViewById(rootView, R.id.expand);
      if (expand == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a wrong root type raises
      // ClassCastException rather than the missing-view message.
      return new DownloadMultipleCollapsedBinding((MaterialConstraintLayout) rootView, background,
          description, expand, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
